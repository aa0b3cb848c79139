package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.NamedValue;
import com.lorvilia.mobikul.presenters.CartFragmentHolder;

/**
 * Base with no bound views; it holds a NamedValue and a CartFragmentHolder set through the setters below.
 */
public abstract class SimpleBinding extends ViewDataBinding {

    protected NamedValue data;

    protected CartFragmentHolder item;

    protected SimpleBinding(DataBindingComponent bindingComponent, View root) {
        // 0 means there are no observed local fields.
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(CartFragmentHolder Item);

    public abstract void setData(NamedValue Data);
}
