/*
 * Abstract base for a filter binding: it holds the clear-button ImageView found in the layout and
 * a label field that each subclass stores in setLabel and writes to its own views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FilterBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView clearButton;
    protected String label;

    protected FilterBaseBinding2(DataBindingComponent bindingComponent, View root, ImageView clearButton) {
        super(bindingComponent, root, 0);
        this.clearButton = clearButton;
    }

    public abstract void setLabel(@Nullable String label);
}
