/*
 * Binds the filter panel layout, which has no variables. The constructor finds the root and the
 * three named views, then schedules one rebind. executeBindings only clears the dirty state, so
 * every pass leaves the views untouched and reports no pending work.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public final class FilterBinding extends FilterBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    static {
        sIncludes = null;
        // Each listed id is stored in a fixed slot of the bindings array: clear-all in 1, selected
        // filters in 2, filter container in 3. Slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_all, 1);
        sViewsWithIds.put(R.id.selected_filters_layout, 2);
        sViewsWithIds.put(R.id.filter_container, 3);
    }

    @MainThread
    public FilterBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view) {
        // Asks for a 4-element array, one slot per view: the root plus the three ids mapped above.
        this(parentBindComponent, view, mapBindings(parentBindComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FilterBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(parentBindComponent, view, (TextView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[2]);
        // All bits are set while the constructor runs; invalidateAll at its end narrows the flags
        // to the single full-rebind bit.
        mDirtyFlags = -1;
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists, because no variable can change.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (FilterBinding.this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable field is registered, so every change report is refused.
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound. Zeroing the flags is what makes hasPendingBindings return false
            // after a pass.
            mDirtyFlags = 0;
        }
    }

}
