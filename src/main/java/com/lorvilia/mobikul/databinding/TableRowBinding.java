/*
 * Binds a SelectOption to a table row of two text views, showing its label as the title and its
 * value beside it. The constructor finds the row and both text views, clears their tags and calls
 * invalidateAll. setRow stores the option, sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock and rewrites both texts whenever either the row bit or
 * the full-redraw bit 0x2 is set.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.product.SelectOption;

public final class TableRowBinding extends RowBinding {

    private final TableRow rowLayout;
    private final AppCompatTextView titleView;
    private final AppCompatTextView valueView;

    public TableRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rowLayout = (TableRow) bindings[0];
        this.rowLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (AppCompatTextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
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
            // Reports pending work as long as any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRow(SelectOption Row) {
        this.row = Row;
        synchronized (this) {
            // The bit is ORed in rather than assigned, so a pending full redraw from invalidateAll
            // is not lost.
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
        SelectOption Row = this.row;
        String rowTitle = null;
        String rowValue = null;

        // A null row writes null to both views, so a reused row never keeps the previous option's
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Row != null) {
                rowTitle = Row.label;
                rowValue = Row.value;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, rowTitle);
            TextViewBindingAdapter.setText(this.valueView, rowValue);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
