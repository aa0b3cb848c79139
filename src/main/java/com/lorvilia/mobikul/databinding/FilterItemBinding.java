/*
 * Binds a filter label into a layout made of a root LinearLayout, a text view and a clear button.
 * setLabel stores the label and sets bit 1 of mDirtyFlags, and invalidateAll sets bit 2.
 * executeBindings then copies and clears the flags under the lock and writes the label to the text
 * view when either bit was set.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hardwood4pro.android.R;

public final class FilterItemBinding extends FilterBaseBinding2 {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView filterText;
    private long mDirtyFlags;

    static {
        // The view with id clear_filter_iv goes into slot 2 of the three-slot bindings array, and
        // the constructor passes that slot up as clearButton.
        FilterItemBinding.sViewsWithIds.put(R.id.clear_filter_iv, 2);
    }

    public FilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]);
        // This starts with every bit set, but invalidateAll at the end of the constructor replaces
        // it with 2, so the first pass writes the label.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterText = (TextView) bindings[1];
        this.filterText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        // Mask 3 covers bit 1 from setLabel and bit 2 from invalidateAll, so the label is written
        // both when it is set and on a full rebind.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.filterText, label);
        }
    }
}
