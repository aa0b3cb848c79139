/*
 * Binds a contact form in both directions. Email and message texts are pushed from the form model
 * into two edit fields, and typing in either field writes back into the model through an inverse
 * listener. Each setter stores its value, sets a dirty bit and schedules a rebind. executeBindings
 * snapshots and clears the bits under the lock, then updates only the views whose inputs changed.
 * The loading flag shows or hides the progress bar, and the submit button forwards clicks to the
 * listener.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.models.EmailValidator;
import com.lorvilia.mobikul.presenters.ContactListener;

public final class ContactFormBindingImpl extends ContactFormBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two text input layouts need ids. The edits, button and progress bar are found
        // by binding tag at slots 1 to 4, so 7 slots cover the root, the tags and the ids.
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.msg, 6);
    }
    private final RelativeLayout root;
    private final TextInputEditText emailEdit;
    private final TextInputEditText msgEdit;
    private final AppCompatButton submitButton;
    private final ProgressBar progressBar;
    /**
     * Click callback with id 1, built in the constructor and attached to the submit button on the
     * first binding pass.
     */
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInverse = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when the email text changes and copies the new text into the current form. If
            // no form is set, the typed text is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            EmailValidator contactForm = ContactFormBindingImpl.this.contactForm;
            // localize variables for thread safety
            // contactForm != null
            boolean contactFormJavaLangObjectNull = false;



            contactFormJavaLangObjectNull = (contactForm) != (null);
            if (contactFormJavaLangObjectNull) {
                contactForm.setEmails(callbackArg_0);
            }
        }
    };
    private InverseBindingListener msgInverse = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same write-back for the message field; a null form drops the typed text.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(msgEdit);
            EmailValidator contactForm = ContactFormBindingImpl.this.contactForm;
            // localize variables for thread safety
            // contactForm != null
            boolean contactFormJavaLangObjectNull = false;



            contactFormJavaLangObjectNull = (contactForm) != (null);
            if (contactFormJavaLangObjectNull) {
                contactForm.setMessage(callbackArg_0);
            }
        }
    };

    public ContactFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[6]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.emailEdit = (TextInputEditText) bindings[1];
        this.emailEdit.setTag(null);
        this.msgEdit = (TextInputEditText) bindings[2];
        this.msgEdit.setTag(null);
        this.submitButton = (AppCompatButton) bindings[3];
        this.submitButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, and every mask in executeBindings includes that bit. The
                // first pass therefore fills the texts, sets the progress visibility and attaches
                // the watchers and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setListener(ContactListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings. onClick reads the listener field at
            // click time, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so only the progress bar's visibility is refreshed.
            // For example, setLoading(true) alone gives dirtyFlags 0x4, and the bar becomes
            // VISIBLE.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setContactForm(EmailValidator contactForm) {
        // Moves observation slot 0 from the previous form to this one before storing it. Changes
        // on the old form then no longer reach this binding.
        updateRegistration(0, contactForm);
        this.contactForm = contactForm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onFormChanged(fieldId);
        }
        return false;
    }
    private boolean onFormChanged(int fieldId) {
        // Only a change reported with field id 0 marks the form dirty. Other field ids return
        // false and cause no rebind, so the texts refresh only on that notification or when a new
        // form is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means setters that run during this
            // pass set fresh bits and schedule another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loading
        Boolean loading = this.loading;
        // contactForm
        EmailValidator contactForm = this.contactForm;
        // contactForm.email
        String contactFormEmail = null;
        // loading
        boolean loadingBoolean = false;
        // contactForm.message
        String contactFormMessage = null;
        // loading? View.VISIBLE : View.GONE
        int loadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xcL) != 0) {

                // loading != null ? loading : false
                loadingBoolean = ViewDataBinding.safeUnbox(loading);


            if((dirtyFlags & 0xcL) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // loading? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The texts are read only when the form bit or the initial bit is dirty. With a null form
        // both stay null, and the fields are cleared.
        if ((dirtyFlags & 0x9L) != 0 && contactForm != null) {

                        // contactForm.email
                        contactFormEmail = contactForm.getEmails();

                        // contactForm.message
                        contactFormMessage = contactForm.getMessage();
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.emailEdit, contactFormEmail);
            TextViewBindingAdapter.setText(this.msgEdit, contactFormMessage);
        }
        // Watchers and the click listener are attached only on the 0x8 pass started by
        // invalidateAll; they are not reattached when variables change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailInverse);
            TextViewBindingAdapter.setTextWatcher(this.msgEdit, null, null, null, msgInverse);
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {

        // callbackId is ignored, so any click routed here submits. With no listener set, the click
        // does nothing.
        ContactListener listener = this.listener;
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onSubmitClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
