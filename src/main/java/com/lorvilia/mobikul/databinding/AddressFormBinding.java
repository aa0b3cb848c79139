/*
 * Abstract binding for a form of four TextInputEditText fields (email, lastName, orderId, zip),
 * each paired with the TextInputLayout of the same name plus Til, and the orderBySpinner spinner.
 * The views are fixed in the constructor as final, non-null fields. A visibility flag and an
 * OrdersLookupPresenter arrive later through abstract setters and are kept in mIsVisible and
 * mHandler for subclasses to use.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.presenters.OrdersLookupPresenter;

public abstract class AddressFormBinding extends ViewDataBinding {
    // variables
    protected Boolean mIsVisible;
    protected OrdersLookupPresenter mHandler;

    /**
     * Edit texts and their wrapping layouts come in adjacent arguments of repeating types, so
     * swapping two arguments still compiles but binds the wrong view to the field.
     */
    protected AddressFormBinding(DataBindingComponent bindingComponent, View root
        , @androidx.annotation.NonNull TextInputEditText email
        , @androidx.annotation.NonNull TextInputLayout emailTil
        , @androidx.annotation.NonNull TextInputEditText lastName
        , @androidx.annotation.NonNull TextInputLayout lastNameTil
        , @androidx.annotation.NonNull AppCompatSpinner orderBySpinner
        , @androidx.annotation.NonNull TextInputEditText orderId
        , @androidx.annotation.NonNull TextInputLayout orderIdTil
        , @androidx.annotation.NonNull TextInputEditText zip
        , @androidx.annotation.NonNull TextInputLayout zipTil
        ) {
        // Zero observable slots: no variable here is registered for change notifications, so new
        // values reach the views only through the setters.
        super(bindingComponent, root, 0);
        this.email = email;
        this.emailTil = emailTil;
        this.lastName = lastName;
        this.lastNameTil = lastNameTil;
        this.orderBySpinner = orderBySpinner;
        this.orderId = orderId;
        this.orderIdTil = orderIdTil;
        this.zip = zip;
        this.zipTil = zipTil;
    }
    @androidx.annotation.NonNull
    public final TextInputEditText email;
    @androidx.annotation.NonNull
    public final TextInputLayout emailTil;
    @androidx.annotation.NonNull
    public final TextInputEditText lastName;
    @androidx.annotation.NonNull
    public final TextInputLayout lastNameTil;
    @androidx.annotation.NonNull
    public final AppCompatSpinner orderBySpinner;
    @androidx.annotation.NonNull
    public final TextInputEditText orderId;
    @androidx.annotation.NonNull
    public final TextInputLayout orderIdTil;
    @androidx.annotation.NonNull
    public final TextInputEditText zip;
    @androidx.annotation.NonNull
    public final TextInputLayout zipTil;
    public abstract void setIsVisible(@androidx.annotation.Nullable java.lang.Boolean IsVisible);

    public abstract void setHandler(@androidx.annotation.Nullable OrdersLookupPresenter Handler);
}
