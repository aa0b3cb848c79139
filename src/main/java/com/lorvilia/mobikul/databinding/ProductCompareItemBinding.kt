/*
 * Binds one product card of the comparison list to a ProductItem, a ProductActionHandler and a
 * list position, and routes its five tappable areas to the handler. Setters and observed product
 * changes set dirty bits under a lock and request a rebind. executeBindings takes and clears those
 * bits, derives texts and visibilities from the product, and writes only the groups whose bits are
 * set. Listeners and the wishlist-dependent visibility are attached only on a full rebind, which
 * init triggers through invalidateAll. Every tap arrives at _internalCallbackOnClick with the id
 * its ClickListener was built with, and does nothing until both handler and product are set.
 */
package com.lorvilia.mobikul.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.customviews.ZoomImageView
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.product.ProductItem
import com.lorvilia.mobikul.presenters.ProductActionHandler

class ProductCompareItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : HomeShimmerBinding(bindingComponent, root, bindings[15] as LinearLayoutCompat?, bindings[0] as RelativeLayout?, bindings[8] as TextView?, bindings[14] as ShimmerFrameLayout?, bindings[10] as AppCompatTextView?, bindings[7] as TextView?, bindings[6] as TextView?, bindings[5] as TextView?, bindings[3] as TextView?, bindings[11] as AppCompatTextView?, bindings[4] as TextView?, bindings[16] as LinearLayoutCompat?, bindings[9] as LottieAnimationView?), ClickListener.ClickHandler {

    /**
     * mapBindings fills 17 slots, numbered 0 to 16, from the layout. Slots 14 to 16 come from the
     * ids listed in sViewsWithIds, and the constructor passes most slots to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }

    }

    /**
     * Bit 16 is the full rebind. It replaces the other bits because masks 25, 17 and 16 all
     * include it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * No mask in executeBindings includes bit 2, so the handler is only stored for the tap
     * callbacks.
     */
    override fun setHandler(handler: ProductActionHandler?) {
        this.mHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setProduct(product: ProductItem?) {
        // Registering the product as local field 0 routes its property changes to onFieldChange(0, object, fieldId). A
        // product change is then picked up without calling setProduct again.
        updateRegistration(0, product)
        this.mProduct = product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Bit 4 is also never tested while binding. The position is read only by the wishlist tap,
     * which requires it to be non-null.
     */
    override fun setPosition(position: Int?) {
        this.mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    /**
     * Only local field 0 is observed. Returning false for any other field tells the framework that
     * nothing here needs rebinding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return setDirtyForField(fieldId)
            }
        }
        return false
    }

    // Field 0 is the observed product; 0 means all of its properties changed
    private fun setDirtyForField(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            // Property 44 sets bit 8, which is in mask 25 but not in 17. executeBindings then
            // re-reads only isInWishlist and refreshes the wishlist animation, leaving prices and
            // texts untouched.
            44 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Bits are copied and cleared in one locked step, so a change during binding sets new bits for
     * the next pass. Mask 17 means product or full rebind, 25 adds bit 8, and 16 alone is the full
     * rebind. Example: after setProduct the flags are 1, so the text block and the wishlist block
     * both run but the listeners are not reattached.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val product = this.mProduct
        var groupedPrice: String? = null
        var dominantColor: String? = null
        var addToCartViewProduct: String? = null
        var productName: String? = null
        var formattedFinalPrice: String? = null
        var thumbnail: String? = null
        var formattedPrice: String? = null
        var formattedMaxPrice: String? = null
        var productRating: String? = null
        var formattedMinPrice: String? = null
        var maxPriceVisibility = 0
        var singlePriceVisibility = 0
        var outOfStockVisibility = 0
        var addToCartVisibility = 0
        var minPriceVisibility = 0
        var groupedPriceVisibility = 0
        var onSaleVisibility = 0
        var ratingVisibility = 0
        var productInWishList = false
        if ((dirtyFlags and 25L) != 0L) {
            if ((dirtyFlags and 17L) != 0L) {
                var needsOptionSelection = false
                var hasMaxPrice = false
                var hasSinglePrice = false
                var available = false
                var hasMinPrice = false
                var hasGroupedPrice = false
                var isOnSale = false
                // With a null product every string stays null and every flag false. The texts are
                // bound to null; the price, grouped-price, sale and add-to-cart views become GONE
                // (8); the out-of-stock view becomes VISIBLE (0).
                if (product != null) {
                    groupedPrice = product.groupedPrice
                    dominantColor = product.dominantColor
                    needsOptionSelection = product.needsOptionSelection()
                    productName = product.name
                    hasMaxPrice = product.hasMaxPrice()
                    hasSinglePrice = product.hasSinglePrice()
                    available = product.available
                    formattedFinalPrice = product.formattedFinalPrice
                    thumbnail = product.thumbnail
                    formattedPrice = product.formattedPrice
                    formattedMaxPrice = product.formattedMaxPrice
                    productRating = product.rating
                    hasMinPrice = product.hasMinPrice()
                    hasGroupedPrice = product.hasGroupedPrice()
                    isOnSale = product.isOnSale()
                    formattedMinPrice = product.formattedMinPrice
                }
                if ((dirtyFlags and 17L) != 0L) {
                    if (needsOptionSelection) {
                        dirtyFlags = dirtyFlags or 4096
                    } else {
                        dirtyFlags = dirtyFlags or 2048
                    }
                }
                if ((dirtyFlags and 17L) != 0L) {
                    if (hasMaxPrice) {
                        dirtyFlags = dirtyFlags or 16384
                    } else {
                        dirtyFlags = dirtyFlags or 8192
                    }
                }
                if ((dirtyFlags and 17L) != 0L) {
                    if (hasSinglePrice) {
                        dirtyFlags = dirtyFlags or 64
                    } else {
                        dirtyFlags = dirtyFlags or 32
                    }
                }
                if ((dirtyFlags and 17L) != 0L) {
                    if (available) {
                        dirtyFlags = dirtyFlags or 1024 or 67108864
                    } else {
                        dirtyFlags = dirtyFlags or 512 or 33554432
                    }
                }
                if ((dirtyFlags and 17L) != 0L) {
                    if (hasMinPrice) {
                        dirtyFlags = dirtyFlags or 1048576
                    } else {
                        dirtyFlags = dirtyFlags or 524288
                    }
                }
                if ((dirtyFlags and 17L) != 0L) {
                    if (hasGroupedPrice) {
                        dirtyFlags = dirtyFlags or 65536
                    } else {
                        dirtyFlags = dirtyFlags or 32768
                    }
                }
                if ((dirtyFlags and 17L) != 0L) {
                    if (isOnSale) {
                        dirtyFlags = dirtyFlags or 4194304
                    } else {
                        dirtyFlags = dirtyFlags or 2097152
                    }
                }
                // The button label follows needsOptionSelection, the same flag that is passed to
                // onAddToCartClick on a tap.
                addToCartViewProduct = if (needsOptionSelection) {
                    addToCartButton.resources.getString(R.string.view_product)
                } else {
                    addToCartButton.resources.getString(R.string.add_to_cart)
                }
                // Visibility values are the View constants 0 for VISIBLE and 8 for GONE.
                // Availability drives two views in opposite ways: an available product shows the
                // add-to-cart button and hides the out-of-stock view, and an unavailable one does
                // the reverse.
                maxPriceVisibility = if (hasMaxPrice) 0 else 8
                singlePriceVisibility = if (hasSinglePrice) 0 else 8
                outOfStockVisibility = if (available) 8 else 0
                addToCartVisibility = if (available) 0 else 8
                minPriceVisibility = if (hasMinPrice) 0 else 8
                groupedPriceVisibility = if (hasGroupedPrice) 0 else 8
                onSaleVisibility = if (isOnSale) 0 else 8
                // A rating of exactly "0" makes the rating view INVISIBLE (4), which keeps its
                // space in the layout. A null or any other rating leaves it VISIBLE.
                val ratingIsZero = productRating != null && productRating == "0"
                if ((dirtyFlags and 17L) != 0L) {
                    if (ratingIsZero) {
                        dirtyFlags = dirtyFlags or 262144
                    } else {
                        dirtyFlags = dirtyFlags or 131072
                    }
                }
                ratingVisibility = if (ratingIsZero) 4 else 0
            }
            // Read whenever bit 1, 8 or 16 is set, because after a field 44 change the wishlist
            // state is refreshed on its own.
            if (product != null) {
                productInWishList = product.isInWishlist
            }
        }
        if ((dirtyFlags and 16L) != 0L) {
            if ((dirtyFlags and 16L) != 0L) {
                dirtyFlags = dirtyFlags or 16777216
            }
            if ((dirtyFlags and 16L) != 0L) {
                if (LocaleHelper.isWishlistEnabled(root.context)) {
                    dirtyFlags = dirtyFlags or 256
                } else {
                    dirtyFlags = dirtyFlags or 128
                }
            }
        }
        // Listeners are attached on each full rebind. The image and the price layout both open the
        // product, the remove button asks to remove it, the add-to-cart button adds it, and the
        // wishlist animation calls the wishlist handler. The wishlist setting is read only here,
        // so a change to it shows after the next invalidateAll.
        if ((dirtyFlags and 16L) != 0L) {
            this.productImage.setOnClickListener(this.imageListener)
            this.addToCartButton.setOnClickListener(this.addToCartListener)
            this.removeButton.setOnClickListener(this.removeListener)
            this.priceLayout.setOnClickListener(this.viewProductListener)
            this.loadingAnimation.setOnClickListener(this.compareListener)
            (this.loadingAnimation.parent as View).visibility = if (LocaleHelper.isWishlistEnabled(this.root.context)) View.VISIBLE else View.GONE
        }
        // Views are written as their names stand. The view held as titleView shows the
        // out-of-stock state, titleText the grouped price, ratingText the final price, reviewText
        // the rating, and brandText the regular price, which is visible only when the product is
        // on sale. priceText and discountText share the max-price visibility.
        if ((dirtyFlags and 17L) != 0L) {
            ViewHelper.loadImage(this.productImage, thumbnail, dominantColor)
            TextViewBindingAdapter.setText(this.addToCartButton, addToCartViewProduct)
            this.addToCartButton.visibility = addToCartVisibility
            this.titleView.visibility = outOfStockVisibility
            TextViewBindingAdapter.setText(this.titleText, groupedPrice)
            this.titleText.visibility = groupedPriceVisibility
            TextViewBindingAdapter.setText(this.subtitleText, productName)
            TextViewBindingAdapter.setText(this.priceText, formattedMaxPrice)
            this.priceText.visibility = maxPriceVisibility
            this.discountText.visibility = maxPriceVisibility
            TextViewBindingAdapter.setText(this.oldPriceText, formattedMinPrice)
            this.oldPriceText.visibility = minPriceVisibility
            TextViewBindingAdapter.setText(this.ratingText, formattedFinalPrice)
            this.ratingText.visibility = singlePriceVisibility
            TextViewBindingAdapter.setText(this.reviewText, productRating)
            this.reviewText.visibility = ratingVisibility
            TextViewBindingAdapter.setText(this.brandText, formattedPrice)
            this.brandText.visibility = onSaleVisibility
        }
        if ((dirtyFlags and 25L) != 0L) {
            ViewHelper.setAddedToWishlist(this.loadingAnimation, productInWishList)
        }
    }

    /**
     * sourceId is the number each ClickListener was built with in init: 1 for the price layout, 2
     * the image, 3 the remove button, 4 the wishlist animation and 5 the add-to-cart button.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val handler = mHandler
                val product = mProduct
                if (handler != null) {
                    if (product != null) {
                        handler.onProductClick(product.entityId, product.name, product.thumbnail, product.dominantColor)
                    }
                }
            }
            2 -> {
                val handler = mHandler
                val product = mProduct
                if (handler != null) {
                    if (product != null) {
                        handler.onProductClick(product.entityId, product.name, product.thumbnail, product.dominantColor)
                    }
                }
            }
            // Removal is not immediate. A confirmation dialog is shown on the handler's context,
            // which must be a BaseActivity, and the RemoveItemClickListener carries the product's
            // entity id to the handler when the user confirms.
            3 -> {
                val handler = mHandler
                val product = mProduct
                if (handler != null) {
                    if (product != null) {
                        val id = product.entityId
                        DialogHelper.showAlertDialog(handler.context as BaseActivity, handler.context.getString(R.string.remove_item), handler.context.getString(R.string.remove_compare_list_item_msg), false, handler.context.getString(R.string.yes_remove_it), ProductActionHandler.RemoveItemClickListener(handler, id), handler.context.getString(R.string.cancel), com.lorvilia.mobikul.presenters.DismissCancelListener)
                    }
                }
            }
            // callbackArg, the tapped view, goes to the handler with the current wishlist state
            // and item id. The position must have been set to a non-null value through
            // setPosition.
            4 -> {
                val handler = mHandler
                val position = mPosition
                val product = mProduct
                if (handler != null) {
                    if (product != null) {
                        handler.onWishlistClick(callbackArg, position!!, product.entityId, product.isInWishlist, product.wishlistItemId)
                    }
                }
            }
            // The handler receives needsOptionSelection, so it can treat products that need option
            // choices differently from simple ones.
            5 -> {
                val handler = mHandler
                val product = mProduct
                if (handler != null) {
                    if (product != null) {
                        handler.onAddToCartClick(product.needsOptionSelection(), product.entityId, product.name, product.thumbnail, product.dominantColor)
                    }
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * mapBindings places each listed view in the given slot of the bindings array, and slots
         * 14 to 16 are passed to the superclass constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        // Views with an id but no binding expression
        init {
            sViewsWithIds.put(R.id.product_image, 14)
            sViewsWithIds.put(R.id.price_ll, 15)
            sViewsWithIds.put(R.id.reviews_layout, 16)
        }
    }
    /**
     * Every bit is set until the init block runs. It comes after this initializer in declaration
     * order, calls invalidateAll and leaves only bit 16.
     */
    private var mDirtyFlags: Long = -1
    private val productImage: ZoomImageView
    private val addToCartButton: AppCompatButton
    private val titleView: TextView
    private val removeButton: AppCompatImageView

    private val addToCartListener: View.OnClickListener
    private val removeListener: View.OnClickListener
    private val compareListener: View.OnClickListener
    private val viewProductListener: View.OnClickListener
    private val imageListener: View.OnClickListener

    /**
     * Each bound view's tag is cleared and the root is tagged with this binding. All five
     * listeners are built before invalidateAll, so the first full rebind can attach them.
     */
    init {
        this.productImage = bindings[1] as ZoomImageView
        this.productImage.tag = null
        this.addToCartButton = bindings[12] as AppCompatButton
        this.addToCartButton.tag = null
        this.titleView = bindings[13] as TextView
        this.titleView.tag = null
        this.removeButton = bindings[2] as AppCompatImageView
        this.removeButton.tag = null
        this.priceLayout.tag = null
        this.titleText.tag = null
        this.subtitleText.tag = null
        this.priceText.tag = null
        this.discountText.tag = null
        this.oldPriceText.tag = null
        this.ratingText.tag = null
        this.reviewText.tag = null
        this.brandText.tag = null
        this.loadingAnimation.tag = null
        setRootTag(root)
        this.addToCartListener = ClickListener(this, 5)
        this.removeListener = ClickListener(this, 3)
        this.compareListener = ClickListener(this, 4)
        this.viewProductListener = ClickListener(this, 1)
        this.imageListener = ClickListener(this, 2)
        invalidateAll()
    }
}
