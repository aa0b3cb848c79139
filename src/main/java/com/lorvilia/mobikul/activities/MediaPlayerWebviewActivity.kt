/*
 * Shows the video page named by the videoUrl extra in the layout's web view, with JavaScript
 * switched on, and destroys that web view when the activity is destroyed.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.WebViewBinding

/**
 * Plays a product video (extra videoUrl) in a web view.
 */
class MediaPlayerWebviewActivity : BaseActivity() {

    lateinit var mContentViewBinding: WebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_media_player_webview)
        mContentViewBinding.webView.settings.javaScriptEnabled = true
        // A missing videoUrl extra loads the empty string instead of failing on null.
        mContentViewBinding.webView.loadUrl(intent.getStringExtra("videoUrl") ?: "")
    }

    override fun onDestroy() {
        mContentViewBinding.webView.destroy()
        super.onDestroy()
    }
}
