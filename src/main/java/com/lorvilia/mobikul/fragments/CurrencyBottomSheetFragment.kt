/*
 * Inflates the currency sheet, then fills its list from the store settings that the base dialog
 * loads.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.CurrencyAdapter
import com.lorvilia.mobikul.databinding.CurrencyListBaseBinding
import com.lorvilia.mobikul.presenters.FragmentContextHolder

/**
 * The currencies of the current store; picking another one saves it and restarts the app.
 */
class CurrencyBottomSheetFragment : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: CurrencyListBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_currency_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The handler is bound here, in onActivityCreated, because the binding only exists once
        // onCreateView has run.
        mContentViewBinding.setHandler(FragmentContextHolder(this))
        // The adapter is created only inside the loadStoreSettings callback, so the list stays
        // empty until those settings arrive, and its currencies come from that result.
        loadStoreSettings { t -> mContentViewBinding.currencyList.adapter = CurrencyAdapter(this@CurrencyBottomSheetFragment, t.currencies) }
    }
}
