/*
 * Abstract binding base that holds the CreditMemo item and the HomeFragmentHolder presenter for an
 * action row; subclasses implement both setters to store the value and request a rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.CreditMemo;
import com.lorvilia.mobikul.presenters.HomeFragmentHolder;

public abstract class ItemActionBinding extends ViewDataBinding {

    protected CreditMemo item;
    protected HomeFragmentHolder handler;

    protected ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setHandler(HomeFragmentHolder handler);

    public abstract void setItem(CreditMemo item);
}
