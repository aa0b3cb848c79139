/*
 * Binds a login form's views to a LoginValidator customer and a LoginPresenter through one
 * dirty-flag mask: bit 1 marks the customer, 2 the presenter, 4 the pending state and 8 a full
 * rebind. Setters and onFieldChange() raise bits and request a rebind. executeBindings() then
 * takes and clears the mask under the lock, refills the two inputs and sets the progress bar; on a
 * full rebind it also wires hints, layout, text watchers and click listeners. Typed text flows
 * back into the customer through two inverse listeners, and the four click listeners route by
 * source id into handleClick().
 */
package com.lorvilia.mobikul.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.fragments.ForgotPasswordDialog
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.helpers.ViewHelper2
import com.lorvilia.mobikul.models.LoginValidator
import com.lorvilia.mobikul.presenters.LoginPresenter

/**
 * Slots 0, 2, 4, 6, 10, 11 and 12 of the bindings array go to the parent constructor and the rest
 * are kept here, so these numbers must match the layout's tags and sViewsWithIds.
 */
class LoginFragmentBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : InputFormBinding(bindingComponent, view, bindings[2] as TextInputLayout, bindings[12] as LottieAnimationView, bindings[11] as TextView, bindings[6] as AppCompatTextView, bindings[10] as View, bindings[0] as RelativeLayout, bindings[4] as TextInputLayout), ClickListener.ClickHandler {

    // Writes the email field back into the bound customer
    private val emailWatcher: InverseBindingListener = object : InverseBindingListener {
        // Runs on every change to the email input; while no customer is bound the text is dropped,
        // and it reaches mCustomer only after setCustomer() with a non-null value.
        override fun onChange() {
            val email = TextViewBindingAdapter.getTextString(this@LoginFragmentBinding.emailInput)
            val customer = this@LoginFragmentBinding.mCustomer
            if (customer != null) {
                customer.loginId = email
            }
        }
    }

    // Writes the password field back into the bound customer
    private val passwordWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val password = TextViewBindingAdapter.getTextString(this@LoginFragmentBinding.passwordInput)
            val customer = this@LoginFragmentBinding.mCustomer
            if (customer != null) {
                customer.password = password
            }
        }
    }

    /**
     * Starts with every bit set; the invalidateAll() call at the end of init narrows it to 8
     * before the first bind.
     */
    private var mDirtyFlags: Long = -1L
    private val emailIcon: AppCompatImageView
    private val emailInput: TextInputEditText
    private val passwordInput: TextInputEditText
    private val loginButton: Button
    private val signUpButton: Button
    private val progressBar: ProgressBar
    /**
     * Source ids seen by handleClick(): 1 email icon, 2 forgot password, 3 login, 4 sign-up.
     */
    private val signUpClickListener: View.OnClickListener
    private val forgotPasswordClickListener: View.OnClickListener
    private val loginClickListener: View.OnClickListener
    private val emailIconClickListener: View.OnClickListener

    /**
     * mapBindings() found these views by their tags, which are cleared once each view is held;
     * invalidateAll() runs last and queues the first full bind.
     */
    init {
        this.emailLayout.tag = null
        this.submitButton.tag = null
        this.container.tag = null
        this.emailIcon = bindings[1] as AppCompatImageView
        this.emailIcon.tag = null
        this.emailInput = bindings[3] as TextInputEditText
        this.emailInput.tag = null
        this.passwordInput = bindings[5] as TextInputEditText
        this.passwordInput.tag = null
        this.loginButton = bindings[7] as Button
        this.loginButton.tag = null
        this.signUpButton = bindings[8] as Button
        this.signUpButton.tag = null
        this.progressBar = bindings[9] as ProgressBar
        this.progressBar.tag = null
        this.passwordLayout.tag = null
        this.setRootTag(view)
        this.signUpClickListener = ClickListener(this, 4)
        this.forgotPasswordClickListener = ClickListener(this, 2)
        this.loginClickListener = ClickListener(this, 3)
        this.emailIconClickListener = ClickListener(this, 1)
        this.invalidateAll()
    }

    /**
     * Collects 13 view slots from the root, with sViewsWithIds supplying slots 10 to 12; the count
     * must exceed the highest slot read in the class header.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds))

    /**
     * Overwrites the mask instead of ORing into it; bit 8 alone is enough because every block of
     * executeBindings() tests it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L
        }
        this.requestRebind()
    }

    /**
     * Any nonzero bit counts, including bit 2 from setViewModel(), even though no block of
     * executeBindings() acts on bit 2.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No view shows the presenter, and handleClick() reads mViewModel only when a click arrives,
     * so the rebind requested here changes nothing on screen.
     */
    override fun setViewModel(viewModel: LoginPresenter?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setPending(pending: Boolean?) {
        this.mPending = pending
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * The customer is observed as local field 0, which is the only id that onFieldChange() accepts. A later
     * call re-registers slot 0 with the new object.
     */
    override fun setCustomer(customer: LoginValidator?) {
        this.updateRegistration(0, customer)
        this.mCustomer = customer
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return this.onChangeCustomer(fieldId)
    }

    /**
     * Only fieldId 0 marks the customer dirty; any other property id returns false, so
     * ViewDataBinding schedules no rebind and the inputs keep their text.
     */
    private fun onChangeCustomer(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Example: from a clear mask, setPending(true) leaves 4. Then 4 & 0xC is 4, so the progress
     * bar turns VISIBLE; 4 & 9 is 0, so the inputs keep their text; and bit 8 is clear, so nothing
     * is rewired.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing in one locked step means bits raised by a setter during this pass
        // are kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val pending = this.mPending
        val customer = this.mCustomer
        val pendingFlags = dirtyFlags and 0xcL
        var progressBarVisibility = View.VISIBLE
        if (pendingFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset pending value hides the
            // progress bar.
            val isPending = ViewDataBinding.safeUnbox(pending)
            if (pendingFlags != 0L) {
                if (isPending) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if (!isPending) {
                progressBarVisibility = View.GONE
            }
        }
        val customerFlags = dirtyFlags and 9L
        var email: String? = null
        val password: String?
        if (customerFlags != 0L && customer != null) {
            password = customer.password
            email = customer.loginId
        } else {
            password = null
        }
        // Only invalidateAll() sets bit 8, so this one-time wiring runs on the first bind and on
        // explicit full rebinds.
        if ((dirtyFlags and 8L) != 0L) {
            ViewHelper.setHintText(this.emailLayout, this.emailLayout.resources.getString(R.string.email_id_or_mobile))
            // The forgot-password handler, id 2, goes on the parent's submitButton view.
            this.submitButton.setOnClickListener(this.forgotPasswordClickListener)
            ViewHelper.applyLayoutValue(this.container, ViewHelper2.getLayoutValue())
            this.emailIcon.setOnClickListener(this.emailIconClickListener)
            // The watchers are attached only in this block, so edits flow back to the customer
            // from the first bind onward.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher)
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher)
            this.loginButton.setOnClickListener(this.loginClickListener)
            this.signUpButton.setOnClickListener(this.signUpClickListener)
            ViewHelper.setHintText(this.passwordLayout, this.passwordLayout.resources.getString(R.string.password))
        }
        if (customerFlags != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email)
            TextViewBindingAdapter.setText(this.passwordInput, password)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.progressBar.visibility = progressBarVisibility
        }
    }

    /**
     * Every case reads mViewModel at click time and does nothing when it is null.
     */
    override fun handleClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val presenter = this.mViewModel
                if (presenter != null) {
                    ViewHelper2.hideKeyboard(presenter.fragment.contentViewBinding.emailLayout)
                    presenter.fragment.setLoading(false)
                }
            }
            2 -> {
                val presenter1 = this.mViewModel
                val viewModel = this.mCustomer
                // This case also needs a customer. Its loginId, possibly null, goes under the
                // "email" key, and the dialog is shown on the child fragment manager, tagged with
                // its simple class name.
                if (presenter1 != null && viewModel != null) {
                    val email = viewModel.loginId
                    val dialog = ForgotPasswordDialog()
                    val bundle = Bundle()
                    bundle.putString("email", email)
                    dialog.arguments = bundle
                    dialog.show(presenter1.fragment.childFragmentManager, ForgotPasswordDialog::class.java.simpleName)
                }
            }
            3 -> {
                val presenter2 = this.mViewModel
                val viewModel1 = this.mCustomer
                if (presenter2 != null) {
                    presenter2.login(viewModel1)
                }
            }
            4 -> {
                val presenter3 = this.mViewModel
                if (presenter3 != null) {
                    // After loading is cleared, the fragment's context must be a
                    // LoginAndSignUpActivity whose loginActions is set; otherwise the cast or the
                    // !! on the next line throws.
                    presenter3.fragment.setLoading(false)
                    (presenter3.fragment.context as LoginAndSignUpActivity).mContentViewBinding.loginActions!!.createAccount()
                }
            }
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Slots 10 to 12 come from these plain ids rather than from tags; the class header passes
         * all three to the parent constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.keyboard_height_layout, 10)
            sViewsWithIds.put(R.id.fingerprint_error_tv, 11)
            sViewsWithIds.put(R.id.finger_print_iv, 12)
        }
    }
}
