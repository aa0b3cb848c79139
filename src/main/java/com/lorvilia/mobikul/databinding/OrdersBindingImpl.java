/*
 * Drives a layout made of a container, a progress bar and a RecyclerView, where only showEmpty
 * changes a view. setShowEmpty sets bit 0x2 and requests a rebind. executeBindings then clears the
 * flags under the lock and sets the progress bar to VISIBLE or GONE. The RecyclerView is found
 * through an id lookup table rather than a binding tag.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;

public final class OrdersBindingImpl extends WishlistBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.orders_rv to index 2, so mapBindings places that RecyclerView at bindings[2]
        // even without a binding tag.
        sViewsWithIds.put(R.id.orders_rv, 2);
    }
    // views
    private final android.widget.RelativeLayout container;
    private final android.widget.ProgressBar progressBar;

    private long mDirtyFlags = -1L;

    public OrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the RecyclerView from the id table; the parent constructor stores it as
        // ordersRv.
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4L lies inside the 0x6 mask, so the first pass and any later full invalidation
                // set the progress bar.
                mDirtyFlags = 0x4L;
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
    public final void setShowEmpty(Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setWishlistItems(com.lorvilia.mobikul.models.OrderListResponse wishlistItems) {
        this.wishlistItems = wishlistItems;
    }

    // Marks the model as dirty when the observed field at localFieldId reports a change
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWishlistItems(fieldId);
        }
        return false;
    }
    private boolean onChangeWishlistItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them together under the lock lets a setShowEmpty call
            // made during the pass schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showEmpty = this.showEmpty;

        int showEmptyViewGone = 0;

        // For example, setShowEmpty(true) sets 0x2, which matches 0x6, so the progress bar becomes
        // VISIBLE. A null value unboxes to false, which gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read safeUnbox(showEmpty)
                    boolean showEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
                // Bits 0x8 and 0x10 are recorded only in the local copy and are not read again.
                if((dirtyFlags & 0x6L) != 0) {
                    if(showEmptyBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read safeUnbox(showEmpty) ? View.VISIBLE : View.GONE
                    showEmptyViewGone = ((showEmptyBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(showEmptyViewGone);
        }
    }
    /* flag mapping
        flag 0 (0x1L): wishlistItems
        flag 1 (0x2L): showEmpty
        flag 2 (0x4L): null
        flag 3 (0x8L): showEmpty ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
