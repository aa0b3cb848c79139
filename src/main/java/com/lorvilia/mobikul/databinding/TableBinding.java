/*
 * Abstract binding base that holds an AttributeOption for a table row; TableDetailsBinding
 * implements setTable to store it and show its label and formatted value.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.AttributeOption;

public abstract class TableBinding extends ViewDataBinding {

    protected AttributeOption table;

    protected TableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setTable(AttributeOption table);
}
