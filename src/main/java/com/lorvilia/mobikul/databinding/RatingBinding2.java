/*
 * Abstract binding base that holds one RatingValue for a subclass to bind. It reserves no
 * observable field slots.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.RatingValue;

public abstract class RatingBinding2 extends ViewDataBinding {

    protected RatingValue item;

    protected RatingBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(RatingValue item);

}
