package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.adapter.NavWebsiteAdapter
import com.lorvilia.mobikul.databinding.WebsitesBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model2.StoreSettings
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.WebsiteClickHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The shop's websites; picking another one saves it, clears the store and restarts the app.
 */
class WebsiteBottomSheetFragment : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: WebsitesBinding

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
        val activity = context as BaseActivity
        ApiClient.getClient().create(ApiDetails::class.java)
                .getStoreSettings(SessionHelper.getWebsiteId(activity), SessionHelper.getStoreId(activity))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<StoreSettings>(activity, true) {
                    override fun onNext(t: StoreSettings) {
                        super.onNext(t)
                        if (context != null) mContentViewBinding.websitesRv.adapter = NavWebsiteAdapter(this@WebsiteBottomSheetFragment, t.websites)
                    }

                    override fun onError(e: Throwable) {
                        if (context != null) DialogHelper.showDialog(activity, getString(R.string.error), NetworkUtils.getErrorMessage(activity, e))
                    }
                })
    }
}
