/*
 * Binds a quantity picker view whose five text options and one custom-quantity area all route
 * their clicks back into this binding. The constructor maps seven views from the inflated root,
 * wraps each clickable one in a ClickListener carrying a case number, and calls invalidateAll so
 * the first executeBindings attaches those listeners. setProduct stores the QtyPopupUpdater, which
 * handleClick reads at click time, so a later product change needs no new listeners. Clicks 1 to 5
 * pass a fixed string resource to updateQuantity, while click 6 closes the popup window and opens
 * a dialog for typing a quantity.
 */
package com.lorvilia.mobikul.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.DialogHelper.DialogCompanion.ApplyQuantityClickListener
import com.lorvilia.mobikul.helpers.DialogHelper.DialogCompanion.DismissDialogClickListener
import com.lorvilia.mobikul.presenters.QtyPopupUpdater

class CartItemBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    QtyPopupBinding(bindingComponent, root), ClickListener.ClickHandler {

    /**
     * Bit 0x1 marks a new product and bit 0x2 marks a full invalidation; starting at -1 keeps
     * every bit set until the first executeBindings clears them.
     */
    private var mDirtyFlags: Long = -1
    private val container: LinearLayout
    private val firstClickListener: ClickListener
    private val secondClickListener: ClickListener
    private val fifthClickListener: ClickListener
    private val qtyClickListener: ClickListener
    private val thirdClickListener: ClickListener
    private val fourthClickListener: ClickListener
    private val firstText: TextView
    private val secondText: TextView
    private val thirdText: TextView
    private val fourthText: TextView
    private val fifthText: TextView
    private val qtyLayout: RelativeLayout

    /**
     * Slots 0 to 6 of os come from mapBindings in the order the layout tags them; clearing each
     * tag after the cast removes the binding marker from the view.
     */
    init {
        container = os[0] as LinearLayout
        container.setTag(null)
        firstText = os[1] as TextView
        firstText.setTag(null)
        secondText = os[2] as TextView
        secondText.setTag(null)
        thirdText = os[3] as TextView
        thirdText.setTag(null)
        fourthText = os[4] as TextView
        fourthText.setTag(null)
        fifthText = os[5] as TextView
        fifthText.setTag(null)
        qtyLayout = os[6] as RelativeLayout
        qtyLayout.setTag(null)
        setRootTag(root)
        // Each number here must match the branch of handleClick that should run for that view; for
        // example, the listener built with 6 is attached to qtyLayout and opens the entry dialog.
        firstClickListener = ClickListener(this, 1)
        secondClickListener = ClickListener(this, 2)
        fifthClickListener = ClickListener(this, 5)
        qtyClickListener = ClickListener(this, 6)
        thirdClickListener = ClickListener(this, 3)
        fourthClickListener = ClickListener(this, 4)
        invalidateAll()
    }

    /**
     * Asks mapBindings for seven slots with no included layouts and no id lookups, then hands the
     * array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites the flags rather than ORing them, so a pending product bit is
            // replaced; executeBindings only tests 0x2 in any case.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Sets bit 0x1 and requests a rebind, but no view reads product during binding, so the new
     * value takes effect only on the next click.
     */
    override fun setProduct(product: QtyPopupUpdater?) {
        this.product = product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // The flags are read and reset under the same lock, so a setter that runs meanwhile sets
        // bits for the next pass and they are not lost.
        val dirtyFlags: Long = synchronized(this) {
            val d: Long = mDirtyFlags
            mDirtyFlags = 0
            d
        }
        // Listeners are attached only on a full invalidation; because the listener objects are
        // fixed and read product lazily, attaching them once is enough.
        if ((dirtyFlags and 0x2L) != 0L) {
            firstText.setOnClickListener(firstClickListener)
            secondText.setOnClickListener(secondClickListener)
            thirdText.setOnClickListener(thirdClickListener)
            fourthText.setOnClickListener(fourthClickListener)
            fifthText.setOnClickListener(fifthClickListener)
            qtyLayout.setOnClickListener(qtyClickListener)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Every case first checks product, so a click before setProduct has been called does nothing.
     */
    override fun handleClick(caseNumber: Int, view: View?) {
        when (caseNumber) {
            1 -> {
                val model = product
                if (model != null) {
                    model.updateQuantity(firstText.resources.getString(R.string.one))
                }
            }
            2 -> {
                val model = product
                if (model != null) {
                    model.updateQuantity(secondText.resources.getString(R.string.two))
                }
            }
            3 -> {
                val model = product
                if (model != null) {
                    model.updateQuantity(thirdText.resources.getString(R.string.three))
                }
            }
            4 -> {
                val model = product
                if (model != null) {
                    model.updateQuantity(fourthText.resources.getString(R.string.four))
                }
            }
            5 -> {
                val model = product
                if (model != null) {
                    model.updateQuantity(fifthText.resources.getString(R.string.five))
                }
            }
            6 -> {
                val model = product
                if (model != null) {
                    // Replaces the quantity popup with a dialog for entering a custom quantity
                    model.qtyPopupWindow.dismiss()
                    // The position is passed on to ApplyQuantityClickListener along with the input
                    // layout and context when the save button is wired.
                    val context: Context? = model.context
                    val position: Int = model.position
                    if (context != null) {
                        // The cast requires the context to be a BaseActivity, because the new
                        // dialog is stored in its mCustomDialog field after any dialog already
                        // held there is dismissed.
                        val activity = context as BaseActivity
                        DialogHelper.dismissDialog(activity)
                        val dialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        dialogBuilder.setTitle(context.getString(R.string.enter_quantity))
                        val dialogView: View = activity.layoutInflater.inflate(R.layout.dialog_enter_qty, null)
                        dialogBuilder.setView(dialogView)
                        dialogBuilder.setCancelable(false)
                        // The dialog is shown before its window and child views are looked up, so
                        // findViewById runs once the dialog has installed its inflated content.
                        activity.mCustomDialog = dialogBuilder.create()
                        activity.mCustomDialog?.show()
                        val window = activity.mCustomDialog?.window
                        // Forces the soft keyboard open so the quantity can be typed at once.
                        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                        val tempTil = activity.mCustomDialog!!.findViewById<View>(R.id.qty_til) as TextInputLayout
                        (activity.mCustomDialog!!.findViewById<View>(R.id.save_btn) as AppCompatTextView)
                            .setOnClickListener(ApplyQuantityClickListener(tempTil, context, position))
                        (activity.mCustomDialog!!.findViewById<View>(R.id.cancel_btn) as AppCompatTextView)
                            .setOnClickListener(DismissDialogClickListener(context))
                    }
                }
            }
        }
    }

    /**
     * Both values are null, so mapBindings finds views only by their binding tags.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
