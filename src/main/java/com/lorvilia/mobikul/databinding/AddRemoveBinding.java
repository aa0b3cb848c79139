/*
 * Binds a layout whose root is a LinearLayout holding two TextViews, which are handed up to
 * TextPairBinding as addText and removeText. The public constructor maps the inflated view tree
 * into a three-slot array and passes it to the private constructor, which casts the views, tags
 * the root and marks the binding dirty. The layout has no variables and no observed fields, so a
 * binding pass only clears the dirty flag.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AddRemoveBinding extends TextPairBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by these ids land in slots 1 and 2 of the mapped array, and the root comes
        // back in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.google.ar.sceneform.R.id.add, 1);
        sViewsWithIds.put(com.hardwood4pro.android.R.id.remove, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AddRemoveBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 is the slot count, covering the root and the two id-mapped text views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private AddRemoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view
            , (android.widget.TextView) os[1]
            , (android.widget.TextView) os[2]
            );
        this.rootLayout = (android.widget.LinearLayout) os[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses; executeBindings() resets it to 0, so
                // hasPendingBindings() is false after one pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation, so every field change is ignored and no
        // rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
