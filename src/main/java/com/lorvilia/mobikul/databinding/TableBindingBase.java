/*
 * Holds the shared fields of a table binding: the TableLayout handed in by a subclass and the
 * protected OrderItem2 field that the subclass's setItem() is there to fill. The 0 passed to
 * ViewDataBinding registers no observed fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.OrderItem2;

public abstract class TableBindingBase extends ViewDataBinding {

    @NonNull
    public final TableLayout tableView;

    protected OrderItem2 item;

    protected TableBindingBase(DataBindingComponent bindingComponent, View root, TableLayout tableView) {
        super(bindingComponent, root, 0);
        this.tableView = tableView;
    }

    public abstract void setItem(@Nullable OrderItem2 item);

}
