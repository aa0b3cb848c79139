/*
 * Binds one cart line: product image, name, prices, discount label, quantity, stock warning,
 * option table and message list, plus tap handlers for the row, quantity, details,
 * move-to-wishlist and remove. Setters, and observed changes on the CartItem, OR bits into
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits, derives the
 * display values, and writes only the views whose masks match. Five views come from
 * SummaryBinding: summaryRoot, summaryList, summaryTable, summaryLabel and summaryValue. They
 * serve as the row root, the message list, the option table, the discount text and the
 * formattedPrice text. Click source ids 1 to 5 lead into onClick, which reads summaryData,
 * summaryInfo and count at tap time.
 */
package com.lorvilia.mobikul.databinding

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TableLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.model.catalog.CartItem
import com.lorvilia.mobikul.presenters.CartActionHandler
import com.lorvilia.mobikul.presenters.QtyPopupUpdater

class CartItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SummaryBinding(
    bindingComponent,
    root,
    bindings[0] as LinearLayoutCompat,
    bindings[12] as LinearLayoutCompat,
    bindings[5] as TableLayout,
    bindings[8] as AppCompatTextView,
    bindings[7] as AppCompatTextView
), ClickListener.ClickHandler {
    /**
     * Bits: 0x1 means summaryInfo was replaced or changed as a whole, 0x2 visible, 0x4
     * summaryData, 0x8 count, 0x10 the quantity field, 0x20 a full rebind. Higher bits are set
     * only on the local copy inside executeBindings, to record which branch each condition took.
     */
    private var mDirtyFlags: Long = -1
    private val productImage: AppCompatImageView
    private val stockText: AppCompatTextView
    private val detailsIcon: AppCompatImageView
    private val moveToWishlistLayout: RelativeLayout
    private val removeLayout: RelativeLayout
    private val quantityLayout: LinearLayoutCompat
    private val subtitleText: AppCompatTextView
    private val nameText: AppCompatTextView
    private val priceText: AppCompatTextView
    private val originalPriceText: AppCompatTextView
    private val quantityClickListener: View.OnClickListener
    private val detailsClickListener: View.OnClickListener
    private val wishlistClickListener: View.OnClickListener
    private val productClickListener: View.OnClickListener
    private val removeClickListener: View.OnClickListener

    /**
     * Maps 15 views from root by index. Indexes 0, 12, 5, 8 and 7 go to the superclass
     * constructor, and init picks the rest by position, so the order must match the layout.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))

    /**
     * Overwrites any pending bits with 0x20. The 0x20, 0x21, 0x23 and 0x31 masks all include that
     * bit, so listeners and every info-driven view are rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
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
     * visible only gates the stock warning. Its bit 0x2 falls under the 0x23 mask, which
     * recomputes stockText visibility.
     */
    override fun setVisible(visible: Boolean) {
        this.visible = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    /**
     * summaryData and count (bits 0x4 and 0x8) are read only by onClick. No mask in
     * executeBindings includes those bits, so setting them changes no view.
     */
    override fun setSummaryData(summaryData: CartActionHandler?) {
        this.summaryData = summaryData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setSummaryInfo(summaryInfo: CartItem?) {
        // Registers summaryInfo as observed source 0, so its property changes arrive through onFieldChange()
        // and updateDirtyFlag.
        updateRegistration(0, summaryInfo)
        this.summaryInfo = summaryInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setCount(count: Int?) {
        this.count = count
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    /**
     * Only source 0 is observed, the CartItem registered in setSummaryInfo; changes reported for
     * any other id are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return updateDirtyFlag(fieldId)
    }

    // Field id 0 means the whole item changed, 34 only its quantity text.
    private fun updateDirtyFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        if (fieldId == 34) {
            synchronized(this) {
                // 0x10 falls only under the 0x31 mask. A quantity change therefore rebinds just
                // the subtitle text, without recomputing prices, images or visibilities.
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Flags are read and zeroed under the lock, so setters that run during this pass set bits for
     * the next one. 0x23 covers info, visible or full; 0x21 covers info or full; 0x31 adds the
     * quantity bit to 0x21.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val visible = this.visible
        val summaryInfo = this.summaryInfo
        // Records visible as 0x20000 when true and 0x10000 when false. The stock check below reads
        // 0x20000 back.
        if ((dirtyFlags and 0x23L) != 0L) {
            if ((dirtyFlags and 0x23L) != 0L) {
                dirtyFlags = if (visible) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
            }
        }
        var dominantColor: String? = null
        var name: String? = null
        var formattedFinalPrice: String? = null
        var optionsMissing = false
        var messagesVisibility = 0
        var options: ArrayList<*>? = null
        var qty: String? = null
        var formattedPrice: String? = null
        var image: String? = null
        var subTotal: String? = null
        var discountText: String? = null
        var remainingQtyText: String? = null
        var discountVisibility = 0
        // Runs on info, quantity or full changes. The value derivation runs only under 0x21, so a
        // quantity-only change just rereads qty.
        if ((dirtyFlags and 0x31L) != 0L) {
            val summaryInfoFlags = dirtyFlags and 0x21L
            if (summaryInfoFlags != 0L) {
                var messages: ArrayList<*>? = null
                var discountPercent: String? = null
                var remainingQty = 0.0
                var hasDiscount = false
                if (summaryInfo != null) {
                    messages = summaryInfo.messages
                    subTotal = summaryInfo.subTotal
                    // Percent off, truncated toward zero. With price 80 and finalPrice 60: 60 / 80
                    // * 100 = 75, then 100 - 75 = 25, giving "25%".
                    discountPercent =
                        (100.0 - summaryInfo.finalPrice / summaryInfo.price * 100.0).toInt().toString() + "%"
                    image = summaryInfo.image
                    dominantColor = summaryInfo.dominantColor
                    options = summaryInfo.options
                    name = summaryInfo.productName
                    formattedFinalPrice = summaryInfo.formattedFinalPrice
                    formattedPrice = summaryInfo.formattedPrice
                    remainingQty = summaryInfo.remainingQty
                    // A discount shows only when finalPrice is non-zero, below price, and
                    // hasSpecialPrice is true. For example, finalPrice 0 hides the label even when
                    // price is 80.
                    hasDiscount = summaryInfo.finalPrice != 0.0 &&
                            summaryInfo.finalPrice < summaryInfo.price && summaryInfo.hasSpecialPrice
                }
                if (summaryInfoFlags != 0L) {
                    dirtyFlags = if (hasDiscount) dirtyFlags or 0x200000L else dirtyFlags or 0x100000L
                }
                // A null message list counts as non-empty and leaves the list visible. Only an
                // empty list hides it.
                val messagesEmpty = if (messages != null) messages.isEmpty() else false
                discountText = summaryLabel.getResources().getString(R.string.x_off, discountPercent)
                optionsMissing = options == null
                // remainingQty is a Double and is passed to the only_x_left format unchanged.
                remainingQtyText = stockText.getResources().getString(R.string.only_x_left, remainingQty)
                discountVisibility = if (hasDiscount) View.VISIBLE else View.GONE
                if ((dirtyFlags and 0x21L) != 0L) {
                    dirtyFlags = if (optionsMissing) dirtyFlags or 0x80000L else dirtyFlags or 0x40000L
                }
                val hasMessages = !messagesEmpty
                if ((dirtyFlags and 0x21L) != 0L) {
                    dirtyFlags = if (hasMessages) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
                messagesVisibility = if (hasMessages) View.VISIBLE else View.GONE
            }
            if (summaryInfo != null) {
                qty = summaryInfo.qty
            }
        }
        // Records the device and wishlist branches on the local flags. 0x2000, meaning a tablet
        // with wishlist enabled, gates the canMoveToWishlist read below.
        if ((dirtyFlags and 0x21L) != 0L) {
            if ((dirtyFlags and 0x21L) != 0L) {
                dirtyFlags = dirtyFlags or 0x2000000L
            }
            if ((dirtyFlags and 0x21L) != 0L) {
                dirtyFlags = if (LocaleHelper.isTablet(root.getContext())) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
            if ((dirtyFlags and 0x21L) != 0L) {
                dirtyFlags = if (LocaleHelper.isTablet(root.getContext()) &&
                    LocaleHelper.isWishlistEnabled(root.getContext())
                ) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
            }
        }
        // 0x40000 was set only when options is non-null, so this is true only for a present but
        // empty list. The null case is folded in further down.
        var optionsEmpty = (dirtyFlags and 0x40000L) != 0L && (if (options != null) options.size else 0) == 0
        var isWishlistAllowed = false
        var stockVisible = false
        // 0x22000 combines the tablet-wishlist bit and the visible bit, the two conditions under
        // which summaryInfo is read for the wishlist and stock decisions.
        if ((dirtyFlags and 0x22000L) != 0L) {
            isWishlistAllowed = if ((dirtyFlags and 0x2000L) != 0L && summaryInfo != null) {
                summaryInfo.canMoveToWishlist
            } else {
                false
            }
            // The warning applies only when typeId is not configurable, bundle or grouped. It
            // shows once remainingQty is at or below thresholdQty: remaining 3 with threshold 5
            // shows it, 6 with threshold 5 hides it.
            stockVisible = (dirtyFlags and 0x20000L) != 0L && summaryInfo != null &&
                    summaryInfo.typeId != "configurable" &&
                    summaryInfo.typeId != "bundle" &&
                    summaryInfo.typeId != "grouped" &&
                    !(summaryInfo.remainingQty > summaryInfo.thresholdQty)
        }
        var wishlistVisibility = 0
        var optionsVisibility = 0
        if ((dirtyFlags and 0x21L) != 0L) {
            // Rechecks the tablet and wishlist settings, so the move-to-wishlist area is hidden on
            // phones or when the feature is off, whatever canMoveToWishlist says.
            if (!LocaleHelper.isTablet(root.getContext()) || !LocaleHelper.isWishlistEnabled(root.getContext())) {
                isWishlistAllowed = false
            }
            if (optionsMissing) {
                optionsEmpty = true
            }
            if ((dirtyFlags and 0x21L) != 0L) {
                dirtyFlags = if (isWishlistAllowed) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
            }
            if ((dirtyFlags and 0x21L) != 0L) {
                dirtyFlags = if (optionsEmpty) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            wishlistVisibility = if (isWishlistAllowed) View.VISIBLE else View.GONE
            optionsVisibility = if (optionsEmpty) View.GONE else View.VISIBLE
        }
        var stockVisibility = 0
        if ((dirtyFlags and 0x23L) != 0L) {
            // The stock warning is hidden whenever visible is false, whatever the stock level.
            if (!visible) {
                stockVisible = false
            }
            if ((dirtyFlags and 0x23L) != 0L) {
                dirtyFlags = if (stockVisible) dirtyFlags or 0x800000L else dirtyFlags or 0x400000L
            }
            stockVisibility = if (stockVisible) View.VISIBLE else View.GONE
        }
        // Listeners are attached only on a full rebind, the first of which comes from
        // invalidateAll in init.
        if ((0x20L and dirtyFlags) != 0L) {
            summaryRoot.setOnClickListener(productClickListener)
            detailsIcon.setOnClickListener(detailsClickListener)
            moveToWishlistLayout.setOnClickListener(wishlistClickListener)
            removeLayout.setOnClickListener(removeClickListener)
            quantityLayout.setOnClickListener(quantityClickListener)
        }
        // All info-derived views are written together. subTotal goes to originalPriceText, and
        // formattedPrice goes to summaryValue, which shows only when there is a discount.
        if ((dirtyFlags and 0x21L) != 0L) {
            summaryList.setVisibility(messagesVisibility)
            ViewHelper.loadImage(productImage, image, dominantColor)
            TextViewBindingAdapter.setText(stockText, remainingQtyText)
            moveToWishlistLayout.setVisibility(wishlistVisibility)
            TextViewBindingAdapter.setText(nameText, name)
            TextViewBindingAdapter.setText(priceText, formattedFinalPrice)
            TextViewBindingAdapter.setText(originalPriceText, subTotal)
            summaryTable.setVisibility(optionsVisibility)
            TextViewBindingAdapter.setText(summaryLabel, discountText)
            summaryLabel.setVisibility(discountVisibility)
            TextViewBindingAdapter.setText(summaryValue, formattedPrice)
            summaryValue.setVisibility(discountVisibility)
        }
        if ((0x23L and dirtyFlags) != 0L) {
            stockText.setVisibility(stockVisibility)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, qty)
        }
    }

    /**
     * Source ids come from init: 1 row, 2 quantity, 3 details icon, 4 move to wishlist, 5 remove.
     * Branches 1, 3, 4 and 5 do nothing until both summaryData and summaryInfo are set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val productData = summaryData
                val summaryInfo = this.summaryInfo
                if (productData != null && summaryInfo != null) {
                    val productId = summaryInfo.productId
                    val productName = summaryInfo.productName
                    val dominantColor = summaryInfo.dominantColor
                    val groupedProductId = summaryInfo.groupedProductId
                    val context: Context? = productData.activity.getContext()
                    val intent = Intent(context, ProductDetailsActivity::class.java)
                    intent.putExtra("productDominantColor", dominantColor)
                    intent.putExtra("productName", productName)
                    // A non-blank groupedProductId other than "0" is sent as productId; for
                    // example "12" is sent instead of the item's own id. A blank value or "0"
                    // falls back to productId.
                    if (!groupedProductId.isBlank() && groupedProductId != "0") {
                        intent.putExtra("productId", groupedProductId)
                    } else {
                        intent.putExtra("productId", productId)
                    }
                    productData.activity.startActivity(intent)
                }
            }
            // Requires count to be set. The !! below throws if count is still null when the
            // quantity is tapped.
            2 -> {
                val productData = summaryData
                val summaryCartQty = count
                if (productData != null) {
                    val summaryCartQtyInt: Int = summaryCartQty!!
                    val popupView: View =
                        productData.activity.getLayoutInflater().inflate(R.layout.qty_popup_menu, null)
                    // The popup's height is its measured height plus 10 and its width is fixed at
                    // 200. It is then shown 5 below the tapped view.
                    popupView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val height = popupView.measuredHeight + 10
                    val width = 200
                    val popupWindow =
                        PopupWindow(popupView, width, height, true)
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true
                    if (Build.VERSION.SDK_INT >= 21) {
                        popupWindow.elevation = 10.0f
                    }
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    popupWindow.showAsDropDown(view, 0, 5)
                    // The popup's own binding receives a QtyPopupUpdater holding the context, the
                    // popup window and the current count.
                    val qtyPopupBinding = DataBindingUtil.bind<QtyPopupBinding>(popupView)
                    if (qtyPopupBinding != null) {
                        val context: Context = productData.activity.getContext()!!
                        qtyPopupBinding.setProduct(
                            QtyPopupUpdater(
                                context,
                                popupWindow,
                                summaryCartQtyInt
                            )
                        )
                    }
                }
            }
            3 -> {
                val productData = summaryData
                val summaryInfo = this.summaryInfo
                if (productData != null && summaryInfo != null) {
                    val productId = summaryInfo.productId
                    val productName = summaryInfo.productName
                    val dominantColor = summaryInfo.dominantColor
                    // Unlike the row tap, the details icon also passes itemId and always sends
                    // productId, whatever groupedProductId holds.
                    val itemId = summaryInfo.itemId
                    val context: Context? = productData.activity.getContext()
                    val intent = Intent(context, ProductDetailsActivity::class.java)
                    intent.putExtra("productDominantColor", dominantColor)
                    intent.putExtra("productName", productName)
                    intent.putExtra("productId", productId)
                    intent.putExtra("itemId", itemId)
                    productData.activity.startActivity(intent)
                }
            }
            4 -> {
                val productData = summaryData
                val summaryInfo = this.summaryInfo
                if (productData != null && summaryInfo != null) {
                    val itemId = summaryInfo.itemId
                    val context: Context = productData.activity.getContext()!!
                    // Only logged-in users get the confirmation dialog; for guests the tap does
                    // nothing.
                    if (LocaleHelper.isLoggedIn(context)) {
                        DialogHelper.showDialog(
                            productData.activity.getContext() as BaseActivity,
                            productData.activity.getString(R.string.move_to_wish_list),
                            productData.activity.getString(R.string.move_to_wish_list_msg),
                            false,
                            productData.activity.getString(R.string.yes_move_it),
                            CartActionHandler.MoveToWishlistListener(productData, itemId),
                            productData.activity.getString(R.string.cancel),
                            com.lorvilia.mobikul.presenters.DismissCancelListener
                        )
                    }
                }
            }
            5 -> {
                val productData = summaryData
                val summaryInfo = this.summaryInfo
                if (productData != null && summaryInfo != null) {
                    val itemId = summaryInfo.itemId
                    // RemoveFromCartListener captures itemId at tap time, so the dialog acts on
                    // the item shown then. The context must be a BaseActivity, or the cast fails.
                    DialogHelper.showDialog(
                        productData.activity.getContext() as BaseActivity,
                        productData.activity.getString(R.string.remove_item),
                        productData.activity.getString(R.string.remove_from_cart_msg),
                        false,
                        productData.activity.getString(R.string.yes_remove_it),
                        CartActionHandler.RemoveFromCartListener(productData, itemId),
                        productData.activity.getString(R.string.cancel),
                        com.lorvilia.mobikul.presenters.DismissCancelListener
                    )
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Tags are also cleared on the views the superclass owns. The source ids given to the
     * listeners here are the ones onClick switches on. invalidateAll runs last, so the first
     * rebind binds every view and attaches the listeners.
     */
    init {
        summaryRoot.setTag(null)
        summaryList.setTag(null)
        productImage = bindings[1] as AppCompatImageView
        productImage.setTag(null)
        stockText = bindings[10] as AppCompatTextView
        stockText.setTag(null)
        detailsIcon = bindings[11] as AppCompatImageView
        detailsIcon.setTag(null)
        moveToWishlistLayout = bindings[13] as RelativeLayout
        moveToWishlistLayout.setTag(null)
        removeLayout = bindings[14] as RelativeLayout
        removeLayout.setTag(null)
        quantityLayout = bindings[2] as LinearLayoutCompat
        quantityLayout.setTag(null)
        subtitleText = bindings[3] as AppCompatTextView
        subtitleText.setTag(null)
        nameText = bindings[4] as AppCompatTextView
        nameText.setTag(null)
        priceText = bindings[6] as AppCompatTextView
        priceText.setTag(null)
        originalPriceText = bindings[9] as AppCompatTextView
        originalPriceText.setTag(null)
        summaryTable.setTag(null)
        summaryLabel.setTag(null)
        summaryValue.setTag(null)
        setRootTag(root)
        quantityClickListener = ClickListener(this, 2)
        detailsClickListener = ClickListener(this, 3)
        wishlistClickListener = ClickListener(this, 4)
        productClickListener = ClickListener(this, 1)
        removeClickListener = ClickListener(this, 5)
        invalidateAll()
    }
}
