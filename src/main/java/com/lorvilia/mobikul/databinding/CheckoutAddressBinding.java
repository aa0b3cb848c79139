/*
 * Holds the single list view of a checkout address layout as a public field; no variables are
 * bound and no objects are observed.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckoutAddressBinding extends ViewDataBinding {

    public final RecyclerView list;

    protected CheckoutAddressBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, 0);
        this.list = list;
    }
}
