/*
 * Holds the views of a contact form: four text inputs, each with its wrapping layout, handed in
 * once by a generated subclass and kept in public final fields so callers reach them directly. The
 * presenter and the loading flag live in protected fields that the subclass's setters fill, and
 * those setters are where rebinding starts.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.presenters.ContactUsPresenter;

/**
 * Base class for the contact form: the four text fields with their layouts, the presenter and the
 * loading flag. The subclass implements the setters and the rebinding.
 */
public abstract class ContactUsBindingBase extends ViewDataBinding {

    public final TextInputEditText email;
    public final TextInputLayout emailTil;
    public final TextInputEditText msg;
    public final TextInputLayout msgTil;
    public final TextInputEditText name;
    public final TextInputLayout nameTil;
    public final TextInputEditText phone;
    public final TextInputLayout phoneTil;
    protected ContactUsPresenter vm;
    protected Boolean loading;

    protected ContactUsBindingBase(DataBindingComponent _bindingComponent, View _root
        , TextInputEditText email, TextInputLayout emailTil
        , TextInputEditText msg, TextInputLayout msgTil
        , TextInputEditText name, TextInputLayout nameTil
        , TextInputEditText phone, TextInputLayout phoneTil
    ) {
        // Zero observable local fields are registered, so this binding watches no observable
        // objects through the base class; changes reach the views through setVm and setLoading.
        super(_bindingComponent, _root, 0);
        this.email = email;
        this.emailTil = emailTil;
        this.msg = msg;
        this.msgTil = msgTil;
        this.name = name;
        this.nameTil = nameTil;
        this.phone = phone;
        this.phoneTil = phoneTil;
    }

    public abstract void setVm(ContactUsPresenter vm);

    public abstract void setLoading(Boolean loading);
}
