/*
 * Binds a sign-up form layout to a RegistrationForm model, a click handler and a hasItems flag,
 * and sends field edits back into the model. Setters store a value, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and pushes
 * only the affected values into the views. Two-way text works through one InverseBindingListener
 * per input, which copies the typed text into a model property. Clicks on four views reach
 * onCallbackClick through ClickListener ids 1 to 4, which then call into the handler or its
 * fragment context.
 */
package com.lorvilia.mobikul.databinding

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.helpers.ViewHelper2
import com.lorvilia.mobikul.models.RegistrationForm
import com.lorvilia.mobikul.presenters.AddressHandler2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The primary constructor passes the views at fixed slots of the mapped bindings array to
 * AddressFormBinding4. The init block reads the other slots, so each slot index must match the
 * layout's view order.
 */
class SignUpFormBinding private constructor(bindingComponent: DataBindingComponent?, view: View,
                                            bindings: Array<Any?>)
    : AddressFormBinding4(bindingComponent, view, bindings[28] as TextInputLayout
        /* 0x1cL */, bindings[16] as TextInputLayout
        /* 0x10L */, bindings[22] as TextInputLayout
        /* 0x16L */, bindings[6] as TextInputLayout
        /* 0x6L */, bindings[20] as AppCompatTextView
        /* 0x14L */, bindings[35] as AppCompatTextView
        /* 0x23L */, bindings[21] as AppCompatSpinner
        /* 0x15L */, bindings[31] as LinearLayoutCompat
        /* 0x1fL */, bindings[39] as View
        /* 0x27L */, bindings[10] as TextInputLayout
        /* 0xaL */, bindings[8] as TextInputLayout
        /* 0x8L */, bindings[24] as TextInputLayout
        /* 0x18L */, bindings[38] as AppCompatTextView
        /* 0x26L */, bindings[37] as AppCompatImageView
        /* 0x25L */, bindings[36] as LinearLayout
        /* 0x24L */, bindings[26] as TextInputLayout
        /* 0x1aL */, bindings[4] as TextInputLayout
        /* 0x4L */, bindings[33] as AppCompatTextView
        /* 0x21L */, bindings[2] as AppCompatTextView
        /* 0x2L */, bindings[3] as AppCompatSpinner
        /* 0x3L */, bindings[0] as RelativeLayout
        /* 0x0L */, bindings[14] as TextInputLayout
        /* 0xeL */, bindings[34] as AppCompatTextView
        /* 0x22L */, bindings[12] as AppCompatTextView
        /* 0xcL */, bindings[13] as AppCompatSpinner
        /* 0xdL */, bindings[18] as TextInputLayout
        /* 0x12L */), ClickListener.ClickHandler {


    // Each mInputChangedN listener reads the current text of one input and writes it into one
    // model property. When addressModel is null the typed text is dropped, and the view keeps it
    // until the next model bind. For example, typing into mPrefixInput sets model.lastName.
    private val mInputChanged1: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mPrefixInput)
            val model = addressModel
            if (model != null) {
                model.lastName = text
            }
        }
    }
    // Pairs mFirstNameInput with model.suffix, the same property executeBindings writes back into
    // this input.
    private val mInputChanged2: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mFirstNameInput)
            val model = addressModel
            if (model != null) {
                model.suffix = text
            }
        }
    }
    // Pairs mDateOfBirthInput with model.dateOfBirth. A date chosen in the picker reaches the
    // model through this listener only if it changes the input's text.
    private val mInputChanged3: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mDateOfBirthInput)
            val model = addressModel
            if (model != null) {
                model.dateOfBirth = text
            }
        }
    }
    // Pairs mLastNameInput with model.taxVatNumber.
    private val mInputChanged4: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mLastNameInput)
            val model = addressModel
            if (model != null) {
                model.taxVatNumber = text
            }
        }
    }
    // Pairs mEmailInput with model.email.
    private val mInputChanged5: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mEmailInput)
            val model = addressModel
            if (model != null) {
                model.email = text
            }
        }
    }
    // Pairs mPasswordInput with model.mobile.
    private val mInputChanged6: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mPasswordInput)
            val model = addressModel
            if (model != null) {
                model.mobile = text
            }
        }
    }
    // Pairs mConfirmPasswordInput with model.password.
    private val mInputChanged7: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mConfirmPasswordInput)
            val model = addressModel
            if (model != null) {
                model.password = text
            }
        }
    }
    // Pairs mMobileInput with model.confirmPassword.
    private val mInputChanged8: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mMobileInput)
            val model = addressModel
            if (model != null) {
                model.confirmPassword = text
            }
        }
    }
    // Pairs mSuffixInput with model.prefix.
    private val mInputChanged9: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mSuffixInput)
            val model = addressModel
            if (model != null) {
                model.prefix = text
            }
        }
    }
    // Pairs mTaxVatInput with model.firstName.
    private val mInputChanged10: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mTaxVatInput)
            val model = addressModel
            if (model != null) {
                model.firstName = text
            }
        }
    }
    // Pairs mGenderInput with model.middleName.
    private val mInputChanged11: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mGenderInput)
            val model = addressModel
            if (model != null) {
                model.middleName = text
            }
        }
    }

    // views
    private val mPrefixInput: TextInputEditText
    private val mFirstNameInput: TextInputEditText
    private val mDateOfBirthInput: TextInputEditText
    private val mLastNameInput: TextInputEditText
    private val mEmailInput: TextInputEditText
    private val mPasswordInput: TextInputEditText
    private val mConfirmPasswordInput: TextInputEditText
    private val mMobileInput: TextInputEditText
    // Clicks on the submit button route through mClickListener3 to sourceId 3, which calls
    // handler.onClickSignUp.
    private val mSubmitButton: Button
    // Visible only while hasItems unboxes to true; null or false hides it with GONE.
    private val mProgressBar: ProgressBar
    private val mSuffixInput: TextInputEditText
    private val mTaxVatInput: TextInputEditText
    private val mGenderInput: TextInputEditText
    private val mBackImage: AppCompatImageView
    // Each ClickListener forwards its click to onCallbackClick with the id it was built with. 1 is
    // the back image, 2 the date-of-birth input, 3 the submit button and 4 regionContainer.
    private val mClickListener1: android.view.View.OnClickListener
    private val mClickListener4: android.view.View.OnClickListener
    private val mClickListener2: android.view.View.OnClickListener
    private val mClickListener3: android.view.View.OnClickListener

    // Dirty flag bits: 0x1 address model, 0x2 handler, 0x4 hasItems, 0x8 static bindings
    private var mDirtyFlags: Long = -1

    // Maps the inflated view tree into a 40-slot array. Views with an id but no binding expression
    // land in slots 33 to 39 through viewsWithIds; there are no included layouts.
    public constructor(bindingComponent: DataBindingComponent?,
                       view: android.view.View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 40
            , includedLayouts, viewsWithIds))

    // Clears the tags the layout inflater set on bound views, reads the slots the superclass did
    // not take, builds the click listeners, and marks everything dirty so the first
    // executeBindings sets up all views.
    init {
        this.firstNameLayout.setTag(null)
        this.lastNameLayout.setTag(null)
        this.streetLayout.setTag(null)
        this.cityLayout.setTag(null)
        this.countryLabel.setTag(null)
        this.countrySpinner.setTag(null)
        this.regionContainer.setTag(null)
        this.zipLayout.setTag(null)
        this.mBackImage = bindings[1 /* 0x1L */] as AppCompatImageView
        this.mBackImage.setTag(null)
        this.mPrefixInput = bindings[11 /* 0xbL */] as TextInputEditText
        this.mPrefixInput.setTag(null)
        this.mFirstNameInput = bindings[15 /* 0xfL */] as TextInputEditText
        this.mFirstNameInput.setTag(null)
        this.mDateOfBirthInput = bindings[17 /* 0x11L */] as TextInputEditText
        this.mDateOfBirthInput.setTag(null)
        this.mLastNameInput = bindings[19 /* 0x13L */] as TextInputEditText
        this.mLastNameInput.setTag(null)
        this.mEmailInput = bindings[23 /* 0x17L */] as TextInputEditText
        this.mEmailInput.setTag(null)
        this.mPasswordInput = bindings[25 /* 0x19L */] as TextInputEditText
        this.mPasswordInput.setTag(null)
        this.mConfirmPasswordInput = bindings[27 /* 0x1bL */] as TextInputEditText
        this.mConfirmPasswordInput.setTag(null)
        this.mMobileInput = bindings[29 /* 0x1dL */] as TextInputEditText
        this.mMobileInput.setTag(null)
        this.mSubmitButton = bindings[30 /* 0x1eL */] as Button
        this.mSubmitButton.setTag(null)
        this.mProgressBar = bindings[32 /* 0x20L */] as ProgressBar
        this.mProgressBar.setTag(null)
        this.mSuffixInput = bindings[5 /* 0x5L */] as TextInputEditText
        this.mSuffixInput.setTag(null)
        this.mTaxVatInput = bindings[7 /* 0x7L */] as TextInputEditText
        this.mTaxVatInput.setTag(null)
        this.mGenderInput = bindings[9 /* 0x9L */] as TextInputEditText
        this.mGenderInput.setTag(null)
        this.phoneLayout.setTag(null)
        this.emailLayout.setTag(null)
        this.companyLayout.setTag(null)
        this.faxLayout.setTag(null)
        this.hintText.setTag(null)
        this.stateSpinner.setTag(null)
        this.headerLayout.setTag(null)
        this.vatLayout.setTag(null)
        this.hintLabel.setTag(null)
        this.typeSpinner.setTag(null)
        this.noteLayout.setTag(null)
        // Tags the root so the data binding library can find this binding from the view later.
        setRootTag(view)
        this.mClickListener1 = ClickListener(this, 1)
        this.mClickListener4 = ClickListener(this, 4)
        this.mClickListener2 = ClickListener(this, 2)
        this.mClickListener3 = ClickListener(this, 3)
        // Must come after the listeners are assigned, because the first executeBindings attaches
        // mClickListener1 to mClickListener4 and the text watchers.
        invalidateAll()
    }

    // Sets only bit 0x8. Every block in executeBindings tests a mask that includes 0x8 (0xc, 0x9
    // or 0x8), so a full invalidation refreshes all views even with no model set.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    // Reads the flags under the same lock the setters and executeBindings use. This way a bit set
    // by another thread is not missed.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    // Registers the model under local field id 0, so its property changes come back through onFieldChange(0,
    // object, fieldId). Without this, edits made in code to the model would not refresh the views.
    override fun setAddressModel(addressModel: RegistrationForm?) {
        updateRegistration(0, addressModel)
        // Stores the model after registering it, so an onFieldChange that arrives during
        // registration sees the new reference once executeBindings runs.
        this.addressModel = addressModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }

        // Notifies observers of this binding that the model property changed, then schedules the
        // rebind that will read the new model.
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    // Marks bit 0x2, but no block in executeBindings tests it. The handler is used only when
    // onCallbackClick reads this.handler at click time, so no view needs refreshing here.
    override fun setHandler(handler: AddressHandler2?) {

        this.handler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }

        notifyPropertyChanged(2)
        super.requestRebind()
    }

    // Marks bit 0x4, which feeds only the progress bar block (mask 0xc).
    override fun setHasItems(hasItems: Boolean?) {
        this.hasItems = hasItems
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    // Local field id 0 is the RegistrationForm registered in setAddressModel. Returning true lets
    // the base class schedule a rebind; any other id returns false and causes no work.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onViewModelChanged(fieldId)
            }
        }

        return false
    }

    // Only fieldId 0 marks the whole model dirty (0x1). A change notified for any other single
    // property returns false here, so the views are not refreshed by it.
    private fun onViewModelChanged(fieldId: Int): Boolean {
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

    // Each pass works on a local copy of the dirty bits. Bits from 0x10 upward are set only in
    // that copy, to record which branch was taken (visible or not) for later blocks. They never
    // reach mDirtyFlags.
    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot-and-clear under the lock. A setter that runs after this point sets fresh bits,
        // and those bits trigger the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val hasItemsValue = hasItems
        val model = addressModel
        var progressBarVisibility = 0
        // Runs when hasItems changed (0x4) or on a full invalidation (0x8). safeUnbox turns a null
        // hasItems into false, so the progress bar then gets GONE.
        if ((dirtyFlags and 0xcL) != 0L) {
            val safeUnboxHasItems = ViewDataBinding.safeUnbox(hasItemsValue)
            if ((dirtyFlags and 0xcL) != 0L) {
                if (safeUnboxHasItems) {
                    dirtyFlags = dirtyFlags or 0x8000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000000L
                }
            }

            progressBarVisibility = if (!safeUnboxHasItems) View.GONE else View.VISIBLE
        }

        var addressModelPrefix: String? = null
        var addressModelFirstName: String? = null
        var addressModelMiddleName: String? = null
        var addressModelLastName: String? = null
        var addressModelSuffix: String? = null
        var addressModelDateOfBirth: String? = null
        var addressModelTaxVatNumber: String? = null
        var addressModelEmail: String? = null
        var addressModelPassword: String? = null
        var addressModelConfirmPassword: String? = null
        var addressModelMobile: String? = null
        var addressModelPrefixVisible = false
        var addressModelSuffixVisible = false
        var dobVisibility = 0
        var genderVisibility = 0
        var taxVisibility = 0
        var middleNameVisibility = 0
        var mobileVisibility = 0
        // Runs when the model changed (0x1) or on a full invalidation (0x8). When the model is
        // null, every text stays null and every visible flag stays false, so the optional fields
        // below all become GONE and the inputs are cleared.
        if ((dirtyFlags and 0x9L) != 0L) {
            var addressModelTaxVisible = false
            var addressModelMiddleNameVisible = false
            var addressModelGenderVisible = false
            var addressModelDobVisible = false
            var addressModelMobileVisible = false
            if (model != null) {
                addressModelTaxVisible = model.taxVisible
                addressModelConfirmPassword = model.confirmPassword
                addressModelSuffix = model.suffix
                addressModelPrefixVisible = model.prefixVisible
                addressModelMiddleNameVisible = model.middleNameVisible
                addressModelGenderVisible = model.genderVisible
                addressModelTaxVatNumber = model.taxVatNumber
                addressModelLastName = model.lastName
                addressModelMiddleName = model.middleName
                addressModelSuffixVisible = model.suffixVisible
                addressModelDobVisible = model.dobVisible
                addressModelMobileVisible = model.mobileVisible
                addressModelPrefix = model.prefix
                addressModelFirstName = model.firstName
                addressModelMobile = model.mobile
                addressModelPassword = model.password
                addressModelDateOfBirth = model.dateOfBirth
                addressModelEmail = model.email
            }

            // Records each visible flag as one of two marker bits. The prefix and suffix pairs
            // (0x200/0x800 and 0x80/0x200000) decide whether the hasOptions blocks below run at
            // all.
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelTaxVisible) {
                    dirtyFlags = dirtyFlags or 0x80000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000000L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelPrefixVisible) {
                    dirtyFlags = dirtyFlags or 0x200L or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L or 0x400L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelMiddleNameVisible) {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelGenderVisible) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelSuffixVisible) {
                    dirtyFlags = dirtyFlags or 0x80L or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L or 0x100000L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelDobVisible) {
                    dirtyFlags = dirtyFlags or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelMobileVisible) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }

            // Maps each boolean to VISIBLE or GONE; GONE also removes the view's space from the
            // layout.
            dobVisibility = if (addressModelDobVisible) View.VISIBLE else View.GONE
            genderVisibility = if (addressModelGenderVisible) View.VISIBLE else View.GONE
            taxVisibility = if (addressModelTaxVisible) View.VISIBLE else View.GONE
            middleNameVisibility = if (addressModelMiddleNameVisible) View.VISIBLE else View.GONE
            mobileVisibility = if (addressModelMobileVisible) View.VISIBLE else View.GONE
        }

        // suffix text input only when the suffix has no options to pick from
        var addressModelSuffixHasOptions = false
        var showSuffixInput = false
        // Reads suffixHasOptions only when suffixVisible was true in this pass (bit 0x80 or
        // 0x200000). Example: suffixVisible true and suffixHasOptions false gives showSuffixInput
        // true.
        if ((dirtyFlags and 0x200080L) != 0L) {
            if (model != null) {
                addressModelSuffixHasOptions = model.suffixHasOptions
            }
            showSuffixInput = (dirtyFlags and 0x80L) != 0L && !addressModelSuffixHasOptions
        }

        // prefix text input only when the prefix has no options to pick from
        var addressModelPrefixHasOptions = false
        var showPrefixInput = false
        // Same rule for the prefix, keyed on bits 0x200 and 0x800 that are set only when
        // prefixVisible is true.
        if ((dirtyFlags and 0xa00L) != 0L) {
            if (model != null) {
                addressModelPrefixHasOptions = model.prefixHasOptions
            }
            showPrefixInput = (dirtyFlags and 0x200L) != 0L && !addressModelPrefixHasOptions
        }

        var suffixInputVisibility = 0
        var prefixInputVisibility = 0
        var prefixOptionsVisibility = 0
        var suffixOptionsVisibility = 0
        // A hidden prefix or suffix forces both its text input and its options views off. Example:
        // prefixVisible false with prefixHasOptions true still gives GONE for faxLayout, hintText
        // and stateSpinner. So at most one of the input and the options list is visible for each
        // of prefix and suffix.
        if ((dirtyFlags and 0x9L) != 0L) {
            if (!addressModelSuffixVisible) {
                showSuffixInput = false
            }
            if (!addressModelPrefixVisible) {
                showPrefixInput = false
            }
            if (!addressModelPrefixVisible) {
                addressModelPrefixHasOptions = false
            }
            if (!addressModelSuffixVisible) {
                addressModelSuffixHasOptions = false
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (showSuffixInput) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (showPrefixInput) {
                    dirtyFlags = dirtyFlags or 0x20000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000000L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelPrefixHasOptions) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if ((dirtyFlags and 0x9L) != 0L) {
                if (addressModelSuffixHasOptions) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }

            // The suffix is shown as a text input (vatLayout) or as options (hintLabel,
            // typeSpinner), never both. The prefix uses faxLayout, or hintText and stateSpinner.
            suffixInputVisibility = if (showSuffixInput) View.VISIBLE else View.GONE
            prefixOptionsVisibility = if (addressModelPrefixHasOptions) View.VISIBLE else View.GONE
            prefixInputVisibility = if (showPrefixInput) View.VISIBLE else View.GONE
            suffixOptionsVisibility = if (addressModelSuffixHasOptions) View.VISIBLE else View.GONE
        }

        // Runs only on full invalidation, which happens once from init unless invalidateAll is
        // called again. Hints, listeners, text watchers and layout direction are therefore set up
        // a single time.
        if ((dirtyFlags and 0x8L) != 0L) {
            ViewHelper.setHint(this.firstNameLayout, this.firstNameLayout.resources.getString(R.string.confirm_password))
            ViewHelper.setHint(this.lastNameLayout, this.lastNameLayout.resources.getString(R.string.date_of_birth))
            ViewHelper.setHint(this.streetLayout, this.streetLayout.resources.getString(R.string.email))
            ViewHelper.setHint(this.cityLayout, this.cityLayout.resources.getString(R.string.first_name))
            this.regionContainer.setOnClickListener(this.mClickListener4)
            ViewHelper.setHint(this.zipLayout, this.zipLayout.resources.getString(R.string.last_name))
            this.mBackImage.setOnClickListener(this.mClickListener1)
            // Each watcher gets only the after-change callback, so every text change, including
            // one made by setText below, calls the matching mInputChangedN listener.
            TextViewBindingAdapter.setTextWatcher(this.mPrefixInput, null, null, null, mInputChanged1)
            TextViewBindingAdapter.setTextWatcher(this.mFirstNameInput, null, null, null, mInputChanged2)
            // The date-of-birth input has both a click listener, which opens the picker, and a
            // text watcher, which copies the chosen text into the model.
            this.mDateOfBirthInput.setOnClickListener(mClickListener2)
            TextViewBindingAdapter.setTextWatcher(this.mDateOfBirthInput, null, null, null, mInputChanged3)
            TextViewBindingAdapter.setTextWatcher(this.mLastNameInput, null, null, null, mInputChanged4)
            TextViewBindingAdapter.setTextWatcher(this.mEmailInput, null, null, null, mInputChanged5)
            TextViewBindingAdapter.setTextWatcher(this.mPasswordInput, null, null, null, mInputChanged6)
            TextViewBindingAdapter.setTextWatcher(this.mConfirmPasswordInput, null, null, null, mInputChanged7)
            TextViewBindingAdapter.setTextWatcher(this.mMobileInput, null, null, null, mInputChanged8)
            this.mSubmitButton.setOnClickListener(mClickListener3)
            TextViewBindingAdapter.setTextWatcher(this.mSuffixInput, null, null, null, mInputChanged9)
            TextViewBindingAdapter.setTextWatcher(this.mTaxVatInput, null, null, null, mInputChanged10)
            TextViewBindingAdapter.setTextWatcher(this.mGenderInput, null, null, null, mInputChanged11)
            ViewHelper.setHint(this.phoneLayout, this.phoneLayout.resources.getString(R.string.middle_name))
            ViewHelper.setHint(this.emailLayout, this.emailLayout.resources.getString(R.string.mobile))
            ViewHelper.setHint(this.companyLayout, this.companyLayout.resources.getString(R.string.password))
            ViewHelper.setHint(this.faxLayout, this.faxLayout.resources.getString(R.string.name_prefix))
            // Takes the direction from ViewHelper2 at bind time; a later direction change is not
            // applied unless invalidateAll runs again.
            ViewHelper.setLayoutDirection(this.headerLayout, ViewHelper2.getLayoutDirection())
            ViewHelper.setHint(this.vatLayout, this.vatLayout.resources.getString(R.string.name_suffix))
            ViewHelper.setHint(this.noteLayout, this.noteLayout.resources.getString(R.string.tax_vat_number))
        }
        // Applies the values computed from the model in one place, after all flags are resolved.
        // This keeps every visibility derived from the same snapshot.
        if ((dirtyFlags and 0x9L) != 0L) {
            this.lastNameLayout.visibility = dobVisibility
            this.countryLabel.visibility = genderVisibility
            this.countrySpinner.visibility = genderVisibility
            // Each input is filled from the same model property its inverse listener writes. A
            // value typed in and read back therefore round-trips to the same field.
            TextViewBindingAdapter.setText(this.mPrefixInput, addressModelLastName)
            TextViewBindingAdapter.setText(this.mFirstNameInput, addressModelSuffix)
            TextViewBindingAdapter.setText(this.mDateOfBirthInput, addressModelDateOfBirth)
            TextViewBindingAdapter.setText(this.mLastNameInput, addressModelTaxVatNumber)
            TextViewBindingAdapter.setText(this.mEmailInput, addressModelEmail)
            TextViewBindingAdapter.setText(this.mPasswordInput, addressModelMobile)
            TextViewBindingAdapter.setText(this.mConfirmPasswordInput, addressModelPassword)
            TextViewBindingAdapter.setText(this.mMobileInput, addressModelConfirmPassword)
            TextViewBindingAdapter.setText(this.mSuffixInput, addressModelPrefix)
            TextViewBindingAdapter.setText(this.mTaxVatInput, addressModelFirstName)
            TextViewBindingAdapter.setText(this.mGenderInput, addressModelMiddleName)
            this.phoneLayout.visibility = middleNameVisibility
            this.emailLayout.visibility = mobileVisibility
            this.faxLayout.visibility = prefixInputVisibility
            this.hintText.visibility = prefixOptionsVisibility
            this.stateSpinner.visibility = prefixOptionsVisibility
            this.vatLayout.visibility = suffixInputVisibility
            this.hintLabel.visibility = suffixOptionsVisibility
            this.typeSpinner.visibility = suffixOptionsVisibility
            this.noteLayout.visibility = taxVisibility
        }
        // hasItems alone is enough to update the progress bar; model changes do not touch it.
        if ((dirtyFlags and 0xcL) != 0L) {
            this.mProgressBar.visibility = progressBarVisibility
        }
    }

    // Called by the ClickListener instances with the id they were built with. An id outside 1 to 4
    // does nothing.
    override fun onCallbackClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            // Date of birth: needs both a handler and a model; if either is null the click is
            // ignored.
            2 -> {
                val handlerItView = this.handler
                val addressModelItView: RegistrationForm? = this.addressModel

                if (handlerItView != null && addressModelItView != null) {

                    val dob2 = addressModelItView.dateOfBirth
                    val dateFormat = addressModelItView.dateFormat
                    val calendar = Calendar.getInstance()
                    var year = calendar.get(Calendar.YEAR)
                    var month = calendar.get(Calendar.MONTH)
                    var day = calendar.get(Calendar.DAY_OF_MONTH)

                    // The picker starts on today's date. A non-blank stored date overrides it only
                    // if it parses with the model's dateFormat in Locale.US; a parse failure is
                    // printed and today's date is kept.
                    if (!dob2.isBlank()) {
                        try {
                            calendar.time = SimpleDateFormat(dateFormat, Locale.US).parse(dob2)
                            year = calendar.get(Calendar.YEAR)
                            month = calendar.get(Calendar.MONTH)
                            day = calendar.get(Calendar.DAY_OF_MONTH)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // DobListener receives the calendar, the format and the clicked view, so the
                    // picked date can be written back into that view.
                    val dateSetListener = com.lorvilia.mobikul.presenters.Customer.DobListener(calendar, dateFormat, callbackArg)

                    // Uses the fragment context's context as the dialog's parent; the non-null
                    // assertion throws if the fragment is no longer attached.
                    val datePickerDialog = DatePickerDialog(handlerItView.mFragmentContext.context!!, R.style.AlertDialogTheme, dateSetListener, year, month,
                        day)
                    // Caps the picker just before the current time, so today remains selectable
                    // but future dates do not.
                    datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 1000L
                    // The dialog itself is the click listener for both buttons, with labels taken
                    // from the app's ok and cancel strings.
                    datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, handlerItView.mFragmentContext.getString(R.string.ok), datePickerDialog)
                    datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, handlerItView.mFragmentContext.getString(R.string.cancel), datePickerDialog)

                    datePickerDialog.show()
                }
            }
            // Back image: hides the keyboard using a view from the fragment's own binding, then
            // closes the fragment with false.
            1 -> {

                val handlerItView = this.handler
                val value = handlerItView != null
                if (value) {

                    val viewUtils = ViewHelper2
                    val prefix = handlerItView!!.mFragmentContext.mContentViewBinding.faxLayout
                    viewUtils.hideKeyboard(prefix)
                    handlerItView.mFragmentContext.close(false)
                }
            }
            // Submit: passes the current model, which may be null, to onClickSignUp whenever a
            // handler is set.
            3 -> {

                val handlerItView = this.handler
                val addressModelItView = this.addressModel
                if (handlerItView != null) handlerItView.onClickSignUp(addressModelItView)
            }
            // Closes this fragment, then calls the login action on the hosting activity. This
            // expects the fragment's context to be a LoginAndSignUpActivity whose binding has
            // loginActions set.
            4 -> {
                val handlerItView = this.handler
                val value = handlerItView != null
                if (value) {
                    handlerItView!!.mFragmentContext.close(false)
                    val view = handlerItView.mFragmentContext.context as LoginAndSignUpActivity
                    view.mContentViewBinding.loginActions!!.onClickLogin()
                }
            }
        }
    }

    companion object {
        /**
         * No included layouts, so mapBindings receives null for them.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps ids of views that carry no binding expressions to slots 33 to 39. This lets
         * mapBindings place them in the array that the superclass constructor reads.
         */
        private val viewsWithIds: SparseIntArray

        init {
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.prefix_error, 33)
            viewsWithIds.put(R.id.suffix_error, 34)
            viewsWithIds.put(R.id.gender_error, 35)
            viewsWithIds.put(R.id.pass_validation_layout, 36)
            viewsWithIds.put(R.id.pass_valid_image, 37)
            viewsWithIds.put(R.id.pass_length_valid_text, 38)
            viewsWithIds.put(R.id.keyboard_height_layout, 39)
        }
    }
}
