package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.presenters.OrdersLookupPresenter;

/**
 * Abstract binding for a form of four text inputs, each inside its own layout, plus a country
 * spinner. Subclasses implement the setters for the visibility flag and the presenter.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
    // variables
    protected Boolean mIsVisible;
    protected OrdersLookupPresenter mHandler;

    /**
     * Views arrive by position and several share a type, so a swapped pair still compiles; keep
     * the order the caller uses.
     */
    protected AddressFormBinding(DataBindingComponent bindingComponent, View root
        , @androidx.annotation.NonNull TextInputEditText firstInput
        , @androidx.annotation.NonNull TextInputLayout firstLayout
        , @androidx.annotation.NonNull TextInputEditText secondInput
        , @androidx.annotation.NonNull TextInputLayout secondLayout
        , @androidx.annotation.NonNull AppCompatSpinner countrySpinner
        , @androidx.annotation.NonNull TextInputEditText thirdInput
        , @androidx.annotation.NonNull TextInputLayout thirdLayout
        , @androidx.annotation.NonNull TextInputEditText fourthInput
        , @androidx.annotation.NonNull TextInputLayout fourthLayout
        ) {
        // Zero observable local fields, so no variable is watched. Views change only when a setter
        // is called again.
        super(bindingComponent, root, 0);
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.countrySpinner = countrySpinner;
        this.thirdInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.fourthInput = fourthInput;
        this.fourthLayout = fourthLayout;
    }
    @androidx.annotation.NonNull
    public final TextInputEditText firstInput;
    @androidx.annotation.NonNull
    public final TextInputLayout firstLayout;
    @androidx.annotation.NonNull
    public final TextInputEditText secondInput;
    @androidx.annotation.NonNull
    public final TextInputLayout secondLayout;
    @androidx.annotation.NonNull
    public final AppCompatSpinner countrySpinner;
    @androidx.annotation.NonNull
    public final TextInputEditText thirdInput;
    @androidx.annotation.NonNull
    public final TextInputLayout thirdLayout;
    @androidx.annotation.NonNull
    public final TextInputEditText fourthInput;
    @androidx.annotation.NonNull
    public final TextInputLayout fourthLayout;
    public abstract void setIsVisible(@androidx.annotation.Nullable java.lang.Boolean IsVisible);

    public abstract void setHandler(@androidx.annotation.Nullable OrdersLookupPresenter Handler);
}
