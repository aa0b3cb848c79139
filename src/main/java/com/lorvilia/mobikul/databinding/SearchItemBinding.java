/*
 * Abstract binding base holding a search query string and a ProductActions handler, which subclass
 * setters store and read. It reserves no observable field slots.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.presenters.ProductActions;

public abstract class SearchItemBinding extends ViewDataBinding {

    protected String searchQuery;

    protected ProductActions handler;

    protected SearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setQuery(java.lang.String searchQuery);

    public abstract void setHandler(ProductActions handler);

}
