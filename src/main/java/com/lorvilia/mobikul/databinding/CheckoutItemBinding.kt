/*
 * Binds one checkout line item to a row layout. Setters store the CheckoutItem or the
 * ContextHolder2 handler, OR a bit into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits to decide which views to rewrite. Item data fills the image, name,
 * price, original price, quantity and subtotal views, and decides whether the original price and
 * the options container are shown. A tap on the options button comes back through onClick, which
 * opens a ProductOptionsBottomSheet with the item's options, so the handler matters only at click
 * time.
 */
package com.lorvilia.mobikul.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.generated.callback.ClickListener as OnClickListener
import com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler
import com.lorvilia.mobikul.fragments.ProductOptionsBottomSheet
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.checkout.CheckoutItem
import com.lorvilia.mobikul.models.ProductOption
import com.lorvilia.mobikul.presenters.ContextHolder2
import java.util.ArrayList

class CheckoutItemBinding : ShimmerListBinding, ClickHandler {

    private val thumbnailView: AppCompatImageView
    private val optionsButton: AppCompatImageView
    private val nameText: AppCompatTextView
    private val priceText: AppCompatTextView
    private val stockText: AppCompatTextView
    private val quantityText: AppCompatTextView
    private val detailsText: AppCompatTextView
    private val mCallback4: View.OnClickListener
    // 0x1: handler changed, 0x2: item data changed, 0x4: click listener not yet set
    private var dirtyFlags = -0x1L

    /**
     * Nine slots cover indices 0 to 8; slot 8 is the view with id product_image, per
     * sViewsWithIds, which the super constructor receives as the ShimmerFrameLayout.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View?
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?, root_: View?,
        bindings: Array<Any>
    ) : super(bindingComponent, root_, bindings[0] as LinearLayoutCompat,
        bindings[8] as ShimmerFrameLayout) {
        // Each tag is cleared once its view has been taken from bindings, since the tag served
        // only to find the view while mapping.
        this.listContainer.tag = null
        this.thumbnailView = bindings[1] as AppCompatImageView
        this.thumbnailView.tag = null
        this.optionsButton = bindings[2] as AppCompatImageView
        this.optionsButton.tag = null
        this.nameText = bindings[3] as AppCompatTextView
        this.nameText.tag = null
        this.priceText = bindings[4] as AppCompatTextView
        this.priceText.tag = null
        this.stockText = bindings[5] as AppCompatTextView
        this.stockText.tag = null
        this.quantityText = bindings[6] as AppCompatTextView
        this.quantityText.tag = null
        this.detailsText = bindings[7] as AppCompatTextView
        this.detailsText.tag = null
        setRootTag(root_)
        // listeners
        mCallback4 = OnClickListener(this, 1)
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 lies inside the 0x6 mask tested in executeBindings, so
            // a full invalidation rewrites every data view and also attaches the click listener.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True from construction until the first binding pass, because the field starts at -1
            // and invalidateAll leaves 0x4.
            return dirtyFlags != 0L
        }
    }

    override fun setHandler(Handler: ContextHolder2?) {
        this.mHandler = Handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        // Bit 0x1 falls outside both masks tested in executeBindings, so a new handler alone
        // starts a pass that writes no view; onClick reads mHandler directly.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setData(Data: CheckoutItem?) {
        this.mData = Data
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val checkoutItem = mData
        val dataDirtyFlags = dirtyFlags and 0x6L
        var optionsViewVisibility = 0
        var originalPriceVisibility = 0
        var checkoutItemDominantColor: String? = null
        var checkoutItemProductName: String? = null
        var checkoutItemSubTotal: String? = null
        var checkoutItemQuantity: String? = null
        var checkoutItemFormattedOriginalPrice: String? = null
        var checkoutItemThumbnail: String? = null
        var checkoutItemFormattedPrice: String? = null
        if (dataDirtyFlags != 0L) {
            var checkoutItemOptions: ArrayList<ProductOption>? = null
            var optionsViewHasSpecialPriceBoolean = false
            if (checkoutItem != null) {
                checkoutItemSubTotal = checkoutItem.subTotal
                checkoutItemQuantity = checkoutItem.qty
                checkoutItemFormattedOriginalPrice = checkoutItem.originalPrice
                checkoutItemDominantColor = checkoutItem.dominantColor
                checkoutItemProductName = checkoutItem.productName
                checkoutItemThumbnail = checkoutItem.thumbNail
                checkoutItemOptions = checkoutItem.options
                checkoutItemFormattedPrice = checkoutItem.price
                // Example: price 80.0 with original 100.0 gives true; a price of 0.0, or one equal
                // to or above the original, gives false.
                optionsViewHasSpecialPriceBoolean = checkoutItem.unformattedPrice != 0.0 && checkoutItem.unformattedPrice < checkoutItem.unformattedOriginalPrice
            }
            if (dataDirtyFlags != 0L) {
                if (optionsViewHasSpecialPriceBoolean) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE; the original price text is shown only with a
            // special price.
            originalPriceVisibility = if (optionsViewHasSpecialPriceBoolean) 0 else 8
            // A null options list counts as empty, so the options container is hidden.
            val hasOptions = (checkoutItemOptions?.size ?: 0) > 0
            if (dirtyFlags and 0x6L != 0L) {
                if (hasOptions) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            optionsViewVisibility = if (hasOptions) 0 else 8
        }
        // When the item is null, the image and every text are still set, with null values.
        if (dirtyFlags and 0x6L != 0L) {
            ViewHelper.loadImageUsingDominantColor(thumbnailView, checkoutItemThumbnail,
                checkoutItemDominantColor)
            (optionsButton.parent as View).visibility = optionsViewVisibility
            TextViewBindingAdapter.setText(nameText, checkoutItemProductName)
            TextViewBindingAdapter.setText(priceText, checkoutItemFormattedPrice)
            TextViewBindingAdapter.setText(stockText, checkoutItemFormattedOriginalPrice)
            stockText.visibility = originalPriceVisibility
            TextViewBindingAdapter.setText(quantityText, checkoutItemQuantity)
            TextViewBindingAdapter.setText(detailsText, checkoutItemSubTotal)
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is attached on the first pass and
        // after any later full invalidation.
        if (dirtyFlags and 0x4L != 0L) {
            optionsButton.setOnClickListener(mCallback4)
        }
    }

    /**
     * Does nothing unless both handler and item are set; the handler's context must be a
     * CheckoutActivity or the cast throws.
     */
    override fun onClick(sourceId: Int, view: View?) {
        val auth = mHandler
        val checkoutItem = mData
        // mHandler != null
        // checkoutItem != null
        if (auth != null && checkoutItem != null) {
            val productOptionsBottomSheet = ProductOptionsBottomSheet.newInstance(checkoutItem.options)
            productOptionsBottomSheet.show(
                (auth.context as CheckoutActivity).getSupportFragmentManager(),
                productOptionsBottomSheet.getTag()
            )
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // product_image is the only view mapped by id, and its slot matches the shimmer index
            // used in the constructor.
            sViewsWithIds.put(R.id.product_image, 8)

        }
    }
}
