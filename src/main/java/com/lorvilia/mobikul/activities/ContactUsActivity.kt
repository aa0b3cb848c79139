package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ContactUsBindingBase
import com.lorvilia.mobikul.presenters.ContactUsPresenter

/**
 * The contact form; the binding checks the fields and posts them, and the presenter's subscriber
 * closes the screen once the shop has the message.
 */
class ContactUsActivity : BaseActivity() {

    lateinit var contentViewBinding: ContactUsBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        supportActionBar?.title = getString(R.string.activity_title_contact_us)
        contentViewBinding.setVm(ContactUsPresenter(this))
    }
}
