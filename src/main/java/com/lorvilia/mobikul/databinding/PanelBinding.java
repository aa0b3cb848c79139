/*
 * Abstract base for a row with icon, label and arrow views. It holds a Category in cart and a
 * CartFragmentHolder in shop, and subclasses supply setItem and setCart. Its super call reserves
 * one observed local field slot for a subclass to track.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model2.Category;
import com.lorvilia.mobikul.presenters.CartFragmentHolder;

public abstract class PanelBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    public final AppCompatImageView arrow;

    protected Category cart;

    protected CartFragmentHolder shop;

    protected PanelBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView icon,
            AppCompatTextView label,
            AppCompatImageView arrow) {
        super(bindingComponent, root, 1);
        this.icon = icon;
        this.label = label;
        this.arrow = arrow;
    }

    public abstract void setItem(CartFragmentHolder Item);

    public abstract void setCart(Category Cart);
}
