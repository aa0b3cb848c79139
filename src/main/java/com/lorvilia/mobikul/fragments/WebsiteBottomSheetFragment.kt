/*
 * Lists the shop's websites in a bottom sheet. onActivityCreated binds a WebsiteClickHandler for
 * this fragment, then loadStoreSettings fetches the store settings and fills the list with their
 * websites.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.NavWebsiteAdapter
import com.lorvilia.mobikul.databinding.WebsitesBinding
import com.lorvilia.mobikul.presenters.WebsiteClickHandler

/**
 * The shop's websites; picking another one saves it, clears the store and restarts the app.
 */
class WebsiteBottomSheetFragment : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: WebsitesBinding

    /**
     * With true an existing dialog is shown again; if there is no dialog nothing happens. With
     * false the sheet is dismissed.
     */
    fun show(visible: Boolean) {
        if (visible) dialog?.show() else dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_website_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContentViewBinding.setData(WebsiteClickHandler(this))
        // The adapter receives the fragment itself, and the callback runs only while the sheet
        // still has a context.
        loadStoreSettings { t -> mContentViewBinding.websitesRv.adapter = NavWebsiteAdapter(this@WebsiteBottomSheetFragment, t.websites) }
    }
}
