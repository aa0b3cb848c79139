/*
 * Binds an order summary layout to four variables (order, order id, view model and pending flag)
 * and redraws only the views whose inputs changed. Each setter sets its own bit in mDirtyFlags and
 * asks for a rebind, and executeBindings takes and clears those bits before updating views. All
 * access to mDirtyFlags is guarded by synchronized(this). The order is also watched as observable
 * slot 0, so a change reported on it sets the same bit as assigning a new order. Taps on the
 * invoice icon and the action card reach onClick as ids 1 and 2, and the card path checks three
 * runtime permissions before exporting the order.
 */
package com.lorvilia.mobikul.databinding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.AppUtils
import com.lorvilia.mobikul.helpers.ExportHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.models.OrderDetails2
import com.lorvilia.mobikul.models.OrderItem2
import com.lorvilia.mobikul.presenters.OrderFragmentHolder

class OrderSummaryBinding : OrderFormBinding, ClickListener.ClickHandler {

    /**
     * Starts at -1 with every bit set, so pending work is reported from the start; invalidateAll
     * in the constructor then sets it to 16.
     */
    private var mDirtyFlags: Long = -1L
    private val rootLayout: RelativeLayout
    private val invoiceIcon: AppCompatImageView
    private val invoiceText: AppCompatTextView
    private val itemCountText: AppCompatTextView
    private val actionCard: MaterialCardView
    private val progressBar: ProgressBar
    private val iconClickListener: View.OnClickListener
    private val cardClickListener: View.OnClickListener

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private var sViewsWithIds: SparseIntArray? = null

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.order_items_rv, 7)
            sViewsWithIds!!.put(R.id.order_totals_rv, 8)
        }

    }

    /**
     * mapBindings fills a 9-slot array, with slots 7 and 8 found by the ids in sViewsWithIds; the
     * private constructor casts each slot to its view type.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    /**
     * Slots 1, 7 and 8 go to the superclass and slots 0 and 2–6 are kept here; each tag is cleared
     * once the view has been mapped.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[1] as LinearLayoutCompat, bindings[7] as RecyclerView, bindings[8] as RecyclerView) {
        this.rootLayout = bindings[0] as RelativeLayout
        this.rootLayout.setTag(null)
        this.invoiceIcon = bindings[2] as AppCompatImageView
        this.invoiceIcon.setTag(null)
        this.invoiceText = bindings[3] as AppCompatTextView
        this.invoiceText.setTag(null)
        this.itemCountText = bindings[4] as AppCompatTextView
        this.itemCountText.setTag(null)
        this.actionCard = bindings[5] as MaterialCardView
        this.actionCard.setTag(null)
        this.progressBar = bindings[6] as ProgressBar
        this.progressBar.setTag(null)
        this.formContainer.setTag(null)
        setRootTag(root)
        // The numbers 1 and 2 come back as the sourceView value in onClick.
        iconClickListener = ClickListener(this, 1)
        cardClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Each setter follows the same steps: store the value, OR in its bit under the lock, notify
     * its property id, then schedule a rebind.
     */
    override fun setOrderId(value: String?) {
        this.orderId = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun setViewModel(value: OrderFragmentHolder?) {
        this.viewModel = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setPending(value: Boolean?) {
        this.pending = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    override fun setOrder(value: OrderDetails2?) {
        // Registering the order as slot 0 routes its later change notifications to onFieldChange;
        // registering null drops the earlier registration.
        updateRegistration(0, value)
        this.order = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Only slot 0, the order, is observed; any other slot returns false and queues nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onOrderChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 marks the order dirty; any other field id returns false, so those views are
     * not refreshed.
     */
    private fun onOrderChanged(Field: Int): Boolean {
        if (Field != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }

    public override fun executeBindings() {
        var invoiceUrlCmoraclejavalangStringViewModelJavaLangStringViewModelOrder2OrderDetails2Null: String? = null
        var itemCountViewModelOrder2OrderDetails2ItemListItemCount: String? = null
        var viewModelPendingViewVISIBLEViewModelPendingViewGONE = 0
        var javaLangObjectNull: MutableList<OrderItem2>? = null
        var dirtyFlags = 0L
        // Copying and zeroing the flags together under the lock means a setter that runs during
        // this pass queues a new rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelOrderId = orderId
        val viewModelPending = pending
        val viewModelOrder = order
        // Bit 1: order, bit 2: order id, bit 8: pending, bit 16: full rebind
        val cmditemCountViewModelOrder2OrderDetails2ItemListNullZero = (dirtyFlags and 17L) != 0L
        val cmoraclejavalangStringVieModelJavaLangStringVieModelOrId = (dirtyFlags and 18L) != 0L
        val viewModelPendingViewVISIBLEViewModelPendingViewGOE = (dirtyFlags and 24L) != 0L
        if (cmditemCountViewModelOrder2OrderDetails2ItemListNullZero) {
            // A null order leaves the list null, and the item count below then falls back to 0.
            javaLangObjectNull = viewModelOrder?.itemList
        }
        if (cmoraclejavalangStringVieModelJavaLangStringVieModelOrId) {
            val viewModelInvoiceText = invoiceText
            invoiceUrlCmoraclejavalangStringViewModelJavaLangStringViewModelOrder2OrderDetails2Null = viewModelInvoiceText.resources.getString(R.string.invoice_x, viewModelOrderId)
        }
        if (viewModelPendingViewVISIBLEViewModelPendingViewGOE) {
            // safeUnbox turns a null pending into false, so null hides the progress bar just as
            // false does.
            val pendingUnboxed = ViewDataBinding.safeUnbox(viewModelPending)
            if (pendingUnboxed) {
                dirtyFlags = dirtyFlags or 64
            } else {
                dirtyFlags = dirtyFlags or 32
            }
            viewModelPendingViewVISIBLEViewModelPendingViewGONE = if (pendingUnboxed) View.VISIBLE else View.GONE
        }
        if (cmditemCountViewModelOrder2OrderDetails2ItemListNullZero) {
            // An order with 3 items formats x_items with 3; a null order or null item list formats
            // it with 0.
            itemCountViewModelOrder2OrderDetails2ItemListItemCount = itemCountText.resources.getString(R.string.x_items, javaLangObjectNull?.size ?: 0)
        }
        // Listeners and the theme are applied only on a full rebind, meaning after construction or
        // invalidateAll, not on every change.
        if ((dirtyFlags and 16L) != 0L) {
            this.invoiceIcon.setOnClickListener(iconClickListener)
            this.actionCard.setOnClickListener(cardClickListener)
            ViewHelper.applyTheme(this.formContainer, AppUtils.getThemeColor())
        }
        if (cmoraclejavalangStringVieModelJavaLangStringVieModelOrId) {
            TextViewBindingAdapter.setText(this.invoiceText, invoiceUrlCmoraclejavalangStringViewModelJavaLangStringViewModelOrder2OrderDetails2Null)
        }
        if (cmditemCountViewModelOrder2OrderDetails2ItemListNullZero) {
            TextViewBindingAdapter.setText(this.itemCountText, itemCountViewModelOrder2OrderDetails2ItemListItemCount)
        }
        if (viewModelPendingViewVISIBLEViewModelPendingViewGOE) {
            this.progressBar.setVisibility(viewModelPendingViewVISIBLEViewModelPendingViewGONE)
        }
    }

    /**
     * sourceView is the id given to ClickListener in the constructor: 1 for the invoice icon, 2
     * for the action card.
     */
    override fun onClick(sourceView: Int, argument: View?) {
        when (sourceView) {
            1 -> {
                val vm = viewModel

                // The icon tap only clears the fragment's loading state; a null view model or null
                // fragment makes it do nothing.
                vm?.fragment?.setLoading(false)
            }
            2 -> {
                val vm = viewModel
                // The variables are read at tap time, so the export uses the values current when
                // the card is pressed.
                val id = orderId
                val ord = order

                if (vm != null) {
                    val context = vm.fragment.context

                    // The invoice is only downloaded once storage and camera permissions are granted
                    if (context != null &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(vm.fragment.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(vm.fragment.context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Even with all three permissions granted, nothing is exported unless both
                        // the order and its id are set; prepare runs before download.
                        if (ord != null && id != null) {
                            ExportHelper.prepare()
                            ExportHelper.download(vm.fragment.context!!, ord, id)
                        }
                    } else {
                        // Below API 23 the else branch does nothing. Otherwise the context is cast
                        // to BaseActivity, and 1003 is the request code that its permission result
                        // callback receives.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            (vm.fragment.context as BaseActivity).requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1003)
                    }
                }
            }
        }
    }
}
