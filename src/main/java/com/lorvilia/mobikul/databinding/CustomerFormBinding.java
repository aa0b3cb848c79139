/*
 * Exposes the views of a customer form (name, contact, password and address inputs, country,
 * region and type spinners, newsletter and offers switches, several labels and a submit button)
 * together with three nullable bindable variables. The views are handed in once through the
 * constructor and kept in public final fields, so callers read and change them directly. The
 * variables are written only through the abstract setters, which a concrete subclass implements.
 * Only the address variable can be read from outside, through its getter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.AccountInfoValidator;
import com.lorvilia.mobikul.presenters.Customer;

/**
 * Subclasses supply the concrete view instances and the setter logic; this type fixes the set of
 * fields that calling code compiles against.
 */
public abstract class CustomerFormBinding extends ViewDataBinding {
    @NonNull
    public final Switch newsletterSwitch;

    @NonNull
    public final Switch sendOffersSwitch;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final TextInputLayout streetLayout;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final TextInputLayout companyLayout;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatSpinner regionSpinner;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextInputLayout faxLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final AppCompatSpinner typeSpinner;

    @NonNull
    public final TextInputLayout confirmLayout;

    /**
     * Current address variable; it stays null until a subclass setter stores one, and getAddress
     * returns it unchanged.
     */
    @Nullable
    protected AccountInfoValidator address;
    /**
     * Boxed Boolean, so a subclass must handle null as a third state next to true and false.
     */
    @Nullable
    protected Boolean loggedIn;
    /**
     * Customer variable; no getter exists here, so only subclasses and classes in this package can
     * read it.
     */
    @Nullable
    protected Customer customer;

    /**
     * Each view argument is stored as-is in the matching field. Many parameters share a type, so
     * swapping two arguments would still compile and silently bind the wrong view.
     */
    protected CustomerFormBinding(DataBindingComponent bindingComponent, View root, Switch newsletterSwitch, Switch sendOffersSwitch, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout passwordLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatSpinner countrySpinner, TextInputLayout streetLayout, TextInputLayout cityLayout, TextInputLayout zipLayout, TextInputLayout stateLayout, TextInputLayout companyLayout, AppCompatTextView errorText, AppCompatTextView hintText, AppCompatSpinner regionSpinner, AppCompatButton submitButton, TextInputLayout faxLayout, AppCompatTextView labelText, AppCompatTextView helperText, AppCompatSpinner typeSpinner, TextInputLayout confirmLayout) {
        // The third argument tells ViewDataBinding how many observable objects this binding tracks
        // as local fields; one slot is reserved here.
        super(bindingComponent, root, 1);
        this.newsletterSwitch = newsletterSwitch;
        this.sendOffersSwitch = sendOffersSwitch;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countrySpinner = countrySpinner;
        this.streetLayout = streetLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.stateLayout = stateLayout;
        this.companyLayout = companyLayout;
        this.errorText = errorText;
        this.hintText = hintText;
        this.regionSpinner = regionSpinner;
        this.submitButton = submitButton;
        this.faxLayout = faxLayout;
        this.labelText = labelText;
        this.helperText = helperText;
        this.typeSpinner = typeSpinner;
        this.confirmLayout = confirmLayout;
    }

    /**
     * Abstract: how storing the value affects the views depends entirely on the subclass.
     */
    public abstract void setAddress(@Nullable AccountInfoValidator address);

    public abstract void setLoggedIn(@Nullable Boolean loggedIn);

    public abstract void setCustomer(@Nullable Customer customer);

    /**
     * Returns the field as last stored by a subclass setter, or null if none has stored one.
     */
    @Nullable
    public final AccountInfoValidator getAddress() {
        return address;
    }
}
