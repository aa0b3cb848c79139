/*
 * Lists the current website's stores in a bottom sheet. NavStoreAdapter fills the list only once
 * loadStoreSettings delivers the store settings, and selection goes through
 * LanguageSelectListener.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.NavStoreAdapter
import com.lorvilia.mobikul.databinding.StoresListBinding
import com.lorvilia.mobikul.presenters.LanguageSelectListener

/**
 * The stores (languages) of the current website, grouped; picking another one saves it and restarts the app.
 */
class LanguageBottomSheet : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: StoresListBinding

    fun dismissSheet(allowStateLoss: Boolean) {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener is bound first, so it is in place before the adapter is set.
        mContentViewBinding.setStore(LanguageSelectListener(this))
        // Until this callback runs, the recycler has no adapter and shows nothing.
        loadStoreSettings { t -> mContentViewBinding.storesRecycler.adapter = NavStoreAdapter(this@LanguageBottomSheet, t.stores) }
    }
}
