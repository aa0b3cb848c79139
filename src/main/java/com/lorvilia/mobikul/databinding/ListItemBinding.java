/*
 * Declares the abstract data binding for a list row that holds a NamedCount item and an
 * AccountNavigator handler; concrete subclasses implement the two setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.NamedCount;
import com.lorvilia.mobikul.presenters.AccountNavigator;

public abstract class ListItemBinding extends ViewDataBinding {
    protected NamedCount item;
    protected AccountNavigator handler;

    protected ListItemBinding(DataBindingComponent bindingComponent, View root_) {
        // Passes zero as the count of observable fields, so this binding watches no object for
        // changes.
        super(bindingComponent, root_, 0);
    }

    public abstract void setItem(NamedCount item);

    public abstract void setHandler(AccountNavigator handler);
}
