/*
 * Binds one product to a small row with its image and name, and turns a tap on the row into a
 * switch from the current dialog to a ProductImageDialog for that product. Setters store the
 * ProfileFragmentHolder handler or the OrderProduct and OR a bit into dirtyFlags. executeBindings
 * takes and clears the bits, sets the row listener on a full invalidation and rewrites the image
 * and name when data changed. onClick uses the handler's fragment both to dismiss it and to reach
 * the activity's fragment manager.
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
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.generated.callback.ClickListener as OnClickListener
import com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler
import com.lorvilia.mobikul.fragments.ProductImageDialog
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.models.OrderProduct
import com.lorvilia.mobikul.presenters.ProfileFragmentHolder

class ProductImageItemBinding : ShimmerSectionAltBinding, ClickHandler {

    private val rootLayout: LinearLayoutCompat
    private val thumbnailView: AppCompatImageView
    private val nameText: AppCompatTextView
    private val mCallback0: View.OnClickListener
    // 0x1: handler changed, 0x2: item data changed, 0x4: click listener not yet set
    private var dirtyFlags = -0x1L

    /**
     * Four slots: the root, image and name at 0 to 2, and at 3 the product_image view, which is
     * passed on as the shimmer layout.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View?
    ) : this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?,
                        root_: View?,
                        bindings: Array<Any>)
            : super(bindingComponent, root_, bindings[3] as ShimmerFrameLayout
    ) {
        this.rootLayout = bindings[0] as LinearLayoutCompat
        this.rootLayout.tag = null
        this.thumbnailView = bindings[1] as AppCompatImageView
        this.thumbnailView.tag = null
        this.nameText = bindings[2] as AppCompatTextView
        this.nameText.tag = null
        setRootTag(root_)
        // listeners
        mCallback0 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is within the 0x6 data mask, so a full invalidation sets both the listener and
            // the image and name.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setHandler(Handler: ProfileFragmentHolder) {
        this.mHandler = Handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(2)
        // The handler bit 0x1 is never tested when binding; the handler is read only when the row
        // is tapped.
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
        synchronized(this) {
            // The snapshot and reset happen under the lock so that no setter's bit is dropped
            // between them.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val orderProduct = mShimmerData
        val dataDirtyFlags = dirtyFlags and 0x6L
        var orderProductName: String? = null
        var orderProductThumbnail: String? = null
        var orderProductOrderStatusDominantColorReference: String? = null
        // Fields are read only when data changed and the product is set; a null product leaves the
        // name and image null, and those nulls are then written to the views.
        if (dataDirtyFlags != 0L && orderProduct != null) {
            orderProductOrderStatusDominantColorReference = orderProduct.dominantColor
            orderProductName = orderProduct.productName
            orderProductThumbnail = orderProduct.image
        }
        // Only invalidateAll raises 0x4, so the row listener is set once per full invalidation.
        if (dirtyFlags and 0x4L != 0L) {
            rootLayout.setOnClickListener(mCallback0)
        }
        if (dataDirtyFlags != 0L) {
            ViewHelper.loadImageUsingDominantColor(thumbnailView, orderProductThumbnail,
                orderProductOrderStatusDominantColorReference)
            TextViewBindingAdapter.setText(nameText, orderProductName)
        }
    }

    override fun onClick(sourceId: Int, view: View?) {
        val auth = mHandler
        val orderProduct = mShimmerData
        // mHandler != null
        // orderProduct != null
        if (auth != null && orderProduct != null) {
            // The holder's fragment is dismissed before the image dialog opens;
            // dismissAllowingStateLoss does not throw if state was already saved.
            auth.fragment.dismissAllowingStateLoss()
            val productImageDialogFragment = ProductImageDialog.newInstance(orderProduct.productId, orderProduct.productName,
                orderProduct.image)
            // The fragment's context must be a BaseActivity or the cast throws; the dialog is
            // shown through the activity's manager, not the dismissed fragment's.
            productImageDialogFragment.show((auth.fragment.context as BaseActivity).supportFragmentManager, ProductImageDialog::class.java.simpleName)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observed fields exist, so this always reports no change.
        return false
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.product_image, 3)

        }
    }
}
