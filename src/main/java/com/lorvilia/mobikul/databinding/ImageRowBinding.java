/*
 * Binds one ProductImage into a single ImageView inside a RelativeLayout root. setItem marks a
 * dirty bit and schedules a rebind. executeBindings then reads the item's small image and dominant
 * color and passes both to ViewHelper.loadImage. Bit 0x1 tracks item changes and bit 0x2 a full
 * invalidate. Nothing observable is watched, so onFieldChange always reports no change.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.product.ProductImage;

public final class ImageRowBinding extends com.lorvilia.mobikul.databinding.ImageItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just 0x2.
     */
    private long mDirtyFlags = -1L;

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the two tagged views: index 0 is the root layout and index 1 is the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(ProductImage item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem that arrives during binding sets
            // a fresh bit, which is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ProductImage item = this.item;

        java.lang.String item_smallImage = null;
        java.lang.String item_dominantColor = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both strings null, so loadImage is still called, with null
                // arguments, rather than skipped.
                if (item != null) {
                    item_smallImage = item.smallImage;
                    item_dominantColor = item.dominantColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewHelper.loadImage(this.imageView, item_smallImage, item_dominantColor);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
