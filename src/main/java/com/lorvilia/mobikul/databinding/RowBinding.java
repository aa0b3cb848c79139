/*
 * Abstract binding base that holds a SelectOption row; a subclass such as TableRowBinding stores
 * it through setRow and writes its label and value into views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.product.SelectOption;

public abstract class RowBinding extends ViewDataBinding {

    protected SelectOption row;

    protected RowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setRow(SelectOption row);
}
