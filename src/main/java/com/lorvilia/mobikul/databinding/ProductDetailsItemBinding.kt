/*
 * Binds one ordered product to a row that shows its image, name, quantities per status, price and
 * subtotal, and wires three click targets. Setters store the ContextHolder handler or the
 * OrderProduct and OR a bit into dirtyFlags. executeBindings takes and clears those bits, rewrites
 * the views when data changed and attaches the listeners on a full invalidation. All three
 * listeners share onClick, which tells them apart by source id: the row opens
 * ProductDetailsActivity, the options button opens a ProductOptionsBottomSheet and the details
 * button opens a ProductImageDialog. Each action needs both the handler and the data to be set.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.content.res.Resources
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
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.generated.callback.ClickListener as OnClickListener
import com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler
import com.lorvilia.mobikul.fragments.ProductImageDialog
import com.lorvilia.mobikul.fragments.ProductOptionsBottomSheet
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.models.OrderProduct
import com.lorvilia.mobikul.models.OrderStatus
import com.lorvilia.mobikul.models.ProductOption
import com.lorvilia.mobikul.presenters.ContextHolder
import java.util.ArrayList

class ProductDetailsItemBinding : ShimmerSectionBinding, ClickHandler {

    private val rootLayout: LinearLayoutCompat
    private val thumbnailView: AppCompatImageView
    private val optionsButton: AppCompatImageView
    private val nameText: AppCompatTextView
    private val quantityText: AppCompatTextView
    private val priceText: AppCompatTextView
    private val stockText: AppCompatTextView
    private val detailsButton: AppCompatTextView
    private val mCallback1: View.OnClickListener
    private val mCallback2: View.OnClickListener
    private val mCallback3: View.OnClickListener
    // 0x1: handler changed, 0x2: item data changed, 0x4: click listeners not yet set
    private var dirtyFlags = -0x1L

    /**
     * Nine slots: 0 to 7 are the row's views and slot 8 is the product_image view, which becomes
     * the shimmer layout.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View?
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?,
                        root_: View?,
                        bindings: Array<Any>)
            : super(bindingComponent, root_, bindings[8] as ShimmerFrameLayout) {
        // The root is kept as its own field because it carries the row click listener; here the
        // super constructor takes only the shimmer layout.
        this.rootLayout = bindings[0] as LinearLayoutCompat
        this.rootLayout.tag = null
        this.thumbnailView = bindings[1] as AppCompatImageView
        this.thumbnailView.tag = null
        this.optionsButton = bindings[2] as AppCompatImageView
        this.optionsButton.tag = null
        this.nameText = bindings[3] as AppCompatTextView
        this.nameText.tag = null
        this.quantityText = bindings[4] as AppCompatTextView
        this.quantityText.tag = null
        this.priceText = bindings[5] as AppCompatTextView
        this.priceText.tag = null
        this.stockText = bindings[6] as AppCompatTextView
        this.stockText.tag = null
        this.detailsButton = bindings[7] as AppCompatTextView
        this.detailsButton.tag = null
        setRootTag(root_)
        // listeners
        mCallback3 = OnClickListener(this, 3)
        mCallback2 = OnClickListener(this, 2)
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 sits inside the 0x6 data mask, so a full invalidation both attaches the three
            // listeners and rewrites all data views.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setHandler(Handler: ContextHolder) {
        this.mHandler = Handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        // Bit 0x1 is outside the masks checked when binding, so a handler change writes no view;
        // the click branches read mHandler themselves.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setShimmerData(ShimmerData: OrderProduct?) {
        this.mShimmerData = ShimmerData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags under one lock keeps any bit set by a concurrent setter
        // for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val orderProduct = mShimmerData
        val dataDirtyFlags = dirtyFlags and 0x6L
        var optionsVisibility = 0
        var productName: String? = null
        var productQtyStrng: String? = null
        var orderProductOrderStatusDominantColorReference: String? = null
        var orderProductPrice: String? = null
        var orderProductSubTotal: String? = null
        var orderProductThumbnail: String? = null
        if (dataDirtyFlags != 0L) {
            var orderProductOrderStatus: OrderStatus? = null
            var orderProductOptions: ArrayList<ProductOption>? = null
            if (orderProduct != null) {
                orderProductSubTotal = orderProduct.subTotal
                // qty holds an OrderStatus rather than a number; its four counts are read below.
                orderProductOrderStatus = orderProduct.qty
                orderProductOrderStatusDominantColorReference = orderProduct.dominantColor
                productName = orderProduct.productName
                orderProductThumbnail = orderProduct.image
                orderProductOptions = orderProduct.options
                orderProductPrice = orderProduct.price
            }
            var firstQty: String? = null
            var secondQty: String? = null
            var thirdQty: String? = null
            var fourthQty: String? = null
            // With no status, all four counts stay null and are still passed to the string format.
            if (orderProductOrderStatus != null) {
                thirdQty = orderProductOrderStatus.canceled
                fourthQty = orderProductOrderStatus.refunded
                secondQty = orderProductOrderStatus.shipped
                firstQty = orderProductOrderStatus.ordered
            }
            val optionsCount = orderProductOptions?.size ?: 0
            val resources: Resources = quantityText.resources
            // The counts are passed in the order ordered, shipped, canceled, refunded, and the
            // formatted text goes to the quantity view.
            productQtyStrng = resources.getString(R.string.product_qtys, firstQty, secondQty, thirdQty, fourthQty)
            // Example: two options show the container, while a null or empty list sets it to
            // View.GONE (8).
            val hasOptions = optionsCount > 0
            if (dataDirtyFlags != 0L) {
                if (hasOptions) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            optionsVisibility = if (hasOptions) 0 else 8
        }
        // Listeners are attached only on the first pass or after invalidateAll, since no setter
        // raises 0x4.
        if (dirtyFlags and 0x4L != 0L) {
            rootLayout.setOnClickListener(mCallback1)
            optionsButton.setOnClickListener(mCallback2)
            detailsButton.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0x6L != 0L) {
            ViewHelper.loadImageUsingDominantColor(thumbnailView, orderProductThumbnail,
                orderProductOrderStatusDominantColorReference)
            (optionsButton.parent as View).visibility = optionsVisibility
            TextViewBindingAdapter.setText(nameText, productName)
            TextViewBindingAdapter.setText(quantityText, productQtyStrng)
            TextViewBindingAdapter.setText(priceText, orderProductPrice)
            TextViewBindingAdapter.setText(stockText, orderProductSubTotal)
        }
    }

    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val auth = mHandler
                val orderProduct = mShimmerData
                // mHandler != null
                // orderProduct != null
                if (auth != null && orderProduct != null) {
                    // Opens the product page, passing the id and name as the extras productId and
                    // productName.
                    val productDetailsActivityIntent = Intent(auth.context, ProductDetailsActivity::class.java)
                    productDetailsActivityIntent.putExtra("productId", orderProduct.productId)
                    productDetailsActivityIntent.putExtra("productName", orderProduct.productName)
                    auth.context.startActivity(productDetailsActivityIntent)
                }
            }
            2 -> {
                val auth = mHandler
                val orderProduct = mShimmerData
                // mHandler != null
                // orderProduct != null
                if (auth != null && orderProduct != null) {
                    val productOptionsBottomSheet = ProductOptionsBottomSheet.newInstance(orderProduct.options)
                    // The handler's context must be a BaseActivity to reach its fragment manager,
                    // otherwise the cast throws.
                    productOptionsBottomSheet.show((auth.context as BaseActivity).supportFragmentManager, productOptionsBottomSheet.tag)
                }
            }
            3 -> {
                val auth = mHandler
                val orderProduct = mShimmerData
                // mHandler != null
                // orderProduct != null
                if (auth != null && orderProduct != null) {
                    val productImageDialogFragment = ProductImageDialog.newInstance(orderProduct.productId, orderProduct.productName,
                        orderProduct.image)
                    // The dialog is shown under the class's simple name as its fragment tag,
                    // unlike the options sheet, which uses its own tag.
                    productImageDialogFragment.show((auth.context as BaseActivity).supportFragmentManager, ProductImageDialog::class.java.simpleName)
                }
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing observable is registered, so field changes are ignored and never trigger a
        // rebind.
        return false
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // Maps product_image to slot 8, the slot cast to ShimmerFrameLayout in the
            // constructor.
            sViewsWithIds.put(R.id.product_image, 8)

        }
    }
}
