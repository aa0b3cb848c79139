/*
 * Finds a gallery layout's views by id and exposes them through its parent; there are no
 * expressions to evaluate. The dirty-flag methods still follow the ViewDataBinding protocol:
 * invalidateAll sets one bit and requests a rebind, executeBindings only clears it, and
 * onFieldChange never reports a change.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.customviews.ExtendedViewPager;

public final class ProductGalleryBindingImpl extends ProductGalleryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indices 1 to 3 must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.full_screen_product_view_pager, 1);
        sViewsWithIds.put(R.id.small_image_btn_hsv, 2);
        sViewsWithIds.put(R.id.small_image_container, 3);
    }
    
    private long dirtyFlags;

    private final RelativeLayout rootLayout;
    public ProductGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExtendedViewPager) bindings[1]
            , (HorizontalScrollView) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            );
        // Replaced by 0x1 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        // The root layout is kept privately, and its mapping tag is cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no variables or expressions, a binding pass only clears the pending bits, after
        // which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
