package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.adapter.CurrencyAdapter
import com.lorvilia.mobikul.databinding.CurrencyListBaseBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model2.StoreSettings
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.FragmentContextHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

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
        mContentViewBinding.setHandler(FragmentContextHolder(this))
        val activity = context as BaseActivity
        ApiClient.getClient().create(ApiDetails::class.java)
                .getStoreSettings(SessionHelper.getWebsiteId(activity), SessionHelper.getStoreId(activity))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<StoreSettings>(activity, true) {
                    override fun onNext(t: StoreSettings) {
                        super.onNext(t)
                        if (context != null) mContentViewBinding.currencyList.adapter = CurrencyAdapter(this@CurrencyBottomSheetFragment, t.currencies)
                    }

                    override fun onError(e: Throwable) {
                        if (context != null) DialogHelper.showDialog(activity, getString(R.string.error), NetworkUtils.getErrorMessage(activity, e))
                    }
                })
    }
}
