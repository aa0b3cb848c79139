package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.content.SuggestedProduct;
import com.lorvilia.mobikul.presenters.ContextHolder;

/**
 * Base for a binding that shows one SuggestedProduct with an ContextHolder. It registers no
 * observable field slots.
 */
public abstract class AddressBinding2 extends ViewDataBinding {

    protected SuggestedProduct item;

    protected ContextHolder handler;

    protected AddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(SuggestedProduct item);

    public abstract void setHandler(ContextHolder handler);

}
