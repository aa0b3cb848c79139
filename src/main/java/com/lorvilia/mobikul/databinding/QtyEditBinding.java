/*
 * Exposes a quantity editor's cancel and save controls, its text input layout and the edit inside
 * that layout as public final fields. No variables are bound, so nothing is filled or observed
 * automatically.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class QtyEditBinding extends ViewDataBinding {

    public final AppCompatTextView cancelBtn;
    public final TextInputEditText qtyEdit;
    public final TextInputLayout qtyLayout;
    public final AppCompatTextView saveBtn;

    protected QtyEditBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatTextView cancelBtn
        , TextInputEditText qtyEdit
        , TextInputLayout qtyLayout
        , AppCompatTextView saveBtn
    ) {
        // Passes zero observable slots, matching the absence of bindable variables.
        super(_bindingComponent, _root, 0);
        this.cancelBtn = cancelBtn;
        this.qtyEdit = qtyEdit;
        this.qtyLayout = qtyLayout;
        this.saveBtn = saveBtn;
    }
}
