/*
 * Loads the signed-in customer's account details from the server for the current store and
 * customer token, then binds them into the form. onCreate binds a Customer presenter and calls
 * callApi. A successful answer goes to showAccountInfo, which fills the three spinners and binds
 * the answer as the form's address. Each prefix and suffix spinner writes the picked value
 * straight back into that AccountInfoValidator, so the bound object holds the customer's latest
 * choice.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.CustomerFormBinding
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.AccountInfoValidator
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in customer's account information (name, birth date, tax number, gender, mobile), and
 * the change of e-mail address or password; started for result (request 1001), it ends with
 * RESULT_OK once a change is saved.
 */
class AccountInfoActivity : BaseActivity() {

    lateinit var mContentViewBinding: CustomerFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_info)
        mContentViewBinding.setCustomer(Customer(this))
        // The request starts as soon as the presenter is bound, so the form stays empty until the
        // answer arrives.
        callApi()
    }

    private fun callApi() {
        // The logged-in flag is raised for as long as the request runs and lowered on either
        // outcome, in onSuccess or in onError.
        mContentViewBinding.setLoggedIn(true)
        ApiClient.api()
            .getAccountInfo(LocaleHelper.getStoreId(this), LocaleHelper.getCustomerToken(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<AccountInfoValidator>(this, true) {
                override fun onSuccess(response: BaseResponse) {
                    // The base subscriber's handling runs first; only then is the flag lowered and
                    // the answer read.
                    super.onSuccess(response)
                    mContentViewBinding.setLoggedIn(false)
                    if (response.success) {
                        // A successful answer is taken to be an AccountInfoValidator, the type the
                        // subscriber was built for.
                        showAccountInfo(response as AccountInfoValidator)
                    } else {
                        ToastHelper.showToast(this@AccountInfoActivity, response.message, Toast.LENGTH_LONG)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoggedIn(false)
                    ToastHelper.showToast(this@AccountInfoActivity, NetworkUtils.getErrorMessage(this@AccountInfoActivity, e), Toast.LENGTH_LONG)
                }
            })
    }

    /** The gender spinner's choices come first, as the form selects the customer's gender by position. */
    private fun showAccountInfo(info: AccountInfoValidator) {
        mContentViewBinding.countrySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.gender), getString(R.string.male), getString(R.string.female)))
        // A prefix or suffix the customer picks is written into the answer object, which
        // setAddress binds below.
        showChoices(mContentViewBinding.regionSpinner, info.prefixOptions, info.prefixValue) { info.prefixValue = it }
        showChoices(mContentViewBinding.typeSpinner, info.suffixOptions, info.suffixValue) { info.suffixValue = it }
        mContentViewBinding.setAddress(info)
    }

    private fun showChoices(spinner: android.widget.Spinner, choices: List<String>, current: String, onPicked: (String) -> Unit) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, choices)
        // A current value missing from the choices gives indexOf -1, which is raised to 0, so the
        // first choice shows; e.g. current "Dr" with choices ["Mr", "Ms"] selects "Mr".
        spinner.setSelection(choices.indexOf(current).coerceAtLeast(0))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPicked(choices[position])

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
