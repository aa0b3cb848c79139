/*
 * Abstract binding for a currency list layout, exposing the list RecyclerView and its enclosing
 * layout and holding the FragmentContextHolder handler that a subclass sets.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CurrencyListBaseBinding extends ViewDataBinding {
    public final RecyclerView currencyList;
    public final LinearLayoutCompat listLayout;
    protected com.lorvilia.mobikul.presenters.FragmentContextHolder handler;
    public abstract void setHandler(com.lorvilia.mobikul.presenters.FragmentContextHolder handler);

    protected CurrencyListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, RecyclerView currencyList, LinearLayoutCompat listLayout) {
        // No observable slots are reserved, so nothing in this binding is watched for field
        // changes.
        super(bindingComponent, root_, 0);
        this.currencyList = currencyList;
        this.listLayout = listLayout;
    }
}
