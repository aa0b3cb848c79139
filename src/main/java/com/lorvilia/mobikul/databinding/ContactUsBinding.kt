/*
 * Binds a contact form: a submit button, a progress bar and four text inputs with their layouts.
 * When the button is tapped, it checks the inputs and posts them to the server. The constructor
 * maps eleven views, passes slots 3 to 10 to the base class and keeps the container, button and
 * progress bar itself. setVm supplies the presenter whose activity holds the form binding, and
 * setLoading toggles the progress bar through dirty flags that executeBindings consumes. A tap
 * runs every field check, marks failing fields with errors, and sends the trimmed values through
 * the Retrofit client only when all checks pass.
 */
package com.lorvilia.mobikul.databinding

import android.content.Context
import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ViewHelper2
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.presenters.ContactUsPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

/**
 * These indexes follow sViewsWithIds (for example, slot 6 is the email field and slot 5 its
 * layout), so any change to that table must be mirrored in this argument list.
 */
class ContactUsBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    ContactUsBindingBase(bindingComponent, root, os[6] as TextInputEditText, os[5] as TextInputLayout, os[10] as TextInputEditText, os[9] as TextInputLayout, os[4] as TextInputEditText, os[3] as TextInputLayout, os[8] as TextInputEditText, os[7] as TextInputLayout),
    ClickListener.ClickHandler {

    /**
     * Bit 0x1 marks a new vm, 0x2 a new loading value and 0x4 a full invalidation; -1 keeps all
     * bits set until the first binding pass.
     */
    private var mDirtyFlags: Long = -1
    private val contentContainer: RelativeLayout
    private val submitBtn: AppCompatButton
    private val progressBar: ProgressBar
    private val submitClickListener: ClickListener

    init {
        contentContainer = os[0] as RelativeLayout
        contentContainer.setTag(null)
        submitBtn = os[1] as AppCompatButton
        submitBtn.setTag(null)
        progressBar = os[2] as ProgressBar
        progressBar.setTag(null)
        setRootTag(root)
        // There is only one clickable view, so handleClick never looks at the case number passed
        // here.
        submitClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Eleven slots cover the three tagged views at 0 to 2 and the eight id-mapped views at 3 to
     * 10.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x4 still refreshes the progress bar, because
            // executeBindings includes 0x4 in its 0x6 mask.
            mDirtyFlags = 4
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

    override fun setVm(vm: ContactUsPresenter?) {
        this.vm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Bit 0x2 makes the next pass recompute the progress bar's visibility from this value.
     */
    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val d: Long = mDirtyFlags
            mDirtyFlags = 0
            d
        }
        val loading: Boolean? = this.loading
        // A new loading value or a full invalidation (mask 0x6) forces the visibility to be
        // recomputed; otherwise the default VISIBLE is never applied, because the later check uses
        // the same mask.
        val loadingDirtyFlags: Long = dirtyFlags and 0x6L
        var loadingProgressBarVISIBLELoadingProgressBarGONE = View.VISIBLE
        if (loadingDirtyFlags != 0L) {
            // safeUnbox turns null into false, so setLoading(null) hides the bar just as false
            // does; for example, true gives VISIBLE and null gives GONE.
            val loadingLoadingProgressBarGONELoadingProgressBarVISIBLE: Boolean = ViewDataBinding.safeUnbox(loading)
            if (loadingDirtyFlags != 0L) {
                if (loadingLoadingProgressBarGONELoadingProgressBarVISIBLE) {
                    dirtyFlags = dirtyFlags or 0x00000010L
                } else {
                    dirtyFlags = dirtyFlags or 0x00000008L
                }
            }
            loadingProgressBarVISIBLELoadingProgressBarGONE = if (loadingLoadingProgressBarGONELoadingProgressBarVISIBLE) View.VISIBLE else View.GONE
        }
        // The listener is attached only on a full invalidation, which happens once from init
        // unless invalidateAll is called again.
        if ((dirtyFlags and 0x4L) != 0L) {
            submitBtn.setOnClickListener(submitClickListener)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            progressBar.setVisibility(loadingProgressBarVISIBLELoadingProgressBarGONE)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The checks run in the order message, phone, email, name, and each failing one scrolls to and
     * focuses its own field, so the last failure takes the focus; for example, with an empty
     * message and an empty name, focus ends on the name field. A null vm makes the tap do nothing.
     */
    override fun handleClick(caseNumber: Int, view: View?) {
        var allFieldValid = true
        val contactUsViewModel = vm
        if (contactUsViewModel != null) {
            // Every check goes through the activity's contentViewBinding rather than this
            // binding's own fields, so that activity must have the binding set or the !! throws.
            if (contactUsViewModel.activity.contentViewBinding!!.msg.text!!.isBlank()) {
                contactUsViewModel.activity.contentViewBinding!!.msgTil.error = "${contactUsViewModel.activity.getString(R.string.comment)} ${contactUsViewModel.activity.getString(R.string.is_required)}"
                ViewHelper2.scrollToView(
                        contactUsViewModel.activity as Context,
                        contactUsViewModel.activity.contentViewBinding!!.msgTil)

                contactUsViewModel.activity.contentViewBinding!!.msg.requestFocus()
                allFieldValid = false
            } else {
                // Clearing both error and isErrorEnabled removes the message and the space
                // reserved for it, so a field corrected since the last tap loses its old error.
                contactUsViewModel.activity
                    .contentViewBinding!!
                    .msgTil
                    .apply {
                        isErrorEnabled = false
                        error = null
                    }
            }

            // The phone number is optional and only validated when entered
            if (!contactUsViewModel.activity.contentViewBinding!!.phone.text!!.isBlank()
                    && !Patterns.PHONE.matcher(contactUsViewModel.activity.contentViewBinding!!.phone.text!!.trim()).matches()) {
                contactUsViewModel.activity.contentViewBinding!!.phoneTil.error = "${contactUsViewModel.activity.getString(R.string.enter_a_valid)} ${contactUsViewModel.activity.getString(R.string.mobile)}"
                ViewHelper2.scrollToView(
                        contactUsViewModel.activity as Context,
                        contactUsViewModel.activity.contentViewBinding!!.phoneTil)
                contactUsViewModel.activity.contentViewBinding!!.phone.requestFocus()
                allFieldValid = false
            } else {
                contactUsViewModel.activity.contentViewBinding!!.phoneTil.apply {
                    isErrorEnabled = false
                    error = null
                }
            }

            // Email is required: a blank value gets the required message, and only a non-blank
            // value is tested against Patterns.EMAIL_ADDRESS after trimming.
            if (contactUsViewModel.activity.contentViewBinding!!.email.text!!.isBlank()) {
                contactUsViewModel.activity.contentViewBinding!!.emailTil.error = "${contactUsViewModel.activity.getString(R.string.email)} ${contactUsViewModel.activity.getString(R.string.is_required)}"
                ViewHelper2.scrollToView(
                        contactUsViewModel.activity as Context,
                        contactUsViewModel.activity.contentViewBinding!!.emailTil)

                contactUsViewModel.activity.contentViewBinding!!.email.requestFocus()
                allFieldValid = false
            } else if (!Patterns.EMAIL_ADDRESS.matcher(contactUsViewModel.activity.contentViewBinding!!.email.text!!.trim()).matches()) {
                contactUsViewModel.activity.contentViewBinding!!.emailTil.error = "${contactUsViewModel.activity.getString(R.string.enter_a_valid)} ${contactUsViewModel.activity.getString(R.string.email)}"
                ViewHelper2.scrollToView(
                        contactUsViewModel.activity as Context,
                        contactUsViewModel.activity.contentViewBinding!!.emailTil)

                contactUsViewModel.activity.contentViewBinding!!.email.requestFocus()
                allFieldValid = false
            } else {
                contactUsViewModel.activity.contentViewBinding!!.emailTil.apply {
                    isErrorEnabled = false
                    error = null
                }

            }

            if (contactUsViewModel.activity.contentViewBinding!!.name.text!!.isBlank()) {
                contactUsViewModel.activity.contentViewBinding!!.nameTil.error = "${contactUsViewModel.activity.getString(R.string.name)} ${contactUsViewModel.activity.getString(R.string.is_required)}"
                ViewHelper2.scrollToView(
                        contactUsViewModel.activity as Context,
                        contactUsViewModel.activity.contentViewBinding!!.nameTil)
                contactUsViewModel.activity.contentViewBinding!!.name.requestFocus()
                allFieldValid = false
            } else {
                contactUsViewModel.activity.contentViewBinding!!.nameTil.apply {
                    isErrorEnabled = false
                    error = null
                }
            }

            // Any failed check clears allFieldValid, so one bad field blocks the request while
            // every field's error is still shown.
            if (allFieldValid) {
                // Loading is raised before the request is built, so the progress bar is visible
                // while the call is in flight.
                contactUsViewModel.activity.contentViewBinding!!.setLoading(true)
                // The request runs on the io scheduler and its result is delivered on the main
                // thread to ContactUsSubscriber. Each field is sent trimmed, and an empty phone is
                // sent as an empty string.
                val retrofit: Retrofit? = ApiClient.getClient()
                retrofit!!.create(ApiDetails::class.java)
                    .postContactUs(LocaleHelper.SessionHelper.accessToken(contactUsViewModel.activity as Context),
                        contactUsViewModel.activity.contentViewBinding!!.name.text.toString().trim(),
                        contactUsViewModel.activity.contentViewBinding!!.email.text.toString().trim(),
                        contactUsViewModel.activity.contentViewBinding!!.phone.text.toString().trim(),
                        contactUsViewModel.activity.contentViewBinding!!.msg.text.toString().trim())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(contactUsViewModel.ContactUsSubscriber(contactUsViewModel.activity as Context))
            }
        }
    }

    /**
     * sViewsWithIds lets mapBindings find the untagged inputs by resource id and place each one in
     * the slot given here.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.name_til, 3)
            sViewsWithIds.put(R.id.name, 4)
            sViewsWithIds.put(R.id.email_til, 5)
            sViewsWithIds.put(R.id.email, 6)
            sViewsWithIds.put(R.id.phone_til, 7)
            sViewsWithIds.put(R.id.phone, 8)
            sViewsWithIds.put(R.id.msg_til, 9)
            sViewsWithIds.put(R.id.msg, 10)
        }
    }
}
