package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model2.Currency;
import com.lorvilia.mobikul.presenters.PlaceholderFour;

/**
 * Base for a row bound to a Currency and a PlaceholderFour, with the outer layout exposed as root.
 */
public abstract class RootLayoutBinding extends ViewDataBinding {

    public final LinearLayoutCompat root;

    protected Currency data;

    protected PlaceholderFour item;

    protected RootLayoutBinding(DataBindingComponent bindingComponent, View root,
            LinearLayoutCompat rootLayout) {
        super(bindingComponent, root, 0);
        // rootLayout is kept as the public field root, which subclasses use to attach the click
        // listener.
        this.root = rootLayout;
    }

    public abstract void setItem(PlaceholderFour Item);

    public abstract void setData(Currency Data);
}
