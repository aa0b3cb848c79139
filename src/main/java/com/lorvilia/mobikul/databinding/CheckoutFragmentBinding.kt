/*
 * Binds the checkout screen's views to two observable models and a presenter, and turns clicks
 * into address and shipping actions. Setters and observer callbacks only OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits, derives
 * texts, drawables and visibilities from the current models, and writes only the view groups whose
 * mask bits are set. Bit 1 marks the checkout model, bits 2 and 16 the selected address, bit 4 the
 * cart model, bit 8 the handler and bit 32 a full refresh. Clicks reach onAction through
 * ClickListener instances tagged 1 to 4, which read the presenter's fragment and its binding to
 * check input and start the next step.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.helpers.ViewHighlightHelper
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.SelectOption
import com.lorvilia.mobikul.checkout.ShippingMethodsResponse
import com.lorvilia.mobikul.presenters.CheckoutPresenter

/**
 * Passes the add/edit button, subtitle, root layout, card, scroll view and radio group up to
 * ScrollRadioBinding, and serves as the click handler for its own listeners.
 */
class CheckoutFragmentBinding : ScrollRadioBinding, ClickListener.ClickHandler {

    /**
     * Pending-change bits. All bits start set, but the constructor's invalidateAll then replaces
     * them with the full-refresh bit 32.
     */
    private var mDirtyFlags = -0x1L
    private val contentContainer: LinearLayoutCompat
    private val addressNameText: AppCompatTextView
    private val continueButton: AppCompatTextView
    private val addressContainer: LinearLayoutCompat
    private val addressText: AppCompatTextView
    private val arrowIcon: AppCompatImageView
    private val addressLabel: AppCompatTextView
    private val addressDivider: View
    private val shippingMethodLabel: AppCompatTextView
    /**
     * Each listener forwards to onAction with its own id, so clicks on the wired views all end up
     * in one dispatcher.
     */
    private val editAddressListener: View.OnClickListener
    private val selectAddressListener: View.OnClickListener
    private val validateListener: View.OnClickListener
    private val addressChangeListener: View.OnClickListener

    /**
     * mapBindings walks root and collects 15 view slots. The scroll view is found through
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))

    /**
     * Each slot is cast to its expected view type; a slot holding another type fails here with a
     * ClassCastException.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, objects: Array<Any?>)
            : super(bindingComponent, root, objects[6] as AppCompatTextView, objects[5] as AppCompatTextView, objects[0] as RelativeLayout, objects[11] as MaterialCardView, objects[14] as NestedScrollView, objects[10] as RadioGroup) {
        // Each mapped view's tag is reset to null once the views have been collected.
        this.addEditAddBtn.setTag(null as Any?)
        this.subtitleText.setTag(null as Any?)
        this.mainLayout.setTag(null as Any?)
        this.contentContainer = objects[1] as LinearLayoutCompat
        this.contentContainer.setTag(null as Any?)
        this.addressNameText = objects[12] as AppCompatTextView
        this.addressNameText.setTag(null as Any?)
        this.continueButton = objects[13] as AppCompatTextView
        this.continueButton.setTag(null as Any?)
        this.addressContainer = objects[2] as LinearLayoutCompat
        this.addressContainer.setTag(null as Any?)
        this.addressText = objects[3] as AppCompatTextView
        this.addressText.setTag(null as Any?)
        this.arrowIcon = objects[4] as AppCompatImageView
        this.arrowIcon.setTag(null as Any?)
        this.addressLabel = objects[7] as AppCompatTextView
        this.addressLabel.setTag(null as Any?)
        this.addressDivider = objects[8] as View
        this.addressDivider.setTag(null as Any?)
        this.shippingMethodLabel = objects[9] as AppCompatTextView
        this.shippingMethodLabel.setTag(null as Any?)
        this.card.setTag(null as Any?)
        this.shippingMethodRg.setTag(null as Any?)
        this.setRootTag(root)
        // These ids are the values onAction switches on; ids 1 and 2 lead to the same action
        // there.
        this.editAddressListener = ClickListener(this, 3)
        this.validateListener = ClickListener(this, 4)
        this.addressChangeListener = ClickListener(this, 2)
        this.selectAddressListener = ClickListener(this, 1)
        // Forces a first full bind, so every view group is filled once before any model is set.
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 32 alone is inside every mask used by executeBindings
            // (0x20, 0x21, 0x24, 0x26, 0x36), so one pass refreshes everything.
            this.mDirtyFlags = 32L
        }

        this.requestRebind()
    }

    /**
     * True while any bit still waits for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun setCheckoutModel(checkoutModel: ShippingMethodsResponse?) {
        // Slot 0 observes the checkout model, so its later property changes come back through
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, checkoutModel)
        this.mCheckoutModel = checkoutModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        this.notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setHandler(handler: CheckoutPresenter?) {
        // No observer is registered for the handler; onAction reads mHandler at click time, so a
        // new handler takes effect on the next click.
        this.mHandler = handler
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }

        this.notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setCartModel(cartModel: CheckoutData?) {
        // Slot 2 observes the cart model; executeBindings separately registers the cart's selected
        // address in slot 1.
        this.updateRegistration(2, cartModel)
        this.mCartModel = cartModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }

        this.notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Routes observer callbacks by registration slot and returns whether a rebind is needed.
     * Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onAddressInfoChanged(fieldId)
            1 -> return this.onSelectionChanged(fieldId)
            2 -> return this.onCheckoutDataChanged(fieldId)
            else -> return false
        }
    }

    /**
     * Only a whole-object change (fieldId 0) counts. It marks bit 1, which reruns the 0x21 group
     * of checkout-model views.
     */
    private fun onAddressInfoChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
    }

    /**
     * fieldId 0 marks bit 2, covered by masks 0x26 and 0x36 (button visibility and address
     * container). Field 18 marks bit 16, which only mask 0x36 contains, so it refreshes just the
     * address container's visibility and text.
     */
    private fun onSelectionChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
                return true
            }
        } else if (fieldId == 18) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16L
                return true
            }
        } else {
            return false
        }
    }

    /**
     * A whole-object change marks bit 4, which sits in 0x24, 0x26 and 0x36 and so refreshes every
     * cart-dependent view.
     */
    private fun onCheckoutDataChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
                return true
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val checkoutModel = this.mCheckoutModel
        val cartModel = this.mCartModel

        var isCheckoutModelNull = false
        var cartTotal: String? = null
        var checkoutModelVisibility = 0
        // Checkout-model group (bit 1 or 32). A null model hides the address label and divider
        // with GONE (8) and leaves the cart total text null.
        if ((dirtyFlags and 0x21L) != 0L) {
            isCheckoutModelNull = checkoutModel == null
            if ((dirtyFlags and 0x21L) != 0L) {
                if (isCheckoutModelNull) {
                    dirtyFlags = dirtyFlags or 0x8000000L or 0x20000000L or 0x2000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000000L or 0x10000000L or 0x1000000000L
                }
            }
            cartTotal = checkoutModel?.cartTotal
            checkoutModelVisibility = if (isCheckoutModelNull) 8 else 0
        }

        var addressDrawable: Drawable? = null
        var addressButtonText: String? = null
        var hasNoAddress = false
        var selectedAddress: SelectOption? = null
        var selectedAddressValue: String? = null
        var isCartModelNull = false
        var contentVisibility = 0
        var addressListVisibility = 0
        var cardVisibility = 0
        // Cart group (bit 2, 4, 16 or 32). Every value below treats a null cart model like an
        // empty one.
        if ((dirtyFlags and 0x36L) != 0L) {
            if ((dirtyFlags and 0x24L) != 0L) {
                val hasCartModel = cartModel != null
                if (hasCartModel) {
                    dirtyFlags = dirtyFlags or 0x200000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000000L
                }

                val addressList = cartModel?.shippingOptions
                cardVisibility = if (hasCartModel) 0 else 8
                // A null cart or a null list counts as size 0; for example, a shippingOptions list
                // of size 0 hides subtitleText.
                val hasAddresses = (addressList?.size ?: 0) > 0
                if ((dirtyFlags and 0x24L) != 0L) {
                    if (hasAddresses) {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    }
                }

                addressListVisibility = if (hasAddresses) 0 else 8
            }

            if ((dirtyFlags and 0x26L) != 0L) {
                // A null cart or a null hasAddress unboxes to false.
                val hasAddress = ViewDataBinding.safeUnbox(cartModel?.hasAddress ?: false)
                if ((dirtyFlags and 0x24L) != 0L) {
                    if (hasAddress) {
                        dirtyFlags = dirtyFlags or 0x80L or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L or 0x1000L
                    }
                }

                // Example: hasAddress true gives the edit drawable and the edit_address text;
                // false gives the add drawable and new_address.
                if ((dirtyFlags and 0x24L) != 0L) {
                    if (hasAddress) {
                        addressDrawable = getDrawableFromResource(this.addEditAddBtn, R.drawable.ic_edit_wrapper)
                    } else {
                        addressDrawable = getDrawableFromResource(this.addEditAddBtn, R.drawable.ic_add_wrapper)
                    }

                    if (hasAddress) {
                        addressButtonText = this.addEditAddBtn.resources.getString(R.string.edit_address)
                    } else {
                        addressButtonText = this.addEditAddBtn.resources.getString(R.string.new_address)
                    }
                }

                hasNoAddress = !hasAddress
                if ((dirtyFlags and 0x26L) != 0L) {
                    if (hasNoAddress) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
            }

            selectedAddress = cartModel?.selectedAddress
            // Re-registers slot 1 on whichever selected address the cart holds now. This drops the
            // observer on any previous object, so onSelectionChanged follows the current one.
            this.updateRegistration(1, selectedAddress)
            isCartModelNull = cartModel == null
            if ((dirtyFlags and 0x24L) != 0L) {
                if (isCartModelNull) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }

            if ((dirtyFlags and 0x36L) != 0L) {
                if (isCartModelNull) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }

            selectedAddressValue = selectedAddress?.value
            if ((dirtyFlags and 0x24L) != 0L) {
                contentVisibility = if (isCartModelNull) 8 else 0
            }
        }

        if ((dirtyFlags and 0x20L) != 0L) {
            if (LocaleHelper.getLanguageCode(this.root.context) == "ar") {
                dirtyFlags = dirtyFlags or 0x800000L
            } else {
                dirtyFlags = dirtyFlags or 0x400000L
            }
        }

        var hasShippingMethods = false
        var hasNoShippingMethods = false
        // Method counts are read only once bit 1 or 32 has set the null/non-null markers. A null
        // model or a null list counts as 0.
        if ((dirtyFlags and 0x14000000L) != 0L) {
            val shippingMethodSize = checkoutModel?.shippingMethods?.size ?: 0
            hasShippingMethods = (dirtyFlags and 0x10000000L) != 0L && shippingMethodSize != 0
            hasNoShippingMethods = (dirtyFlags and 0x4000000L) != 0L && shippingMethodSize == 0
        }

        // True only when the cart exists (marker 0x40000) but holds no selected address.
        var isSelectedAddressNull = (dirtyFlags and 0x40000L) != 0L && selectedAddress == null

        var isNewAddressSelected = false
        if ((dirtyFlags and 0x4000L) != 0L) {
            isNewAddressSelected = selectedAddress?.itemId == "new"
        }

        var addButtonVisibility = 0
        // With no address the add/edit button always shows. Otherwise it shows only when the
        // selected itemId is "new"; for example, hasAddress true with itemId "12" gives GONE.
        if ((dirtyFlags and 0x26L) != 0L) {
            if (hasNoAddress) {
                isNewAddressSelected = true
            }

            if (isNewAddressSelected) {
                dirtyFlags = dirtyFlags or 0x80000000L
            } else {
                dirtyFlags = dirtyFlags or 0x40000000L
            }

            addButtonVisibility = if (isNewAddressSelected) 0 else 8
        }

        // A null cart counts as having no selected address, which later hides the address
        // container.
        if ((dirtyFlags and 0x36L) != 0L) {
            if (isCartModelNull) {
                isSelectedAddressNull = true
            }

            if (isSelectedAddressNull) {
                dirtyFlags = dirtyFlags or 0x200000L
            } else {
                dirtyFlags = dirtyFlags or 0x100000L
            }
        } else {
            isSelectedAddressNull = false
        }

        var shippingMethodRgVisibility = 0
        var shippingLabelVisibility = 0
        // With a null checkout model both flags are forced true, so the radio group and the
        // shipping method label both become GONE.
        if ((dirtyFlags and 0x21L) != 0L) {
            if (isCheckoutModelNull) {
                hasNoShippingMethods = true
            }

            if (isCheckoutModelNull) {
                hasShippingMethods = true
            }

            if (hasNoShippingMethods) {
                dirtyFlags = dirtyFlags or 0x800L
            } else {
                dirtyFlags = dirtyFlags or 0x400L
            }

            if ((dirtyFlags and 0x21L) != 0L) {
                if (hasShippingMethods) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }

            shippingMethodRgVisibility = if (hasNoShippingMethods) 8 else 0
            shippingLabelVisibility = if (hasShippingMethods) 8 else 0
        }

        // Emptiness is checked only when a selected address exists (marker 0x100000). A null value
        // does not count as empty here.
        var isAddressTextEmpty = (dirtyFlags and 0x100000L) != 0L && selectedAddressValue != null && selectedAddressValue.isEmpty()

        var addressContainerVisibility = 0
        // The container hides when the cart is missing, no address is selected or the value is "";
        // for example, value "" gives GONE (8), while a null value keeps it visible with null
        // text.
        if ((dirtyFlags and 0x36L) != 0L) {
            if (isSelectedAddressNull) {
                isAddressTextEmpty = true
            }

            if (isAddressTextEmpty) {
                dirtyFlags = dirtyFlags or 0x800000000L
            } else {
                dirtyFlags = dirtyFlags or 0x400000000L
            }

            addressContainerVisibility = if (isAddressTextEmpty) 8 else 0
        }

        // Views are written per group, so a cart change leaves the checkout-model views untouched.
        if ((dirtyFlags and 0x24L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.addEditAddBtn, addressDrawable)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addEditAddBtn, addressButtonText)
            this.subtitleText.setVisibility(addressListVisibility)
            this.contentContainer.setVisibility(contentVisibility)
            this.card.setVisibility(cardVisibility)
        }

        // Listeners and the arrow icon depend on nothing observed, so they are set only on a full
        // refresh (bit 32).
        if ((dirtyFlags and 0x20L) != 0L) {
            this.addEditAddBtn.setOnClickListener(this.editAddressListener)
            this.subtitleText.setOnClickListener(this.addressChangeListener)
            this.continueButton.setOnClickListener(this.validateListener)
            this.addressContainer.setOnClickListener(this.selectAddressListener)
            // The arrow points towards the reading direction of the current language
            val arrowDrawableRes: Int
            if (LocaleHelper.getLanguageCode(this.root.context) == "ar") {
                arrowDrawableRes = R.drawable.ic_left_arrow_grey
            } else {
                arrowDrawableRes = R.drawable.ic_right_arrow_grey
            }

            ViewHelper.setDrawable(this.arrowIcon, getDrawableFromResource(this.arrowIcon, arrowDrawableRes))
        }

        if ((dirtyFlags and 0x26L) != 0L) {
            this.addEditAddBtn.setVisibility(addButtonVisibility)
        }

        // addressNameText shows the checkout model's cartTotal, which is null when the model is
        // null.
        if ((dirtyFlags and 0x21L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressNameText, cartTotal)
            this.addressLabel.setVisibility(checkoutModelVisibility)
            this.addressDivider.setVisibility(checkoutModelVisibility)
            this.shippingMethodLabel.setVisibility(shippingLabelVisibility)
            this.shippingMethodRg.setVisibility(shippingMethodRgVisibility)
        }

        if ((dirtyFlags and 0x36L) != 0L) {
            // ViewHelper.setText receives the raw value, which may be null.
            this.addressContainer.setVisibility(addressContainerVisibility)
            ViewHelper.setText(this.addressText, selectedAddressValue)
        }
    }

    /**
     * Dispatches clicks by listener id. With no handler set, every click does nothing.
     */
    override fun onAction(id: Int, view: View?) {
        when (id) {
            // The address container (id 1) and the subtitle (id 2) both open the presenter's
            // address selection.
            1, 2 -> {
                val handler = this.mHandler
                if (handler != null) {
                    handler.onAddressClick()
                    return
                }
            }
            3 -> {
                val handler = this.mHandler
                if (handler != null) {
                    // Passes the cart's current address as a Parcelable extra named addressData
                    // and starts the editor for a result with request code 1008. A null cart model
                    // in the fragment's binding throws NullPointerException at the !! below.
                    val intent = Intent(handler.mFragmentContext.context, AddEditAddressActivity::class.java)
                    val cartModel = handler.mFragmentContext.mContentViewBinding.cartModel!!
                    intent.putExtra("addressData", cartModel.address as Parcelable)
                    handler.mFragmentContext.startActivityForResult(intent, 1008)
                }
            }
            4 -> {
                val handler = this.mHandler
                if (handler != null) {
                    // Checks run in order. An address whose itemId is "0" stops first, with a
                    // toast, a highlight on the add/edit button and a scroll to the top. A blank
                    // shipping method stops second, highlighting the radio group and scrolling to
                    // the scroll view's bottom coordinate.
                    if (handler.mFragmentContext.mContentViewBinding.cartModel!!.selectedAddress.itemId == "0") {
                        ToastHelper.showToast(handler.mFragmentContext.context!!, handler.mFragmentContext.getString(R.string.shipping_address_select_error), 1)
                        ViewHighlightHelper.highlightView(handler.mFragmentContext.context!!, handler.mFragmentContext.mContentViewBinding.addEditAddBtn)
                        handler.mFragmentContext.mContentViewBinding.scrollView.smoothScrollTo(0, 0)
                        return
                    }

                    if (handler.mFragmentContext.mContentViewBinding.cartModel!!.selectedShippingMethod.isBlank()) {
                        ToastHelper.showToast(handler.mFragmentContext.context!!, handler.mFragmentContext.getString(R.string.shipping_method_select_error), 1)
                        ViewHighlightHelper.highlightView(handler.mFragmentContext.context!!, handler.mFragmentContext.mContentViewBinding.shippingMethodRg)
                        handler.mFragmentContext.mContentViewBinding.scrollView.smoothScrollTo(0, handler.mFragmentContext.mContentViewBinding.scrollView.bottom)
                        return
                    }

                    // The fragment's context must be a CheckoutActivity; any other host fails this
                    // cast. The activity receives the chosen method and the cart model only after
                    // both checks pass.
                    val checkoutActivity = handler.mFragmentContext.context as CheckoutActivity
                    val cartModel = handler.mFragmentContext.mContentViewBinding.cartModel!!
                    checkoutActivity.showShippingMethod(cartModel.selectedShippingMethod, handler.mFragmentContext.mContentViewBinding.cartModel)
                    return
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Only the scroll view is located by id. mapBindings puts it in slot 14, which the
         * constructor passes to the superclass as the scroll view.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scroll_view, 14)
        }
    }
}
