/*
 * Binds the guest order lookup form: it clears binding tags on the inflated views, wires the
 * submit button to onClick, and sets the progress bar's visibility from isVisible. Setters and
 * invalidateAll OR bits into mDirtyFlags under a lock and then request a rebind: 0x1 for the
 * handler, 0x2 for isVisible and 0x4 for everything. executeBindings later takes and clears those
 * bits and updates only the views they affect. On submit, onClick validates the lookup fields on
 * the handler's activity. Only if every check passes does it show progress and send the guest
 * order request, whose result goes to GuestOrderSubscriber.
 */
package com.lorvilia.mobikul.databinding

import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.BR
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.presenters.OrdersLookupPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GuestOrderFormBinding : AddressFormBinding, ClickListener.ClickHandler {
    /**
     * Starts at -1 so every bit is dirty until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: RelativeLayout
    private val submitButton: AppCompatButton
    private val progressBar: ProgressBar
    /**
     * Sends submit button clicks back into onClick with id 1.
     */
    private val mCallback12: View.OnClickListener

    /**
     * mapBindings fills 12 slots. The root, submit button and progress bar take slots 0-2 from
     * layout tags, and the views listed in sViewsWithIds take slots 3-11, before the array goes to
     * the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)) {}

    /**
     * Passes slots 3-11 (the order id, last name, spinner, email and zip fields and their layouts)
     * up to AddressFormBinding, and keeps the root, button and progress bar here.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>) : super(bindingComponent, root, bindings!![9] as TextInputEditText, bindings!![8] as TextInputLayout, bindings!![6] as TextInputEditText, bindings!![5] as TextInputLayout, bindings!![7] as AppCompatSpinner, bindings!![4] as TextInputEditText, bindings!![3] as TextInputLayout, bindings!![11] as TextInputEditText, bindings!![10] as TextInputLayout) {
        mboundView0 = bindings!![0] as RelativeLayout
        // Nulling the tags removes the markers mapBindings used to find these views.
        mboundView0.tag = null
        submitButton = bindings!![1] as AppCompatButton
        submitButton.tag = null
        progressBar = bindings!![2] as ProgressBar
        progressBar.tag = null
        setRootTag(root)
        // listeners
        mCallback12 = ClickListener(this, 1)
        // Schedules the first bind so the click listener and the progress bar state get applied.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already makes executeBindings refresh
            // every view: both of its masks include it.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is set, including 0x1 from setHandler, even though no view
            // depends on the handler.
            return mDirtyFlags != 0L
        }
    }

    override fun setHandler(handler: OrdersLookupPresenter?) {
        // The handler is read only at click time, so its bit forces a rebind but changes no view.
        mHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.handler)
        super.requestRebind()
    }

    override fun setIsVisible(isVisible: Boolean?) {
        mIsVisible = isVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.isVisible)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Copying and clearing the flags under the lock means that changes made during this pass
        // set fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val progressBarVISIBLEViewVISIBLEViewGONE: Int
        val isVisible = mIsVisible
        // Runs on an isVisible change (0x2) or a full refresh (0x4). Example: true gives 0
        // (View.VISIBLE), while false or null gives 8 (View.GONE).
        if ((dirtyFlags and 0x6L) != 0L) {
            progressBarVISIBLEViewVISIBLEViewGONE = if (ViewDataBinding.safeUnbox(isVisible)) 0 else 8
            if ((dirtyFlags and 0x6L) != 0L) {
                if (ViewDataBinding.safeUnbox(isVisible)) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
        } else {
            // This default is never applied, because the visibility write below runs under the
            // same mask.
            progressBarVISIBLEViewVISIBLEViewGONE = 0
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // The listener never changes, so it is attached only on a full refresh.
            submitButton.setOnClickListener(mCallback12)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            this.progressBar.visibility = progressBarVISIBLEViewVISIBLEViewGONE
        }
    }

    override fun onClick(viewId: Int, view: View?) {
        // Does nothing without a handler. viewId is ignored because only the submit button is
        // wired to this callback.
        val handler = mHandler
        if (handler != null) {
            // All fields below are read from the activity's own binding, not from this instance's
            // views.
            val activity = handler.mContext

            // Every check runs even after one fails, so all errors show at once. Each failing
            // field calls requestFocus in turn (zip or email, then last name, then order id), so
            // the last failing one keeps focus.
            var checkPassed = true
            // Orders can be looked up either by zip code or by e-mail
            if (activity.searchType == "zip") {
                // The zip only has to be non-blank; its format is not checked.
                if (!activity.mContentViewBinding.zip.text!!.toString().isBlank()) {
                    activity.mContentViewBinding.zipTil.isErrorEnabled = false
                    activity.mContentViewBinding.zipTil.error = null
                } else {
                    activity.mContentViewBinding.zipTil.error = "${activity.getString(R.string.zip_code)} ${activity.getString(R.string.is_required)}"
                    ViewHelper.requestFocusOnError(activity, activity.mContentViewBinding.zipTil)
                    activity.mContentViewBinding.zip.requestFocus()
                    checkPassed = false
                }
            } else {
                if (activity.mContentViewBinding.email.text!!.toString().isBlank()) {
                    activity.mContentViewBinding.emailTil.error = "${activity.getString(R.string.email)} ${activity.getString(R.string.is_required)}"
                    ViewHelper.requestFocusOnError(activity, activity.mContentViewBinding.emailTil)
                    activity.mContentViewBinding.email.requestFocus()
                    checkPassed = false
                } else {
                    // The trimmed text must match Android's e-mail pattern, so text without a
                    // dotted domain part fails.
                    if (Patterns.EMAIL_ADDRESS.matcher(activity.mContentViewBinding.email.text!!.toString().trim()).matches()) {
                        activity.mContentViewBinding.emailTil.isErrorEnabled = false
                        activity.mContentViewBinding.emailTil.error = null
                    } else {
                        activity.mContentViewBinding.emailTil.error = "${activity.getString(R.string.enter_a_valid)} ${activity.getString(R.string.email)}"
                        ViewHelper.requestFocusOnError(activity, activity.mContentViewBinding.emailTil)
                        activity.mContentViewBinding.email.requestFocus()
                        checkPassed = false
                    }
                }
            }

            // trim().isEmpty() rejects whitespace-only input, just as isBlank does.
            if (activity.mContentViewBinding.lastName.text!!.toString().trim().isEmpty()) {
                activity.mContentViewBinding.lastNameTil.error = "${activity.getString(R.string.last_name)} ${activity.getString(R.string.is_required)}"
                ViewHelper.requestFocusOnError(activity, activity.mContentViewBinding.lastNameTil)
                activity.mContentViewBinding.lastName.requestFocus()
                checkPassed = false
            } else {
                activity.mContentViewBinding.lastNameTil.isErrorEnabled = false
                activity.mContentViewBinding.lastNameTil.error = null
            }

            if (activity.mContentViewBinding.orderId.text!!.toString().trim().isEmpty()) {
                activity.mContentViewBinding.orderIdTil.error = "${activity.getString(R.string.order_id)} ${activity.getString(R.string.is_required)}"
                ViewHelper.requestFocusOnError(activity, activity.mContentViewBinding.orderIdTil)
                activity.mContentViewBinding.orderId.requestFocus()
                checkPassed = false
            } else {
                activity.mContentViewBinding.orderIdTil.isErrorEnabled = false
                activity.mContentViewBinding.orderIdTil.error = null
            }

            // Reached only when every field passed.
            if (checkPassed) {
                // Shows progress before the request starts; nothing here clears it.
                activity.mContentViewBinding.setIsVisible(true)

                val type = activity.searchType
                val incrementId = activity.mContentViewBinding.orderId.text!!.toString()
                val lastName = activity.mContentViewBinding.lastName.text!!.toString()
                // Both e-mail and zip are sent along with the type, whatever the search type is.
                val email = activity.mContentViewBinding.email.text!!.toString()
                val zipCode = activity.mContentViewBinding.zip.text!!.toString()

                // The request runs on an IO thread, and its result arrives on the main thread at
                // GuestOrderSubscriber, which receives both the handler and the activity.
                ApiClient.getClient()!!.create(ApiDetails::class.java)
                    .getGuestOrderDetails(LocaleHelper.getLanguage(activity), type, incrementId, lastName, email, zipCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(com.lorvilia.mobikul.presenters.GuestOrderSubscriber(handler, activity))
            }
        }
    }

    companion object {
        /**
         * There are no included layouts, so mapBindings fills slots only from tags and the id
         * table.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps layout ids to slots 3-11. The super call reads the form fields back from these
         * slots, so changing an index here changes which view each field gets.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.order_id_til, 3)
            sViewsWithIds.put(R.id.order_id, 4)
            sViewsWithIds.put(R.id.last_name_til, 5)
            sViewsWithIds.put(R.id.last_name, 6)
            sViewsWithIds.put(R.id.order_by_spinner, 7)
            sViewsWithIds.put(R.id.email_til, 8)
            sViewsWithIds.put(R.id.email, 9)
            sViewsWithIds.put(R.id.zip_til, 10)
            sViewsWithIds.put(R.id.zip, 11)
        }
    }
}
