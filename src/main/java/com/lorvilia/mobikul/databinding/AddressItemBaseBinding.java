/*
 * Abstract binding for an address list item, holding the loading flag, the CustomerAddresses model
 * and the AddressNavigator handler that a subclass applies to its views through the three abstract
 * setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AddressItemBaseBinding extends ViewDataBinding {
    protected Boolean loading;
    public abstract void setLoading(Boolean loading);
    protected com.lorvilia.mobikul.models.CustomerAddresses address;
    public final com.lorvilia.mobikul.models.CustomerAddresses getAddress() { return address; }
    public abstract void setAddress(com.lorvilia.mobikul.models.CustomerAddresses address);
    protected com.lorvilia.mobikul.presenters.AddressNavigator handler;
    public abstract void setHandler(com.lorvilia.mobikul.presenters.AddressNavigator handler);

    protected AddressItemBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // One observable slot is reserved; AddressItemBinding registers the address in slot 0.
        super(bindingComponent, root_, 1);
    }
}
