/*
 * Loads one invoice and shows its items and totals in a bottom sheet. onActivityCreated binds the
 * handler and id and turns the loading state on. It then requests the details with the ETag stored
 * for a hash of the call name, store, customer token and invoice id. A reply goes to onInvoice. A
 * failure falls back to the data stored under the same hash when the server answered 304 or the
 * device is offline, and shows an error dialog otherwise. Replies that arrive after the sheet is
 * gone are dropped through isAdded.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.adapter.InvoiceItemsAdapter
import com.lorvilia.mobikul.adapter.OrderTotalsAdapter
import com.lorvilia.mobikul.databinding.OrderFormBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.OrderDetails2
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.OrderFragmentHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The sheet of one invoice (argument "invoiceId"): its items and totals, and the invoice download.
 */
class InvoiceFragment : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: OrderFormBinding

    /**
     * Wrapper over show for callers that hold a fragment manager and a tag.
     */
    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        show(fragmentManager, tag)
    }

    /**
     * Drives the pending state of the layout; it needs the binding, so call it only after
     * onCreateView.
     */
    fun setLoading(loading: Boolean) {
        mContentViewBinding.setPending(loading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_invoice_details_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing invoiceId becomes an empty string and is still requested.
        val invoiceId = arguments!!.getString("invoiceId") ?: ""
        mContentViewBinding.setViewModel(OrderFragmentHolder(this))
        mContentViewBinding.setOrderId(invoiceId)
        setLoading(true)
        val activity = context as BaseActivity
        val storeId = SessionHelper.getStoreId(activity)
        val customerToken = SessionHelper.getCustomerToken(activity)
        // The same hash keys both the ETag and the cached body, so both lookups must be built from
        // identical parts in the same order.
        val hash = HashHelper.generateHash("getInvoiceDetails" + storeId + customerToken + invoiceId)
        ApiClient.api()
                .getInvoiceDetails(BaseActivity.mDataBaseHandler.getETag(hash), storeId, customerToken, invoiceId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<OrderDetails2>(activity, true) {
                    override fun onNext(t: OrderDetails2) {
                        super.onNext(t)
                        if (isAdded) onInvoice(t)
                    }

                    override fun onError(e: Throwable) {
                        // Once the sheet is detached, the failure is dropped without touching the
                        // view.
                        if (!isAdded) return
                        setLoading(false)
                        // Not modified or offline: the invoice last fetched is shown.
                        val cached = BaseActivity.mDataBaseHandler.getData(hash)
                        // Reads as (304 or offline) and cache present. An offline failure with
                        // nothing cached, or any other error, ends in the dialog.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(activity)) && cached.isNotBlank()) {
                            onInvoice(BaseActivity.mGson.fromJson(cached, OrderDetails2::class.java))
                        } else {
                            DialogHelper.showDialog(activity, getString(R.string.error), NetworkUtils.getErrorMessage(activity, e))
                        }
                    }
                })
    }

    /**
     * Clears the loading state and fills the binding and both lists; it needs an attached context.
     */
    private fun onInvoice(invoice: OrderDetails2) {
        setLoading(false)
        mContentViewBinding.setOrder(invoice)
        mContentViewBinding.itemsList.adapter = InvoiceItemsAdapter(context!!, invoice.itemList)
        mContentViewBinding.trackingList.adapter = OrderTotalsAdapter(context!!, invoice.totals)
    }
}
