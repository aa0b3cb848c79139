/*
 * Binds a Cart page model, a loading flag and a CartController listener to the views of the cart
 * screen, and routes the screen's clicks back into that controller. Each setter records a bit in a
 * shared dirty mask under a lock and requests a rebind, and executeBindings later consumes the
 * mask and recomputes only the view state those bits affect. Clicks arrive through ClickListener
 * instances that carry a fixed id, and onClick switches on that id to toggle sections, call the
 * coupon API, update or empty the cart, or start checkout. The discount field writes typed text
 * back into the cart's couponCode, which the coupon click handlers then read. The init block must
 * run invalidateAll so that the first pass attaches the listeners and the text watcher.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.adapter.CartItemAdapter as CartItemsRvAdapter
import com.lorvilia.mobikul.fragments.GuestCheckoutDialog
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.BindingAdapters
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.model.catalog.Cart
import com.lorvilia.mobikul.model.catalog.CartItem
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.presenters.CartController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

/**
 * The bindings array is filled by mapBindings with one slot per view. Slots 0, 3, 5, 8, 13, 14, 16
 * and 20–24 go to the parent constructor, and the remaining bound slots are taken in init.
 */
class CartBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CategoryPageBinding(
    bindingComponent, view, bindings[0] as LinearLayoutCompat,
    bindings[20] as RelativeLayout,
    bindings[21] as RecyclerView,
    bindings[13] as RecyclerView,
    bindings[22] as LinearLayoutCompat,
    bindings[5] as AppCompatTextView,
    bindings[23] as LinearLayoutCompat,
    bindings[14] as AppCompatTextView,
    bindings[24] as RecyclerView,
    bindings[16] as MaterialCardView,
    bindings[8] as AppCompatTextView,
    bindings[3] as NestedScrollView
), ClickListener.ClickHandler {
    // Writes the text typed into the discount field back to the cart's coupon code
    private val discountCodeInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val couponCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(discountCodeInput)
        val cart = pageModel
        // When no page model is set, the typed text is dropped rather than stored anywhere.
        if (cart != null) {
            cart.couponCode = couponCode
        }
    }
    /**
     * Bits 0x1 (page model set or wholly changed), 0x2 (listener), 0x4 (loading), 0x8 (page model
     * change with id 46) and 0x10 (full rebind) are requested from outside. Higher bits are only
     * recorded inside executeBindings for the branches it chose. The -1 start value is replaced by
     * 0x10 in init before any pass runs. Every read and write holds the lock on this.
     */
    private var mDirtyFlags: Long = -1L
    private val expandIcon: AppCompatImageView
    private val backButton: AppCompatTextView
    private val emptyCartButton: AppCompatTextView
    private val secondaryLabel: AppCompatTextView
    private val couponCodeText: TextView
    private val subtotalText: AppCompatTextView
    private val checkoutButton: AppCompatTextView
    private val progressBar: ProgressBar
    private val wishlistLink: AppCompatTextView
    private val itemCountText: AppCompatTextView
    private val discountCodeInput: AppCompatEditText
    private val applyDiscountButton: AppCompatTextView
    private val updateCartButton: AppCompatTextView
    /**
     * Each callback wraps this binding with a fixed id for onClick: 65→1 expandIcon, 66→9
     * subtitle, 67→8 emptyCartButton, 68→3 title, 69→7 backButton, 70→10 checkoutButton, 71→5
     * actionButton, 72→6 updateCartButton, 73→4 applyDiscountButton, 74→2 wishlistLink.
     */
    private val mCallback69: View.OnClickListener
    private val mCallback67: View.OnClickListener
    private val mCallback65: View.OnClickListener
    private val mCallback71: View.OnClickListener
    private val mCallback72: View.OnClickListener
    private val mCallback68: View.OnClickListener
    private val mCallback73: View.OnClickListener
    private val mCallback66: View.OnClickListener
    private val mCallback74: View.OnClickListener
    private val mCallback70: View.OnClickListener

    /**
     * mapBindings walks the inflated tree into 25 slots, placing tagged views and the five ids
     * listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds)
    )

    /**
     * Every click handler reads this controller, and a handler that finds it null does nothing.
     */
    override fun setListener(cartController: CartController?) {
        this.listener = cartController
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Bit 0x4 reaches only the progress bar blocks, whose mask is 0x14.
     */
    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * updateRegistration moves observation to the new cart, so that cart's change notifications
     * reach onFieldChange as local field 0. Bit 0x1 then recomputes every cart-derived view.
     */
    override fun setPageModel(cart: Cart?) {
        updateRegistration(0, cart)
        this.pageModel = cart
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Only local field 0, the page model, is observed. Returning true makes the framework schedule
     * a rebind.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            return false
        }
        return onChangePageModel(i2)
    }

    /**
     * Id 0 means the whole object changed and sets 0x1, so the full cart recompute runs. Id 46
     * sets 0x8, which reaches only the 0x19 blocks: the checkout flag, coupon text visibility and
     * card visibility. Any other id returns false, so no rebind is scheduled.
     */
    private fun onChangePageModel(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        } else if (i != 46) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8
            }
            return true
        }
    }

    override fun executeBindings() {
        // The mask is copied and cleared under the lock, so a setter called during this pass marks
        // a fresh bit and triggers another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val loading = this.loading
        val cart = this.pageModel
        var applyDiscountVisibility = 0
        var progressBarVisibility = 0
        // Mask 0x14 means loading changed or a full rebind. A null loading value unboxes to false,
        // which gives GONE.
        if ((dirtyFlags and 0x14L) != 0L) {
            val isLoading = ViewDataBinding.safeUnbox(loading)
            dirtyFlags = if (isLoading) dirtyFlags or 0x40000000L else dirtyFlags or 0x20000000L
            progressBarVisibility = if (isLoading) View.VISIBLE else View.GONE
        }
        var cartNotNull = false
        var summaryText: String? = null
        var items: ArrayList<CartItem>? = null
        var itemCount = 0
        var scrollViewVisibility = 0
        var isCheckoutAllowed = false
        var cartTotal: String? = null
        var itemCountLabel: String? = null
        var couponCode: String? = null
        var couponTextVisibility = 0
        var isCouponEmpty = false
        var actionButtonVisibility = 0
        var hasItems = false
        // Mask 0x19 covers a cart change, an id-46 change or a full rebind. The inner 0x11 block
        // skips the id-46-only case.
        if ((dirtyFlags and 0x19L) != 0L) {
            if ((dirtyFlags and 0x11L) != 0L) {
                cartNotNull = cart != null
                dirtyFlags = if (cartNotNull) dirtyFlags or 0x40L else dirtyFlags or 0x20L
                // With a null cart, the text, coupon and items stay null and itemCount stays 0.
                if (cart != null) {
                    summaryText = cart.summaryText
                    couponCode = cart.couponCode
                    items = cart.items
                    cartTotal = cart.cartTotal
                }
                // A null coupon counts as not empty. Example: "" gives true, so the apply button
                // is shown, the action button is hidden and the input accepts focus. Both null and
                // "SAVE" give false and the opposite visibilities.
                isCouponEmpty = couponCode?.isEmpty() ?: false
                dirtyFlags = if (isCouponEmpty) {
                    dirtyFlags or 0x40000L or 0x10000000L
                } else {
                    dirtyFlags or 0x20000L or 0x8000000L
                }
                itemCount = items?.size ?: 0
                actionButtonVisibility = if (isCouponEmpty) View.GONE else View.VISIBLE
                applyDiscountVisibility = if (isCouponEmpty) View.VISIBLE else View.GONE
                hasItems = itemCount > 0
                // The x_items string is formatted with the count, so a null cart shows the label
                // for 0.
                itemCountLabel = itemCountText.resources.getString(R.string.x_items, itemCount)
                dirtyFlags = if (hasItems) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
                scrollViewVisibility = if (hasItems) View.VISIBLE else View.GONE
            }
            // This is recomputed on id-46-only passes too, and a null cart yields false.
            isCheckoutAllowed = cart?.isCheckoutAllowed ?: false
            // Bit 0x400000, set only when checkout is allowed, makes the item check below run.
            dirtyFlags = if (isCheckoutAllowed) {
                dirtyFlags or 0x100000L or 0x400000L
            } else {
                dirtyFlags or 0x80000L or 0x200000L
            }
            // When checkout is allowed, the summary text turns INVISIBLE and keeps its layout
            // space. Otherwise it is VISIBLE.
            couponTextVisibility = if (isCheckoutAllowed) View.INVISIBLE else View.VISIBLE
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            dirtyFlags = if (LocaleHelper.getLocale(root.context) == "ar") dirtyFlags or 0x100L else dirtyFlags or 0x80L
            dirtyFlags = dirtyFlags or 0x10000L
            dirtyFlags = if (LocaleHelper.isTablet(root.context)) dirtyFlags or 0x1000L else dirtyFlags or 0x800L
            dirtyFlags = if (LocaleHelper.isTablet(root.context) && LocaleHelper.isLandscape(root.context)) {
                dirtyFlags or 0x400L
            } else {
                dirtyFlags or 0x200L
            }
        }
        var hasCrossSell = false
        // Bit 0x40 is recorded above only when this pass saw a non-null cart, so the cross-sell
        // list is read only then.
        if ((dirtyFlags and 0x40L) != 0L) {
            val crossSellList = cart?.crossSellList
            hasCrossSell = (crossSellList?.size ?: 0) > 0
        }
        // On an id-46-only pass the 0x11 block was skipped, leaving items null and itemCount 0, so
        // items are reloaded here. Example: flag 0x8 alone, checkout allowed, 3 items gives
        // hasItems true and the card becomes VISIBLE.
        if ((dirtyFlags and 0x400000L) != 0L) {
            if (cart != null) {
                items = cart.items
            }
            // When items is still null, this falls back to itemCount.
            hasItems = (items?.size ?: itemCount) > 0
            if ((dirtyFlags and 0x11L) != 0L) {
                dirtyFlags = if (hasItems) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
            }
        }
        var crossSellVisibility = 0
        if ((dirtyFlags and 0x11L) != 0L) {
            // A null cart forces cross-sell off even if hasCrossSell was left from an earlier
            // step.
            if (!cartNotNull) {
                hasCrossSell = false
            }
            dirtyFlags = if (hasCrossSell) dirtyFlags or 0x4000000L else dirtyFlags or 0x2000000L
            crossSellVisibility = if (hasCrossSell) View.VISIBLE else View.GONE
        }
        var cardVisibility = 0
        // The card needs both an allowed checkout and at least one item. Example: allowed with 0
        // items gives GONE, and not allowed with 5 items also gives GONE.
        if ((dirtyFlags and 0x19L) != 0L) {
            if (!isCheckoutAllowed) {
                hasItems = false
            }
            dirtyFlags = if (hasItems) dirtyFlags or 0x1000000L else dirtyFlags or 0x800000L
            cardVisibility = if (hasItems) View.VISIBLE else View.GONE
        }
        // This block runs only on a full rebind, which happens on the first pass and after
        // invalidateAll. Listeners, the theme colour and the back drawable are therefore not
        // reapplied on model changes.
        if ((dirtyFlags and 0x10L) != 0L) {
            BindingAdapters.setBackgroundColor(
                this.headerContainer,
                ViewHelper.getThemeColor()
            )
            this.title.setOnClickListener(this.mCallback68)
            this.expandIcon.setOnClickListener(this.mCallback65)
            // An "ar" locale picks ic_back_left_wrapper, and every other locale picks
            // ic_back_right_wrapper.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(
                this.backButton,
                ViewDataBinding.getDrawableFromResource(
                    this.backButton,
                    if (LocaleHelper.getLocale(root.context) == "ar"
                    ) R.drawable.ic_back_left_wrapper else R.drawable.ic_back_right_wrapper
                )
            )
            this.backButton.setOnClickListener(this.mCallback69)
            this.emptyCartButton.setOnClickListener(mCallback67)
            this.checkoutButton.setOnClickListener(mCallback70)
            this.wishlistLink.setOnClickListener(mCallback74)
            // A tablet in landscape gets VISIBLE (0), and any other device gets GONE (8).
            this.wishlistLink.setVisibility(if (LocaleHelper.isTablet(root.context) && LocaleHelper.isLandscape(root.context)) 0 else 8)
            // Only the after-change listener is attached. It pushes each edit into cart.couponCode
            // through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.discountCodeInput,
                null,
                null,
                null,
                this.discountCodeInputandroidTextAttrChanged
            )
            this.applyDiscountButton.setOnClickListener(mCallback73)
            this.updateCartButton.setOnClickListener(mCallback72)
            this.subtitle.setOnClickListener(mCallback66)
            this.actionButton.setOnClickListener(mCallback71)
        }
        if ((dirtyFlags and 0x11L) != 0L) {
            // The cross-sell list and its label share one visibility.
            this.bottomList.visibility = crossSellVisibility
            this.secondaryLabel.setVisibility(crossSellVisibility)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponCodeText, summaryText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, cartTotal)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountText, itemCountLabel)
            // The discount input can take focus only while the coupon is the empty string.
            this.discountCodeInput.setFocusable(isCouponEmpty)
            this.discountCodeInput.setFocusableInTouchMode(isCouponEmpty)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountCodeInput, couponCode)
            this.applyDiscountButton.setVisibility(applyDiscountVisibility)
            this.actionButton.setVisibility(actionButtonVisibility)
            this.scrollView.setVisibility(scrollViewVisibility)
        }
        // These two visibilities also update on id-46-only passes.
        if ((dirtyFlags and 0x19L) != 0L) {
            this.couponCodeText.setVisibility(couponTextVisibility)
            this.card.setVisibility(cardVisibility)
        }
        // These values were computed in the matching 0x14 block above.
        if ((dirtyFlags and 0x14L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility)
        }
    }

    /**
     * The mask is replaced with 0x10 rather than OR-ed. Since 0x10 is in every mask checked by
     * executeBindings, every block runs on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * The id comes from the ClickListener that fired; see the callback field comment for the
     * mapping.
     */
    override fun onClick(i: Int, view: View) {
        when (i) {
            // The expand icon collapses the root of the fragment's content binding and clears
            // loading.
            1 -> {
                val cartController = this.listener
                if (cartController != null) {
                    ViewHelper.collapseView(
                        cartController.fragment.contentBinding.root
                    )
                    cartController.fragment.updateLoading(false)
                }
            }
            2 -> {
                val cartController = this.listener
                if (cartController != null) {
                    // When the current screen is already the wishlist activity, it only clears
                    // loading instead of starting another one.
                    if (cartController.fragment.context is MyWishListActivity) {
                        cartController.fragment.updateLoading(false)
                        return
                    } else {
                        cartController.fragment.startActivity(
                            Intent(
                                cartController.fragment.context,
                                MyWishListActivity::class.java
                            )
                        )
                        return
                    }
                }
            }
            // The title toggles the footer. The arrow points down when the footer is hidden and up
            // when it is shown, and context!! requires the fragment to be attached.
            3 -> {
                val cartController = this.listener
                if (cartController != null) {
                    if (cartController.fragment.contentBinding.footer
                            .getVisibility() == View.VISIBLE
                    ) {
                        cartController.fragment.contentBinding.footer
                            .setVisibility(View.GONE)
                        cartController.fragment.contentBinding.title
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null, null,
                                ContextCompat.getDrawable(
                                    cartController.fragment.context!!,
                                    R.drawable.ic_down_arrow_grey_wrapper
                                ), null
                            )
                    } else {
                        cartController.fragment.contentBinding.footer
                            .setVisibility(View.VISIBLE)
                        cartController.fragment.contentBinding.title
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null, null,
                                ContextCompat.getDrawable(
                                    cartController.fragment.context!!,
                                    R.drawable.ic_up_arrow_grey_wrapper
                                ), null
                            )
                        // Only on expanding, CartHeadingRunnable is posted 200 ms later on the
                        // looper of the clicking thread.
                        Handler().postDelayed(
                            CartController.CartHeadingRunnable(cartController), 200
                        )
                    }
                }
            }
            // The apply button sends the coupon typed into the bound input with false. Case 5, the
            // action button, sends the same code with true.
            4 -> {
                val cartController = this.listener
                val cart = this.pageModel
                if (cartController != null && cart != null) {
                    cartController.applyCoupon(cart.couponCode, false)
                }
            }
            5 -> {
                val cartController = this.listener
                val cart = this.pageModel
                if (cartController != null && cart != null) {
                    cartController.applyCoupon(cart.couponCode, true)
                }
            }
            6 -> {
                val cartController = this.listener
                val cart = this.pageModel
                if (cartController != null && cart != null) {
                    // Item ids are collected in cart.items order and sent alongside cart.qtyList.
                    val jSONArray = JSONArray()
                    for (cartItem in cart.items) {
                        jSONArray.put(cartItem.itemId)
                    }
                    val qtyList = cart.qtyList

                    // Loading is turned on before the request, and UpdateCartObserver receives the
                    // outcome.
                    cartController.fragment.contentBinding.setLoading(true)

                    // This cast requires the fragment's context to be a BaseActivity.
                    val base: BaseActivity = cartController.fragment.context as BaseActivity
                    // The request runs on the io scheduler, and its result is delivered on the
                    // main thread.
                    ApiClient.getRetrofit()!!.create(ApiDetails::class.java)
                        .updateCart(
                            LocaleHelper.getAccessToken(base),
                            LocaleHelper.getQuoteId(base),
                            LocaleHelper.getStoreId(base),
                            jSONArray,
                            qtyList
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(CartController.UpdateCartObserver(cartController, cartController.fragment.context!!))
                }
            }
            // The back button only clears loading on the fragment.
            7 -> {
                val cartController = this.listener
                if (cartController != null) {
                    cartController.fragment.updateLoading(false)
                }
            }
            8 -> {
                val cartController = this.listener
                if (cartController != null) {
                    // The cart is emptied only through EmptyCartClickListener on the confirm
                    // button. Cancel goes to DismissCancelListener.
                    DialogHelper.showDialog(
                        cartController.fragment.context as BaseActivity,
                        cartController.fragment.getString(R.string.empty_shopping_cart),
                        cartController.fragment.getString(R.string.empty_shopping_cart_msg),
                        false,
                        cartController.fragment.getString(R.string.yes_empty_it),
                        CartController.EmptyCartClickListener(cartController),
                        cartController.fragment.getString(R.string.cancel),
                        com.lorvilia.mobikul.presenters.DismissCancelListener
                    )
                }
            }
            // This mirrors case 3 for the price content and subtitle, posting PriceDetailsRunnable
            // 200 ms after expanding.
            9 -> {
                val cartController = this.listener
                if (cartController != null) {
                    if (cartController.fragment.contentBinding.content
                            .getVisibility() == View.VISIBLE
                    ) {
                        cartController.fragment.contentBinding.content
                            .setVisibility(View.GONE)
                        cartController.fragment.contentBinding.subtitle
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null, null,
                                ContextCompat.getDrawable(
                                    cartController.fragment.context!!,
                                    R.drawable.ic_down_arrow_grey_wrapper
                                ), null
                            )
                    } else {
                        cartController.fragment.contentBinding.content
                            .setVisibility(View.VISIBLE)
                        cartController.fragment.contentBinding.subtitle
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null, null,
                                ContextCompat.getDrawable(
                                    cartController.fragment.context!!,
                                    R.drawable.ic_up_arrow_grey_wrapper
                                ), null
                            )
                        Handler().postDelayed(
                            CartController.PriceDetailsRunnable(cartController), 200
                        )
                    }
                }
            }
            // The checks run in order: a flagged cart item shows a long toast and stops; a
            // logged-in user goes straight to CheckoutActivity; anyone else gets the guest
            // checkout dialog.
            10 -> {
                val cartController = this.listener
                if (cartController != null) {
                    if ((cartController.fragment.contentBinding.topList
                            .getAdapter() as CartItemsRvAdapter).hasFlaggedItem()
                    ) {
                        ToastHelper.showToast(
                            cartController.fragment.context!!,
                            cartController.fragment.getString(
                                R.string.error_update_cart_to_proceed
                            ),
                            1
                        )
                        return
                    }
                    if (LocaleHelper.isLoggedIn(
                            cartController.fragment.context!!
                        )
                    ) {
                        val intent =
                            Intent(cartController.fragment.context!!, CheckoutActivity::class.java)
                        // The !! requires a page model to be set on the fragment's content
                        // binding.
                        val cart = cartController.fragment.contentBinding.pageModel
                        intent.putExtra("isVirtualCart", cart!!.isVirtual)
                        cartController.fragment.startActivity(intent)
                        return
                    }
                    val cart = cartController.fragment.contentBinding.pageModel
                    val isVirtualCart = cart!!.isVirtual
                    val isAllowedGuestCheckout = cart.isAllowedGuestCheckout
                    // The containsDownloadableProducts argument is filled from cart.isChecked.
                    val containsDownloadableProducts = cart.isChecked
                    val canGuestCheckoutDownloadable = cart.canGuestCheckoutDownloadable
                    val guestCheckoutDialog = GuestCheckoutDialog()
                    val bundle = Bundle()
                    bundle.putBoolean("isVirtualCart", isVirtualCart)
                    bundle.putBoolean("isAllowedGuestCheckout", isAllowedGuestCheckout)
                    bundle.putBoolean(
                        "containsDownloadableProducts",
                        containsDownloadableProducts
                    )
                    bundle.putBoolean("canGuestCheckoutDownloadable", canGuestCheckoutDownloadable)
                    guestCheckoutDialog.arguments = bundle
                    // The dialog is shown on the fragment's child manager under the dialog's own
                    // tag.
                    guestCheckoutDialog.show(
                        cartController.fragment.childFragmentManager,
                        guestCheckoutDialog.getTag()
                    )
                }
            }
        }
    }

    /**
     * setTag(null) clears the layout tags that mapBindings used to locate views, and setRootTag
     * links the root back to this binding. The callbacks are assigned before invalidateAll
     * schedules the first pass that attaches them.
     */
    init {
        this.expandIcon = bindings[1] as AppCompatImageView
        this.expandIcon.setTag(null as Any?)
        this.backButton = bindings[10] as AppCompatTextView
        this.backButton.setTag(null as Any?)
        this.emptyCartButton = bindings[11] as AppCompatTextView
        this.emptyCartButton.setTag(null as Any?)
        this.secondaryLabel = bindings[12] as AppCompatTextView
        this.secondaryLabel.setTag(null as Any?)
        this.couponCodeText = bindings[15] as TextView
        this.couponCodeText.setTag(null as Any?)
        this.subtotalText = bindings[17] as AppCompatTextView
        this.subtotalText.setTag(null as Any?)
        this.checkoutButton = bindings[18] as AppCompatTextView
        this.checkoutButton.setTag(null as Any?)
        this.progressBar = bindings[19] as ProgressBar
        this.progressBar.setTag(null as Any?)
        this.wishlistLink = bindings[2] as AppCompatTextView
        this.wishlistLink.setTag(null as Any?)
        this.itemCountText = bindings[4] as AppCompatTextView
        this.itemCountText.setTag(null as Any?)
        this.discountCodeInput = bindings[6] as AppCompatEditText
        this.discountCodeInput.setTag(null as Any?)
        this.applyDiscountButton = bindings[7] as AppCompatTextView
        this.applyDiscountButton.setTag(null as Any?)
        this.updateCartButton = bindings[9] as AppCompatTextView
        this.updateCartButton.setTag(null as Any?)
        this.headerContainer.setTag(null as Any?)
        this.bottomList.setTag(null as Any?)
        this.title.setTag(null as Any?)
        this.subtitle.setTag(null as Any?)
        this.card.setTag(null as Any?)
        this.actionButton.setTag(null as Any?)
        this.scrollView.setTag(null as Any?)
        setRootTag(view)
        this.mCallback69 = ClickListener(this, 7)
        this.mCallback67 = ClickListener(this, 8)
        this.mCallback65 = ClickListener(this, 1)
        this.mCallback71 = ClickListener(this, 5)
        this.mCallback72 = ClickListener(this, 6)
        this.mCallback68 = ClickListener(this, 3)
        this.mCallback73 = ClickListener(this, 4)
        this.mCallback66 = ClickListener(this, 9)
        this.mCallback74 = ClickListener(this, 2)
        this.mCallback70 = ClickListener(this, 10)
        invalidateAll()
    }

    companion object {
        /**
         * The layout includes no nested bindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // These ids carry no bound expression but still get fixed slots 20–24, which are
            // passed to the parent constructor.
            sViewsWithIds.put(R.id.cart_heading, 20)
            sViewsWithIds.put(R.id.cart_items_rv, 21)
            sViewsWithIds.put(R.id.discount_code, 22)
            sViewsWithIds.put(R.id.price_details, 23)
            sViewsWithIds.put(R.id.price_details_rv, 24)
        }
    }
}
