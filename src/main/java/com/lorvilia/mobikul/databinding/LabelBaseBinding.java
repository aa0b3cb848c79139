/*
 * Holds a title and a count for a label layout with no observed fields; only the title has an
 * abstract setter here.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LabelBaseBinding extends ViewDataBinding {

    protected String title;
    protected Integer count;

    protected LabelBaseBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setTitle(String title);
}
