/*
 * Binds a layout whose root is a RelativeLayout holding a FrameLayout and an ImageView, which
 * become frameContainer and previewImage in FramePreviewBinding. The public constructor maps the
 * view tree into three slots. The private one casts them, clears the root's tag, registers itself
 * on the root and marks itself dirty. With no variables or observed fields, a binding pass has
 * nothing to write and only resets the flag.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CameraPreviewBinding extends FramePreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two child views are located by id into slots 1 and 2, while the root is returned in
        // slot 0.
        sViewsWithIds.put(com.hardwood4pro.android.R.id.camera_preview, 1);
        sViewsWithIds.put(com.hardwood4pro.android.R.id.imageView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CameraPreviewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private CameraPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view
            , (android.widget.FrameLayout) os[1]
            , (android.widget.ImageView) os[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) os[0];
        // The root's tag is cleared once the view has been placed in its slot.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 and requesting a rebind keeps hasPendingBindings() true until
                // executeBindings() clears it.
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
        // No observable is registered, so any reported change returns false and causes no rebind.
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
