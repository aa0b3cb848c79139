/*
 * Abstract binding base that holds the OrderItem shown in an address row; subclasses store it
 * through setAddress and redraw their views from it.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.OrderItem;

public abstract class AddressBinding extends ViewDataBinding {

    protected OrderItem address;

    protected AddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setAddress(OrderItem address);
}
