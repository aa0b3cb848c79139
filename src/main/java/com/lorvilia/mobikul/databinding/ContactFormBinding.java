/*
 * Defines the contact form binding: two text input layouts as public fields, plus three bound
 * variables whose setters a subclass implements. The variables are the form model, the submit
 * listener and a loading flag, and getContactForm returns the form last stored.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.EmailValidator;
import com.lorvilia.mobikul.presenters.ContactListener;

public abstract class ContactFormBinding extends ViewDataBinding {

    public final TextInputLayout emailLayout;
    public final TextInputLayout msgLayout;
    protected EmailValidator contactForm;
    protected ContactListener listener;
    protected Boolean loading;

    protected ContactFormBinding(DataBindingComponent _bindingComponent, View _root
        , TextInputLayout emailLayout
        , TextInputLayout msgLayout
    ) {
        // One observable slot is reserved for the form model. The subclass registers the model
        // there so that changes to it can trigger a refresh.
        super(_bindingComponent, _root, 1);
        this.emailLayout = emailLayout;
        this.msgLayout = msgLayout;
    }
    public abstract void setListener(ContactListener listener);

    public abstract void setLoading(Boolean loading);

    public abstract void setContactForm(EmailValidator contactForm);

    public final EmailValidator getContactForm() {
        return contactForm;
    }
}
