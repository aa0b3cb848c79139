/*
 * Binds an image layout with no variables. On each full rebind it reads a dimension from
 * DimensionHelper and applies it to the image view through ViewHelper. The only dirty bit, 0x1, is
 * set by invalidateAll, which the constructor calls once.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.helpers.DimensionHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public final class ImageBinding extends ImageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // With no id map, both views, the root in slot 0 and the image in slot 1, are found by tag
        // within the 2-slot array.
        sViewsWithIds = null;
    }

    @MainThread
    public ImageBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view) {
        this(parentBindComponent, view, mapBindings(parentBindComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ImageBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(parentBindComponent, view, (ImageView) bindings[1]);
        // All bits are set during construction, then narrowed to 0x1 by invalidateAll.
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 is the only way this binding becomes dirty, since it has no setters or
            // observed fields.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ImageBinding.this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int sDimension0 = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The dimension is fetched only when a pass is due, and again on each later
            // invalidateAll.
            sDimension0 = DimensionHelper.getDimension();
        }

        // Tests the same bit as the fetch above, so the view never receives the default 0.
        if((dirtyFlags & 0x1)!= 0) {
            ViewHelper.applyDimension(this.imageView, sDimension0);
        }

    }

}
