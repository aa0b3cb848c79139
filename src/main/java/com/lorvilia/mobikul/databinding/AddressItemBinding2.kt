/*
 * Binds one address-book row: it shows an address value's text in a card and sends taps on the
 * name, the edit area and the remove area back to an AddressBookHandler. Setting productData or
 * productInfo ORs a dirty bit into the flags and requests a rebind. executeBindings later copies
 * and clears those bits under the instance lock and updates only the views they cover. The three
 * click listeners are created in init with source ids 1 to 3 and all lead into onClick. onClick
 * reads productData and productInfo at tap time, so a tap does nothing until both are set.
 */
package com.lorvilia.mobikul.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.models.IdValuePair
import com.lorvilia.mobikul.presenters.AddressBookHandler

class AddressItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProductBinding(bindingComponent, root), ClickListener.ClickHandler {
    /**
     * Dirty bits: 0x1 means productData changed, 0x2 productInfo changed, 0x4 a full rebind. The
     * field starts at -1, with every bit set, until invalidateAll in init narrows it to 0x4.
     */
    private var mDirtyFlags: Long = -1
    private val cardView: CardView
    private val nameText: AppCompatTextView
    private val editLayout: RelativeLayout
    private val removeLayout: RelativeLayout
    private val selectListener: View.OnClickListener
    private val editListener: View.OnClickListener
    private val removeListener: View.OnClickListener

    /**
     * Maps the four views of the row out of root by index (0 card, 1 name, 2 edit, 3 remove) and
     * passes them to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    /**
     * Replaces the flags instead of ORing them, so any pending partial bits are folded into 0x4.
     * executeBindings treats 0x4 as covering both the text and the listeners.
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
     * Only marks the row dirty. executeBindings never reads productData; only onClick uses it, so
     * setting it alone changes no view.
     */
    override fun setProductData(productData: AddressBookHandler?) {
        this.productData = productData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setProductInfo(productInfo: IdValuePair?) {
        this.productInfo = productInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Copies and zeroes the flags in one locked step. A setter that runs during the rebind
     * therefore sets bits for the next pass and is not lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val productInfo = this.productInfo
        var productInfoValue: String? = null
        // Mask 0x6 matches a productInfo change or a full rebind. A null productInfo binds null
        // text to the name.
        val productInfoFlags = dirtyFlags and 0x6L
        if (productInfoFlags != 0L && productInfo != null) {
            productInfoValue = productInfo.value
        }
        // Listeners are attached only on a full rebind, the first of which comes from
        // invalidateAll in init.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.nameText.setOnClickListener(selectListener)
            this.editLayout.setOnClickListener(editListener)
            this.removeLayout.setOnClickListener(removeListener)
        }
        if (productInfoFlags != 0L) {
            ViewHelper.bindText(nameText, productInfoValue)
        }
    }

    /**
     * Source ids match the listeners made in init: 1 is the name tap, 2 the edit area, 3 the
     * remove area. Ids 1 and 2 do the same thing and open the address form for productInfo.id.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val productData = this.productData
                val productInfo = this.productInfo
                if (productData != null && productInfo != null) {
                    productData.openAddressForm(productInfo.id)
                }
            }
            2 -> {
                val productData = this.productData
                val productInfo = this.productInfo
                if (productData != null && productInfo != null) {
                    productData.openAddressForm(productInfo.id)
                }
            }
            // Removal first asks for confirmation. The RemoveAddressListener gets the handler and
            // the id captured at tap time. The handler's activity must be a BaseActivity, or the
            // cast fails.
            3 -> {
                val productData = this.productData
                val productInfo = this.productInfo
                if (productData != null && productInfo != null) {
                    val addressId = productInfo.id
                    DialogHelper.showDialog(
                        productData.activity as BaseActivity,
                        productData.activity.getString(R.string.remove_item),
                        productData.activity.getString(R.string.remove_address_item_msg),
                        false,
                        productData.activity.getString(R.string.yes_remove_it),
                        AddressBookHandler.RemoveAddressListener(productData, addressId),
                        productData.activity.getString(R.string.cancel),
                        com.lorvilia.mobikul.presenters.DismissCancelListener
                    )
                }
            }
        }
    }

    /**
     * No observable source is registered, so field changes never mark anything dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Runs after the property initialisers above, so mDirtyFlags is already -1 here. The layout
     * tags are cleared, the listeners get their source ids, and invalidateAll comes last so the
     * first rebind finds every view and listener assigned.
     */
    init {
        cardView = bindings[0] as CardView
        cardView.setTag(null)
        nameText = bindings[1] as AppCompatTextView
        nameText.setTag(null)
        editLayout = bindings[2] as RelativeLayout
        editLayout.setTag(null)
        removeLayout = bindings[3] as RelativeLayout
        removeLayout.setTag(null)
        setRootTag(root)
        selectListener = ClickListener(this, 1)
        editListener = ClickListener(this, 2)
        removeListener = ClickListener(this, 3)
        invalidateAll()
    }
}
