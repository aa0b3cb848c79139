/*
 * Holds the tracking entry shown by a title layout, with no observed fields, and declares the
 * setter through which the subclass receives it.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.models.TrackingInfo;

public abstract class TitleBaseBinding extends ViewDataBinding {

    protected TrackingInfo titleItem;

    protected TitleBaseBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setTitleItem(TrackingInfo titleItem);
}
