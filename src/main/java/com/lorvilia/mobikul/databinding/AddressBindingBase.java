/*
 * Holds the login flag and the CheckoutPromptHandler that GuestCheckoutBinding binds, declares
 * their setters, and passes zero observed-field slots to ViewDataBinding.
 */
package com.lorvilia.mobikul.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class AddressBindingBase extends ViewDataBinding {

    protected AddressBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setHandler(com.lorvilia.mobikul.presenters.CheckoutPromptHandler Handler);

    public abstract void setLoggedIn();


    protected boolean loggedIn;

    protected com.lorvilia.mobikul.presenters.CheckoutPromptHandler handler;

}
