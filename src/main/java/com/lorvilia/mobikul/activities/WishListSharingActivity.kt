/*
 * Shows the wish-list sharing screen: it inflates the layout through data binding, sets the action
 * bar title, and gives the form an EmailValidator as its model and a ContactListener built with
 * this activity as its listener.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ContactFormBinding
import com.lorvilia.mobikul.models.EmailValidator
import com.lorvilia.mobikul.presenters.ContactListener

class WishListSharingActivity : BaseActivity() {

    lateinit var mContentViewBinding : ContactFormBinding

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this , R.layout.activity_wish_list_sharing)
        supportActionBar?.title = getString(R.string.activity_title_wish_list_sharing)
        mContentViewBinding.setContactForm(EmailValidator())
        mContentViewBinding.setListener(ContactListener(this))
    }

    /**
     * Returns true without inflating a menu, so no items are added here.
     */
    override fun onCreateOptionsMenu(menu : Menu) : Boolean {
        return true
    }

}
