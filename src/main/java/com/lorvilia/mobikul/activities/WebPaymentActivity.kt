/*
 * Hosts a payment page in a WebView and turns navigation to known result URLs into an activity
 * result. onCreate reads the start URL and three URL lists from the launching intent, clears
 * cookies and loads the page. The nested client checks each navigation against those lists and
 * calls back into the activity, which shows a toast, sets RESULT_OK or RESULT_CANCELED and
 * finishes. Back asks for confirmation before taking the cancel path.
 */
package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AbstractWebViewBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.ToastHelper

class WebPaymentActivity : BaseActivity() {
    private lateinit var binding: AbstractWebViewBinding
    private var startUrl: String? = null

    /**
     * Matched by exact string equality against each URL the WebView tries to open, so query
     * strings and trailing slashes must match exactly.
     */
    private var successUrls = ArrayList<String>()
    private var cancelUrls = ArrayList<String>()
    private var failureUrls = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_payment)
        supportActionBar?.title = getString(R.string.activity_title_web_payment)

        // All three lists are required: a missing extras bundle or a missing list throws a
        // NullPointerException here, before any page loads.
        startUrl = intent.extras!!.getString("startPaymentUrl")
        successUrls = intent.extras!!.getStringArrayList("paymentSuccessUrl")!!
        cancelUrls = intent.extras!!.getStringArrayList("paymentCancelUrl")!!
        failureUrls = intent.extras!!.getStringArrayList("paymentFailureUrl")!!

        binding.webView.requestFocus(View.FOCUS_DOWN)
        binding.webView.webViewClient = PaymentWebViewClient(this)
        // Clearing cookies before loading means the payment page starts without any session left
        // from earlier WebView use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().removeAllCookies(null) else CookieManager.getInstance().removeAllCookie()
        binding.webView.loadUrl(startUrl)
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    //  Web View Client
    class PaymentWebViewClient(private val activity: WebPaymentActivity) : WebViewClient() {
        /**
         * Returning true stops the WebView from loading a matched URL, so the result page itself
         * is never shown. Success is checked first, so a URL in both the success list and another
         * list counts as success, and failure URLs end the same way as cancels.
         */
        override fun shouldOverrideUrlLoading(view: WebView, authorizationUrl: String): Boolean {
            when {
                activity.successUrls.contains(authorizationUrl) -> {
                    activity.finishPaymentSuccess()
                    return true
                }

                activity.cancelUrls.contains(authorizationUrl) || activity.failureUrls.contains(authorizationUrl) -> {
                    activity.finishPaymentCancelled()
                    return true
                }

                else -> {
                    return false
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        }

        override fun onPageFinished(view: WebView, url: String) {
        }
    }

    private fun finishPaymentSuccess() {
        ToastHelper.showToast(this, this.getString(R.string.payment_successful), Toast.LENGTH_LONG)
        // Returns the intent that started this activity, so the caller gets its own extras back
        // with the result code.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun finishPaymentCancelled() {
        ToastHelper.showToast(this, this.getString(R.string.payment_denied), Toast.LENGTH_LONG)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Does not call super, so Back alone never closes the screen; only the dialog's confirm button
     * ends it, as a cancelled payment.
     */
    override fun onBackPressed() {
        DialogHelper.showDialog(this@WebPaymentActivity, resources.getString(R.string.cancel_payment),
                resources.getString(R.string.cancel_payment_alert_msg), true, resources.getString(R.string.cancel_payment),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    finishPaymentCancelled()
                }, resources.getString(R.string.dismiss))
    }

    /**
     * Returns true without inflating anything, so no menu items are added here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
