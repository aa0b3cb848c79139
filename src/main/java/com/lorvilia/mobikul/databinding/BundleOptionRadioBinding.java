/*
 * Exposes the radio group of a bundle option row, plus its quantity text with decrement and
 * increment controls, as public final fields. No bindable variables exist, so the class is a plain
 * view holder for callers.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BundleOptionRadioBinding extends ViewDataBinding {

    public final RadioGroup bundleOptionRg;
    public final AppCompatTextView decrementBtn;
    public final AppCompatTextView incrementBtn;
    public final AppCompatTextView qtyEt;

    protected BundleOptionRadioBinding(DataBindingComponent _bindingComponent, View _root
        , RadioGroup bundleOptionRg
        , AppCompatTextView decrementBtn
        , AppCompatTextView incrementBtn
        , AppCompatTextView qtyEt
    ) {
        // Zero observable slots, so nothing here is watched for property changes.
        super(_bindingComponent, _root, 0);
        this.bundleOptionRg = bundleOptionRg;
        this.decrementBtn = decrementBtn;
        this.incrementBtn = incrementBtn;
        this.qtyEt = qtyEt;
    }
}
