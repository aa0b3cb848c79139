/*
 * Shows one shipment in a bottom sheet. onActivityCreated binds the shipment id and a pending
 * flag, builds the request hash on the host BaseActivity, and fetches the shipment details with
 * the stored ETag. A fresh answer goes through onShipment, which clears the flag, binds the order
 * and lists its items. So does the cached JSON when the server answers 304 or the device is
 * offline. The host must be a BaseActivity, because its mHashIdentifier, database handler and Gson
 * carry the cache key and data.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.adapter.OrderShipmentItemsAdapter
import com.lorvilia.mobikul.databinding.OrderTrackingBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.OrderDetails
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.SearchFragmentHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The sheet of one shipment (argument "shipmentId"): its items, and its tracking numbers behind
 * the card.
 */
class ShipmentDetailsDialogFragment : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: OrderTrackingBinding

    fun dismissSheet(allowStateLoss: Boolean) {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_shipment_details_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing id becomes an empty string, which still goes into the hash and the request.
        val shipmentId = arguments!!.getString("shipmentId") ?: ""
        mContentViewBinding.setViewModel(SearchFragmentHolder(this))
        mContentViewBinding.setTrackingNumber(shipmentId)
        mContentViewBinding.setPending(true)
        val activity = context as BaseActivity
        // The hash joins store id, customer token and shipment id, so each store and customer
        // caches a separate copy of a shipment. It is set before getETag, which receives this
        // hash.
        activity.mHashIdentifier = HashHelper.generateHash("getShipmentDetailsData" + SessionHelper.getStoreId(activity)
                + SessionHelper.getCustomerToken(activity) + shipmentId)
        ApiClient.getShipmentDetailsData(activity, BaseActivity.mDataBaseHandler.getETag(activity.mHashIdentifier), shipmentId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<OrderDetails>(activity, true) {
                    override fun onNext(t: OrderDetails) {
                        super.onNext(t)
                        // Answers that arrive after the sheet is removed are dropped.
                        if (isAdded) onShipment(t)
                    }

                    override fun onError(e: Throwable) {
                        if (!isAdded) return
                        mContentViewBinding.setPending(false)
                        // Not modified or offline: the shipment last fetched is shown.
                        val cached = BaseActivity.mDataBaseHandler.getData(activity.mHashIdentifier)
                        // && binds tighter than ||, so the cache is used after a 304 or while
                        // offline, and only if something was cached. A 500 while online, or being
                        // offline with nothing cached, shows the error dialog instead.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(activity)) && cached.isNotBlank()) {
                            onShipment(BaseActivity.mGson.fromJson(cached, OrderDetails::class.java))
                        } else {
                            DialogHelper.showDialog(activity, getString(R.string.error), NetworkUtils.getErrorMessage(activity, e))
                        }
                    }
                })
    }

    private fun onShipment(shipment: OrderDetails) {
        mContentViewBinding.setPending(false)
        mContentViewBinding.setOrder(shipment)
        mContentViewBinding.trackingList.adapter = OrderShipmentItemsAdapter(context!!, shipment.itemList)
    }
}
