/*
 * setTable stores the option, ORs in bit 0x1 and requests a rebind, while invalidateAll replaces
 * all bits with 0x2. executeBindings snapshots and clears the bits under the lock. When either bit
 * is set, it reads the label and calls getFormattedValue once per pass before writing both text
 * views.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.models.AttributeOption;

/**
 * Shows the attribute option's label and formatted value (an amount with its currency) in two
 * cells of a table layout.
 */
public final class TableDetailsBinding extends TableBinding {

    private final TableLayout tableLayout;
    private final AppCompatTextView labelView;
    private final AppCompatTextView valueView;

    public TableDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are looked up by tag: the table layout, then the label and value text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TableDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tableLayout = (TableLayout) bindings[0];
        this.tableLayout.setTag(null);
        this.labelView = (AppCompatTextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (AppCompatTextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass has all views to write
        // to.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setTable or invalidateAll, counts as pending until executeBindings
            // zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTable(AttributeOption Table) {
        this.table = Table;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttributeOption Table = this.table;
        String label = null;
        String value = null;

        // A null option clears both texts; getFormattedValue is called only when the option is
        // non-null and something is dirty.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Table != null) {
                label = Table.label;
                value = Table.getFormattedValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
            TextViewBindingAdapter.setText(this.valueView, value);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
