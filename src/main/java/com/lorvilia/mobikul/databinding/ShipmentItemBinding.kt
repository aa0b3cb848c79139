/*
 * Binds one shipment row of a tracking list. It shows the shipment's increment id and turns two
 * row areas into buttons backed by a ShipmentTrackingPresenter. setHandler and setShipment set
 * dirty bits 0x1 and 0x2 and request a rebind; executeBindings refreshes the id text on 0x2 or a
 * full refresh (0x4) and attaches listeners only on 0x4. One click opens a details dialog for the
 * shipment. The other fetches its details on an io thread and hands the result to a
 * ShipmentSubscriber on the main thread. Both clicks do nothing until handler and shipment are
 * set.
 */
package com.lorvilia.mobikul.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.fragments.ShipmentDetailsDialogFragment
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.ShipmentRecord
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.presenters.ShipmentSubscriber
import com.lorvilia.mobikul.presenters.ShipmentTrackingPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The os array has 4 slots, filled only from tagged views because sViewsWithIds is null.
 */
class ShipmentItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any>) : ShipmentBinding(bindingComponent, view), ClickListener.ClickHandler {

    private val shipmentLayout: LinearLayoutCompat
    private val incrementIdText: AppCompatTextView
    private val viewShipmentLayout: RelativeLayout
    private val fetchDetailsLayout: RelativeLayout

    private val viewShipmentListener: android.view.View.OnClickListener
    private val fetchDetailsListener: android.view.View.OnClickListener
    /**
     * Starts with all bits set until init's invalidateAll replaces the value with 0x4.
     */
    private var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    init {
        this.shipmentLayout = os[0] as LinearLayoutCompat
        this.shipmentLayout.setTag(null)
        this.incrementIdText = os[1] as AppCompatTextView
        this.incrementIdText.setTag(null)
        this.viewShipmentLayout = os[2] as RelativeLayout
        this.viewShipmentLayout.setTag(null)
        this.fetchDetailsLayout = os[3] as RelativeLayout
        this.fetchDetailsLayout.setTag(null)
        setRootTag(view)

        viewShipmentListener = ClickListener(this, ID_VIEW_SHIPMENT_CLICK)
        fetchDetailsListener = ClickListener(this, ID_FETCH_DETAILS_CLICK)
        invalidateAll()
    }

    /**
     * Leaves only 0x4, which executeBindings treats as a full refresh covering both the text and
     * the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No branch in executeBindings tests bit 0x1; the handler is only read when a click arrives.
     */
    override fun setHandler(handler: ShipmentTrackingPresenter?) {
        this.handler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setShipment(shipment: ShipmentRecord?) {
        this.shipment = shipment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Nothing is registered through updateRegistration, so no field change ever asks for a rebind.
     */
    override fun onFieldChange(fieldId: Int, `object`: Any, flag: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val shipment = this.shipment
        var incrementId: String? = null
        // The 0x6 mask covers a new shipment (0x2) or a full refresh (0x4); a handler change alone
        // leaves the text untouched.
        if (dirtyFlags and 0x6L != 0L) {
            incrementId = shipment?.incrementId
            // Prefixes a hash sign; for example, increment id 100045 is shown as "#100045".
            incrementId = "#".plus(incrementId)
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(this.incrementIdText, incrementId)
        }
        if (dirtyFlags and 0x4L != 0L) {
            this.viewShipmentLayout.setOnClickListener(viewShipmentListener)
            this.fetchDetailsLayout.setOnClickListener(fetchDetailsListener)
        }
    }

    override fun onClick(viewId: Int, view: View?) {
        when (viewId) {
            ID_VIEW_SHIPMENT_CLICK -> {
                handler?.let { shipmentTrackingPresenter ->
                    shipment?.let { shipmentRecord ->
                        val incrementId = shipmentRecord.incrementId
                        // The dialog receives the increment id under the "shipmentId" key. It is
                        // shown through the fragment's child fragment manager, so it belongs to
                        // that fragment.
                        val shipmentDetailsFragment = ShipmentDetailsDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("shipmentId", incrementId)
                        shipmentDetailsFragment.arguments = bundle
                        shipmentDetailsFragment.show(shipmentTrackingPresenter.mFragmentContext.childFragmentManager, ShipmentDetailsDialogFragment::class.java.simpleName)
                    }
                }
            }
            ID_FETCH_DETAILS_CLICK -> {
                handler?.let { shipmentTrackingPresenter ->
                    shipment?.let { shipmentRecord ->
                        val incrementId = shipmentRecord.incrementId
                        val fragmentContext = shipmentTrackingPresenter.mFragmentContext
                        // Calls setHasItems(true) on the fragment's content binding before the
                        // request starts.
                        fragmentContext.mContentViewBinding.setHasItems(true)
                        val activity = fragmentContext.context as BaseActivity
                        // The key hashes the operation name, store id, customer token and
                        // increment id, so each store, customer and shipment has its own stored
                        // ETag. The fragment must be attached, or the !! checks throw, and its
                        // context must be a BaseActivity.
                        activity.mHashIdentifier = Utils.generateHash("getShipmentDetailsData" + LocaleHelper.getStoreId(fragmentContext.context!!) + LocaleHelper.getCustomerToken(fragmentContext.context!!) + incrementId)
                        // The request runs on the io scheduler and its result is observed on the
                        // main thread, where ShipmentSubscriber handles it together with the
                        // presenter.
                        ApiClient.getShipmentDetailsData(fragmentContext.context!!, BaseActivity.mDataBaseHandler.getETagFromDatabase((fragmentContext.context as BaseActivity).mHashIdentifier), incrementId)
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(ShipmentSubscriber(shipmentTrackingPresenter, fragmentContext.context!!))
                    }
                }
            }
        }
    }

    /**
     * IDs 1 and 2 tell the two row listeners apart in onClick.
     */
    companion object {
        private const val ID_VIEW_SHIPMENT_CLICK = 1
        private const val ID_FETCH_DETAILS_CLICK = 2
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
