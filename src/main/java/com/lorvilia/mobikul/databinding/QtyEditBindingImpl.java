/*
 * Looks up the card root, the input layout, the edit and two action views of a quantity editor in
 * one mapBindings pass, and hands the four non-root views to the parent. Nothing is bound, so
 * executeBindings only resets the dirty flag that invalidateAll sets.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hardwood4pro.android.R;

public final class QtyEditBindingImpl extends QtyEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot from 1 to 4, and slot 0 holds the card root, so 5 slots are
        // allocated.
        sViewsWithIds.put(R.id.qty_til, 1);
        sViewsWithIds.put(R.id.qty, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.save_btn, 4);
    }
    private final MaterialCardView root;

    public QtyEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QtyEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is cancel, edit, layout, save, which maps to slots 3, 2, 1, 4. Keep the
        // two lists aligned when ids change.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
        );
        this.root = (MaterialCardView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, so hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // No views depend on data. The lock only keeps this flag write consistent with
        // invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
