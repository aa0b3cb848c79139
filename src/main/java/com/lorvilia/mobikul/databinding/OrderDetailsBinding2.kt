/*
 * Binds an order record to the order details screen and routes taps on its views to handler
 * actions. Each setter stores one of three inputs (handlers, a pending flag, the order), sets a
 * bit in dirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits,
 * clears them and updates only the views whose inputs changed. Bit 0x8 marks a full rebind and is
 * the only time click listeners are attached; 0x1 marks the order and 0x4 the pending flag, while
 * the handlers are read only when a click arrives. handleClick maps the source id each
 * ClickListener carries to dialling, chat, delivery tracking, a full-size image or the handlers'
 * action callback.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.DeliveryChatActivity
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.fragments.DeliveryTrackingFragment
import com.lorvilia.mobikul.fragments.FullImageDialog
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.models.OrderDetail
import com.lorvilia.mobikul.presenters.OrderDetailsHandlers
import org.jsoup.parser.Parser

/**
 * Receives 30 view slots from mapBindings and hands nine of them to the superclass fields, keeping
 * the rest below. Each slot index must match the layout's binding tag or the id registered in
 * sViewsWithIds, or the casts here and in init fail.
 */
class OrderDetailsBinding2 private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : ShippingDetailsBinding(
        bindingComponent, root,
        bindings[11] as TextView,
        bindings[12] as TextView,
        bindings[10] as AppCompatTextView,
        bindings[29] as AppCompatTextView,
        bindings[27] as RecyclerView,
        bindings[28] as RecyclerView,
        bindings[13] as TextView,
        bindings[9] as AppCompatImageView,
        bindings[8] as MaterialCardView
), ClickListener.ClickHandler {

    private val trackLayout: RelativeLayout

    private val orderTitleText: AppCompatTextView

    private val otpLayout: LinearLayout

    private val reorderButton: Button

    private val trackButton: Button

    private val deliveryBoyNameText: AppCompatTextView

    private val deliveryBoyPhoneText: AppCompatTextView

    private val deliveryBoyAddressText: AppCompatTextView

    private val customerAddressText: AppCompatTextView

    private val adminAddressText: AppCompatTextView

    private val adminLatText: AppCompatTextView

    private val adminLngText: AppCompatTextView

    private val customerLatText: AppCompatTextView

    private val customerLngText: AppCompatTextView

    private val chatLayout: RelativeLayout

    private val loadingProgress: ProgressBar

    private val itemCountText: AppCompatTextView

    private val itemsOrderedText: AppCompatTextView

    private val totalsLayout: LinearLayoutCompat

    private val paymentText: AppCompatTextView

    private val cancelLayout: RelativeLayout

    /**
     * There are five ClickListener instances, one for each source id from 1 to 5. Each routes back
     * to handleClick, which chooses the action by that id, not by the field that holds the
     * listener.
     */
    private val trackClickListener: View.OnClickListener

    private val reorderClickListener: View.OnClickListener

    private val callClickListener: View.OnClickListener

    private val chatClickListener: View.OnClickListener

    private val imageClickListener: View.OnClickListener

    /**
     * Bits of pending work: 0x1 order, 0x2 handlers, 0x4 pending flag, 0x8 full rebind. It starts
     * at -1 (all bits set) until init replaces it with 0x8 through invalidateAll.
     */
    private var dirtyFlags: Long = -1

    /**
     * mapBindings walks root and fills an array of 30 slots, finding views by their binding tags
     * or through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds)
    )

    init {
        // Clearing the tag on each bound view removes the marker the layout carried for
        // mapBindings.
        deliveryBoyContactText.setTag(null)
        vehicleNumberText.setTag(null)
        deliveryBoyNameView.setTag(null)
        trackLayout = bindings[0] as RelativeLayout
        trackLayout.setTag(null)
        orderTitleText = bindings[1] as AppCompatTextView
        orderTitleText.setTag(null)
        otpLayout = bindings[14] as LinearLayout
        otpLayout.setTag(null)
        reorderButton = bindings[15] as Button
        reorderButton.setTag(null)
        trackButton = bindings[16] as Button
        trackButton.setTag(null)
        deliveryBoyNameText = bindings[17] as AppCompatTextView
        deliveryBoyNameText.setTag(null)
        deliveryBoyPhoneText = bindings[18] as AppCompatTextView
        deliveryBoyPhoneText.setTag(null)
        deliveryBoyAddressText = bindings[19] as AppCompatTextView
        deliveryBoyAddressText.setTag(null)
        customerAddressText = bindings[2] as AppCompatTextView
        customerAddressText.setTag(null)
        adminAddressText = bindings[20] as AppCompatTextView
        adminAddressText.setTag(null)
        adminLatText = bindings[21] as AppCompatTextView
        adminLatText.setTag(null)
        adminLngText = bindings[22] as AppCompatTextView
        adminLngText.setTag(null)
        customerLatText = bindings[23] as AppCompatTextView
        customerLatText.setTag(null)
        customerLngText = bindings[24] as AppCompatTextView
        customerLngText.setTag(null)
        chatLayout = bindings[25] as RelativeLayout
        chatLayout.setTag(null)
        loadingProgress = bindings[26] as ProgressBar
        loadingProgress.setTag(null)
        itemCountText = bindings[3] as AppCompatTextView
        itemCountText.setTag(null)
        itemsOrderedText = bindings[4] as AppCompatTextView
        itemsOrderedText.setTag(null)
        totalsLayout = bindings[5] as LinearLayoutCompat
        totalsLayout.setTag(null)
        paymentText = bindings[6] as AppCompatTextView
        paymentText.setTag(null)
        cancelLayout = bindings[7] as RelativeLayout
        cancelLayout.setTag(null)
        otpText.setTag(null)
        deliveryBoyImageView.setTag(null)
        deliveryBoyImageCard.setTag(null)
        // Links this binding to root, after which the listeners are built and the first full
        // rebind is requested.
        setRootTag(root)
        // The ids decide the action, not the field names: trackClickListener carries 5, which
        // handleClick sends to onActionClick, while callClickListener carries 4, the tracking
        // case.
        trackClickListener = ClickListener(this, 5)
        reorderClickListener = ClickListener(this, 2)
        callClickListener = ClickListener(this, 4)
        chatClickListener = ClickListener(this, 3)
        imageClickListener = ClickListener(this, 1)
        // Marks a full rebind so the first executeBindings attaches every listener and fills every
        // view.
        invalidateAll()
    }

    /**
     * Replaces the flags rather than ORing them in, because 0x8 alone already satisfies both the
     * order mask (9) and the pending mask (0xc) in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Returns true while any bit is set, including 0x2 alone, although that bit updates no view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the handlers read by handleClick. Bit 0x2 is tested by no mask in executeBindings, so
     * new handlers change no view and take effect on the next click.
     */
    override fun setAddress(handlers: OrderDetailsHandlers?) {
        this.address = handlers
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Bit 0x4 drives only the progress bar's visibility; a null value is treated as false.
     */
    override fun setPending(pending: Boolean?) {
        this.pending = pending
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * updateRegistration observes the new order in local slot 0, replacing any earlier
     * registration in that slot, so later change notifications from it reach onFieldChange.
     */
    override fun setShipment(shipment: OrderDetail?) {
        updateRegistration(0, shipment)
        this.shipment = shipment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Only slot 0, the order, is observed, so any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeOrder(fieldId)
    }

    /**
     * Only a change reported with fieldId 0 marks the order dirty and returns true. Any other
     * fieldId returns false and schedules nothing, so a notification about a single order property
     * does not refresh the views.
     */
    private fun onChangeOrder(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Runs the scheduled rebind. It copies dirtyFlags under the lock and clears the field, so a
     * setter called meanwhile sets fresh bits for the next pass. The local copy then gathers extra
     * bits recording branch results; these are never written back to the field.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Both values are read after the lock is released, so they reflect the latest setter even
        // if that setter's bit landed after the snapshot.
        val pending = pending
        val order = shipment

        // Bits 0x4 and 0x8: pending state changed or full rebind
        val pendingFlags = dirtyFlags and 0xcL
        var progressVisibility: Int
        if (pendingFlags != 0L) {
            // safeUnbox turns null into false. So a missing pending value gives 8 (View.GONE), and
            // true gives 0 (View.VISIBLE).
            val isPending = ViewDataBinding.safeUnbox(pending)
            if (pendingFlags != 0L) {
                if (isPending) {
                    dirtyFlags = dirtyFlags or 0x8000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000000L
                }
            }
            progressVisibility = if (!isPending) 8 else 0
        } else {
            progressVisibility = 0
        }

        // Bits 0x1 and 0x8: order data changed or full rebind
        val shipmentFlags = dirtyFlags and 9L
        // These defaults hold when the order is null: texts stay null, visibilities stay 0
        // (visible), and later steps treat the missing delivery boy name as empty.
        var customerAddress: String? = null
        var deliveryBoyNameMissing = false
        var isDeliveryAssigned = false
        var isComplete = false
        var orderedItemsLabel: String? = null
        var customerAddressVisibility = 0
        var otpLabel: String? = null
        var status: String? = null
        var actionVisibility = 0
        var shippingMethodVisibility = 0
        var deliveryBoyImage: String? = null
        var vehicleNumber: String? = null
        var deliveryBoyName: String? = null
        var orderDate: String? = null
        var billingAddress: String? = null
        var otpVisibility = 0
        var contactNumber: String? = null
        var shippingMethod: String? = null
        var paymentMethod: String? = null
        var statusLabel: String? = null
        var orderTitle: String? = null
        var billingAddressVisibility = 0
        var paymentMethodVisibility = 0
        if (shipmentFlags != 0L) {
            var isActionAvailable = false
            var orderId: String? = null
            var otp: String? = null
            // A null order leaves every field null and every flag false. For example, isComplete
            // stays false because null is not "complete", so the OTP row stays visible.
            if (order != null) {
                paymentMethod = order.paymentMethod
                shippingMethod = order.shippingMethod
                deliveryBoyImage = order.avatar
                statusLabel = order.statusLabel
                vehicleNumber = order.vehicleNumber
                isActionAvailable = order.canReorder
                orderId = order.incrementId
                deliveryBoyName = order.name
                isDeliveryAssigned = order.eligibleForDeliveryBoy
                orderDate = order.orderDate
                billingAddress = order.billingAddress
                contactNumber = order.mobile
                otp = order.otp
                customerAddress = order.shippingAddress
                status = order.state
            }
            if (shipmentFlags != 0L) {
                if (isActionAvailable) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }
            if ((dirtyFlags and 9L) != 0L) {
                if (isDeliveryAssigned) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            // The predicate trims every character up to and including the space, so control
            // characters count as blank; null stays null.
            val paymentMethodTrimmed = paymentMethod?.trim { it <= ' ' }
            val shippingMethodTrimmed = shippingMethod?.trim { it <= ' ' }
            // The action row needs both canReorder and LocaleHelper.isActionEnabled for the root's
            // context. When canReorder is false, the helper is not called.
            val actionEnabled = if (isActionAvailable) {
                LocaleHelper.isActionEnabled(root.context)
            } else {
                false
            }
            orderTitle = orderTitleText.resources.getString(R.string.order_x, orderId)
            deliveryBoyNameMissing = deliveryBoyName == null
            otpLabel = otpText.resources.getString(R.string.otp_x, otp)
            if ((dirtyFlags and 9L) != 0L) {
                if (actionEnabled) {
                    dirtyFlags = dirtyFlags or 0x20000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000000L
                }
            }
            if ((dirtyFlags and 9L) != 0L) {
                if (deliveryBoyNameMissing) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            val billingAddressTrimmed = billingAddress?.trim { it <= ' ' }
            val items = order?.orderData?.items
            val customerAddressTrimmed = customerAddress?.trim { it <= ' ' }
            // This is an exact, case-sensitive match on the state string. It hides the OTP row and
            // suppresses the delivery layout below.
            isComplete = status == "complete"
            if ((dirtyFlags and 9L) != 0L) {
                if (isComplete) {
                    dirtyFlags = dirtyFlags or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
            }
            // A null method gives false here, so its rows stay visible with null HTML; only an
            // empty or blank value hides them. Example: " \n" trims to "", giving 8 (View.GONE).
            val paymentMethodEmpty = paymentMethodTrimmed?.isEmpty() ?: false
            if ((dirtyFlags and 9L) != 0L) {
                if (paymentMethodEmpty) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
            val shippingMethodEmpty = shippingMethodTrimmed?.isEmpty() ?: false
            if ((dirtyFlags and 9L) != 0L) {
                if (shippingMethodEmpty) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            // This visibility is applied to chatLayout, the view that carries listener id 5.
            actionVisibility = if (actionEnabled) 0 else 8
            otpVisibility = if (isComplete) 8 else 0
            val billingAddressEmpty = billingAddressTrimmed?.isEmpty() ?: false
            if ((dirtyFlags and 9L) != 0L) {
                if (billingAddressEmpty) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            // A null order, order data or item list gives 0 for the items-ordered label.
            val itemCount = items?.size ?: 0
            val customerAddressEmpty = customerAddressTrimmed?.isEmpty() ?: false
            if ((dirtyFlags and 9L) != 0L) {
                if (customerAddressEmpty) {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
            paymentMethodVisibility = if (paymentMethodEmpty) 8 else 0
            shippingMethodVisibility = if (shippingMethodEmpty) 8 else 0
            billingAddressVisibility = if (billingAddressEmpty) 8 else 0
            orderedItemsLabel = itemsOrderedText.resources.getString(R.string.x_items_ordered, itemCount)
            customerAddressVisibility = if (customerAddressEmpty) 8 else 0
        }

        // Bit 0x800 is set in this pass only when the order was bound with eligibleForDeliveryBoy
        // true. So delivery details show only for an assigned order that is not complete.
        var showDeliveryDetails = (dirtyFlags and 0x800L) != 0L && !isComplete
        // Bit 0x10000 means the name was non-null. isEmpty does not trim, so a name made only of
        // spaces counts as present.
        var deliveryBoyNameEmpty = if ((dirtyFlags and 0x10000L) != 0L && deliveryBoyName != null) {
            deliveryBoyName.isEmpty()
        } else {
            false
        }
        val bindingFlags = dirtyFlags and 9L
        var deliveryLayoutVisibility: Int
        var noDeliveryBoyVisibility: Int
        var deliveryBoyVisibility: Int
        // Combines the results: showDeliveryDetails is forced false when no delivery boy is
        // assigned, and a null name counts as empty. Example: eligible true, state "processing"
        // and name "" make the delivery layout visible, the no-delivery-boy view visible and the
        // delivery boy view gone.
        if (bindingFlags != 0L) {
            if (!isDeliveryAssigned) {
                showDeliveryDetails = false
            }
            if (deliveryBoyNameMissing) {
                deliveryBoyNameEmpty = true
            }
            if (bindingFlags != 0L) {
                if (showDeliveryDetails) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }
            if ((dirtyFlags and 9L) != 0L) {
                if (deliveryBoyNameEmpty) {
                    dirtyFlags = dirtyFlags or 0x80L or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L or 0x1000L
                }
            }
            deliveryLayoutVisibility = if (showDeliveryDetails) 0 else 8
            noDeliveryBoyVisibility = if (deliveryBoyNameEmpty) 0 else 8
            deliveryBoyVisibility = if (deliveryBoyNameEmpty) 8 else 0
        } else {
            // These values are only defaults; they reach views only under mask 9, which this
            // branch excludes.
            noDeliveryBoyVisibility = 0
            deliveryLayoutVisibility = 0
            deliveryBoyVisibility = 0
        }

        // Listeners are attached only on a full rebind, which init triggers once. The contact text
        // gets id 2 (dial), reorderButton id 3 (chat), trackButton id 4 (tracking), chatLayout id
        // 5 (action) and the image card id 1 (full image).
        if ((dirtyFlags and 8L) != 0L) {
            deliveryBoyContactText.setOnClickListener(reorderClickListener)
            reorderButton.setOnClickListener(chatClickListener)
            trackButton.setOnClickListener(callClickListener)
            chatLayout.setOnClickListener(trackClickListener)
            deliveryBoyImageCard.setOnClickListener(imageClickListener)
        }
        // Views are filled by slot, and the data does not always follow their names. For example,
        // customerAddressText gets orderDate, deliveryBoyPhoneText gets the shipping address as
        // HTML, and itemCountText gets the status label coloured by state.
        if ((dirtyFlags and 9L) != 0L) {
            TextViewBindingAdapter.setText(deliveryBoyContactText, contactNumber)
            TextViewBindingAdapter.setText(vehicleNumberText, vehicleNumber)
            TextViewBindingAdapter.setText(deliveryBoyNameView, deliveryBoyName)
            TextViewBindingAdapter.setText(orderTitleText, orderTitle)
            otpLayout.visibility = otpVisibility
            // Label and value rows share one visibility, so a blank shipping address hides both
            // deliveryBoyNameText and deliveryBoyPhoneText.
            deliveryBoyNameText.visibility = customerAddressVisibility
            deliveryBoyPhoneText.visibility = customerAddressVisibility
            ViewHelper.setHtmlText(deliveryBoyPhoneText, customerAddress)
            deliveryBoyAddressText.visibility = shippingMethodVisibility
            TextViewBindingAdapter.setText(customerAddressText, orderDate)
            adminAddressText.visibility = shippingMethodVisibility
            ViewHelper.setHtmlText(adminAddressText, shippingMethod)
            adminLatText.visibility = billingAddressVisibility
            adminLngText.visibility = billingAddressVisibility
            ViewHelper.setHtmlText(adminLngText, billingAddress)
            customerLatText.visibility = paymentMethodVisibility
            customerLngText.visibility = paymentMethodVisibility
            ViewHelper.setHtmlText(customerLngText, paymentMethod)
            chatLayout.visibility = actionVisibility
            TextViewBindingAdapter.setText(itemCountText, statusLabel)
            ViewHelper.setOrderStatusColor(itemCountText, status)
            TextViewBindingAdapter.setText(itemsOrderedText, orderedItemsLabel)
            // totalsLayout follows showDeliveryDetails. paymentText and cancelLayout always take
            // opposite visibilities, driven by whether the delivery boy name is empty.
            totalsLayout.visibility = deliveryLayoutVisibility
            paymentText.visibility = noDeliveryBoyVisibility
            cancelLayout.visibility = deliveryBoyVisibility
            TextViewBindingAdapter.setText(otpText, otpLabel)
            // The avatar URL is passed to ViewHelper.loadImage even when it is null.
            ViewHelper.loadImage(deliveryBoyImageView, deliveryBoyImage, null)
        }
        // The progress bar changes only when the snapshot holds the pending bit or a full rebind.
        if ((0xcL and dirtyFlags) != 0L) {
            loadingProgress.visibility = progressVisibility
        }
    }

    /**
     * Dispatches by the id each ClickListener was built with. Every case reads address at click
     * time and does nothing while it is null.
     */
    override fun handleClick(sourceId: Int, view: View) {
        when (sourceId) {
            // Shows the full-size avatar. It needs both handlers and order, and the fragment
            // context must belong to a BaseActivity for the cast to succeed.
            1 -> {
                val handler = address
                val data = shipment
                if (handler != null && data != null) {
                    val imageUrl = data.avatar
                    val dialog = FullImageDialog.newInstance(imageUrl)
                    dialog.show((handler.fragmentContext.context as BaseActivity).supportFragmentManager,
                            FullImageDialog::class.java.simpleName)
                }
            }
            2 -> {
                val handler = address
                val data = shipment
                if (handler != null && data != null) {
                    val contactNumber = data.mobile
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    val intent = Intent("android.intent.action.DIAL")
                    intent.data = Uri.parse("tel:$contactNumber")
                    handler.fragmentContext.startActivity(intent)
                }
            }
            // Opens chat as a customer. It needs no order, only handlers whose fragment is
            // attached, because each context!! throws when the context is null.
            3 -> {
                val handler = address
                if (handler != null) {
                    val context = handler.fragmentContext.context!!
                    val intent = Intent(context, DeliveryChatActivity::class.java)
                    intent.putExtra("accountType", "customer")
                    intent.putExtra("userId", LocaleHelper.getCustomerId(handler.fragmentContext.context!!))
                    handler.fragmentContext.context!!.startActivity(intent)
                }
            }
            4 -> {
                val handler = address
                val data = shipment
                if (handler != null && data != null) {
                    val deliveryBoyId = data.deliveryBoyId
                    val isPicked = data.picked
                    val adminAddress = data.adminAddress
                    val adminLatitude = data.adminLat
                    val adminLongitude = data.adminLong
                    val customerAddress = data.shippingAddress
                    // All four values must be non-empty, and the coordinates stay strings. If any
                    // is null or empty, the user gets a toast instead of the tracking screen.
                    if (!adminAddress.isNullOrEmpty() && !adminLatitude.isNullOrEmpty()
                            && !adminLongitude.isNullOrEmpty() && !customerAddress.isNullOrEmpty()) {
                        // The cast requires the hosting activity to be an OrderDetailsActivity.
                        val transaction = (handler.fragmentContext.context as OrderDetailsActivity)
                                .supportFragmentManager.beginTransaction()
                        // Addresses may contain HTML markup; only their plain text is passed on
                        val adminAddressText = Parser.parse(adminAddress, "").text()
                        val customerAddressText = Parser.parse(customerAddress, "").text()
                        // Arguments travel in a Bundle under fixed string keys. Renaming a key
                        // here means changing whatever reads it, and deliveryBoyId may be null.
                        val fragment = DeliveryTrackingFragment()
                        val bundle = Bundle()
                        bundle.putString("deliveryBoyId", deliveryBoyId)
                        bundle.putBoolean("isPicked", isPicked)
                        bundle.putString("adminAddress", adminAddressText)
                        bundle.putString("adminLatitude", adminLatitude)
                        bundle.putString("adminLongitude", adminLongitude)
                        bundle.putString("customerAddress", customerAddressText)
                        fragment.arguments = bundle
                        // The fragment is added over android.R.id.content, on top of the current
                        // screen, and the back-stack entry lets Back remove it again.
                        transaction.add(android.R.id.content, fragment, DeliveryTrackingFragment::class.java.simpleName)
                        transaction.a()
                        transaction.addToBackStack(DeliveryTrackingFragment::class.java.simpleName)
                        transaction.commit()
                    } else {
                        // Uses the fragment's context, so it too requires an attached fragment.
                        val context = handler.fragmentContext.context!!
                        val message = handler.fragmentContext.getString(R.string.unable_to_track_delivery_boy)
                        ToastHelper.showToast(context, message, 1)
                    }
                }
            }
            // Delegates to the handlers' onActionClick and needs no order.
            5 -> {
                val handler = address
                if (handler != null) {
                    handler.onActionClick()
                }
            }
        }
    }

    /**
     * sIncludes is null, so mapBindings maps no included layouts.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Views with an id but no binding expression are mapped to slots 27 to 29, which the
         * constructor passes to the superclass. All other slots are found by their binding tags.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.order_items_rv, 27)
            sViewsWithIds.put(R.id.order_totals_rv, 28)
            sViewsWithIds.put(R.id.order_details_reorder_btn, 29)
        }
    }
}
