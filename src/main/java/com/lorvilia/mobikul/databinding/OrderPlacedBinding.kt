/*
 * Binds the order confirmation screen to an OrderDetails model: the e-mail and the order id are
 * formatted into two text views, and a card is shown only when the model allows account creation.
 * The model is registered as observable slot 0, so its change notifications set dirty bit 0x1 just
 * as its setter does. setHandler sets 0x2 and invalidateAll sets 0x4, and executeBindings applies
 * only the dirty parts. Three click callbacks go through onClick, which opens order details,
 * returns home, or shows an OrderPlacedFragment dialog.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.hardwood4pro.android.BR
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.activities.OrderPlacedActivity
import com.lorvilia.mobikul.fragments.OrderPlacedFragment
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.presenters.EmptyMarkerOne

class OrderPlacedBinding : ActionButtonsBinding, ClickListener.ClickHandler {
    /**
     * -1 marks everything dirty until invalidateAll in the constructor narrows it to 0x4.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayoutCompat
    private val viewDetailsButton: AppCompatButton
    private val orderCardView: CardView
    /**
     * The ids 1-3 tell onClick the source: 1 is the footer text, 2 the view details button and 3
     * the primary button.
     */
    private val mCallback3: View.OnClickListener
    private val mCallback2: View.OnClickListener
    private val mCallback1: View.OnClickListener

    /**
     * mapBindings fills 7 slots. Slot 6 comes from the msg id and the others come from layout
     * tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)) {}

    /**
     * Slot 6 is passed up but its tag is left alone, because it was found by id rather than by a
     * binding tag.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>) : super(bindingComponent, root, bindings!![5] as AppCompatButton, bindings!![4] as AppCompatTextView, bindings!![6] as AppCompatTextView, bindings!![1] as AppCompatTextView) {
        primaryButton!!.tag = null
        titleText!!.tag = null
        mboundView0 = bindings!![0] as LinearLayoutCompat
        mboundView0.tag = null
        viewDetailsButton = bindings!![2] as AppCompatButton
        viewDetailsButton.tag = null
        orderCardView = bindings!![3] as CardView
        orderCardView.tag = null
        footerText!!.tag = null
        setRootTag(root)
        // listeners
        mCallback3 = ClickListener(this, 3)
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setHandler(handler: EmptyMarkerOne?) {
        mHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.handler)
        super.requestRebind()
    }

    override fun setCustomerHandler(Model: OrderDetails?) {
        // Registering the model in slot 0 makes its property changes arrive at onFieldChange with
        // localFieldId 0. Passing null drops that registration.
        updateRegistration(0, Model)
        mCustomerHandler = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.Model)
        super.requestRebind()
    }

    /**
     * Only slot 0, the order model, is observed; any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeOrderResponseModel(`object`, fieldId)
            else -> false
        }
    }

    private fun onChangeOrderResponseModel(OrderResponseModelObj: Any?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-object notification. Only that marks bit 0x1 and returns true;
        // property-specific ids are ignored.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The model is read once, so the whole pass works from one reference.
        val orderResponseModel = mCustomerHandler
        var orderIdText: String? = null
        var orderCardViewVisibility = 0
        var emailText: String? = null
        // Runs on a model change (0x1) or a full refresh (0x4).
        if ((dirtyFlags and 0x5L) != 0L) {
            var orderResponseModelShowCreateAccountLink = false
            var orderResponseModelEmail: String? = null
            // With a null model, both strings are formatted with null arguments and the card is
            // hidden.
            if (orderResponseModel != null) {
                // read orderResponseModel.incrementId
                orderIdText = orderResponseModel.incrementId
                // read orderResponseModel.showCreateAccountLink
                orderResponseModelShowCreateAccountLink = orderResponseModel.showCreateAccountLink
                // read orderResponseModel.email
                orderResponseModelEmail = orderResponseModel.email
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                if (orderResponseModelShowCreateAccountLink) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            // Example: an incrementId of 100 fills 100 into the your_order_id_is_x string, which
            // is shown in footerText. The e-mail goes into email_address_x for titleText.
            orderIdText = footerText!!.resources.getString(R.string.your_order_id_is_x, orderIdText)
            // The card is visible only when showCreateAccountLink is true.
            orderCardViewVisibility = if (orderResponseModelShowCreateAccountLink) View.VISIBLE else View.GONE
            emailText = titleText!!.resources.getString(R.string.email_address_x, orderResponseModelEmail)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // The listeners never change, so they are attached only on a full refresh.
            primaryButton!!.setOnClickListener(mCallback3)
            viewDetailsButton.setOnClickListener(mCallback2)
            footerText!!.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(titleText!!, emailText)
            orderCardView.visibility = orderCardViewVisibility
            TextViewBindingAdapter.setText(footerText!!, orderIdText)
        }
    }

    /**
     * viewId is the id given to each ClickListener in the constructor.
     */
    override fun onClick(viewId: Int, view: View?) {
        when(viewId) {
            1 -> {
                val handler = mHandler
                val model = mCustomerHandler
                // Needs both the handler and the model, and passes the order's incrementId to
                // OrderDetailsActivity.
                if (handler != null && model != null) {
                    val intent = Intent(view!!.context, OrderDetailsActivity::class.java)
                    intent.putExtra("incrementId", model.incrementId)
                    view.context.startActivity(intent)
                }
            }
            2 -> {
                if (mHandler != null) {
                    val intent = Intent(view!!.context, HomeActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK clears the existing back stack, so
                    // HomeActivity becomes the root of a fresh task.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    view.context.startActivity(intent)
                }
            }
            3 -> {
                val handler = mHandler
                val model = mCustomerHandler
                // Only the handler is checked, so a null model is still put into the bundle.
                if (handler != null) {
                    val dialog = OrderPlacedFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("saveOrderResponse", model)
                    dialog.arguments = bundle
                    // The view's context must be an OrderPlacedActivity, or the cast throws.
                    dialog.show((view!!.context as OrderPlacedActivity).supportFragmentManager, dialog.tag)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // Only the msg view is found by id, and it goes into slot 6.
            sViewsWithIds.put(R.id.msg, 6)
        }
    }
}
