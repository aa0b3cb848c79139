/*
 * Holds direct references to the four views of a quantity row: a spinner, a decrement control, an
 * increment control and a quantity text. Callers reach these views through the fields without any
 * lookups, and no bindable variables are declared.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BundleOptionQtyBinding extends ViewDataBinding {

    public final AppCompatTextView decrementBtn;
    public final AppCompatSpinner spinner;
    public final AppCompatTextView incrementBtn;
    public final AppCompatTextView qtyEt;

    protected BundleOptionQtyBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatTextView decrementBtn
        , AppCompatSpinner spinner
        , AppCompatTextView incrementBtn
        , AppCompatTextView qtyEt
    ) {
        // The trailing 0 tells the base binding that no observable objects are tracked, so no
        // registration slots exist.
        super(_bindingComponent, _root, 0);
        this.decrementBtn = decrementBtn;
        this.spinner = spinner;
        this.incrementBtn = incrementBtn;
        this.qtyEt = qtyEt;
    }
}
