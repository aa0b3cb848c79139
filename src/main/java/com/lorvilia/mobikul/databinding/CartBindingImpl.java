/*
 * Binds two model values to a layout holding a container, a RecyclerView and a progress bar: the
 * Boolean showEmpty sets the progress bar's visibility, and the totalCount of a ReviewListResponse
 * sets the list's visibility. Each setter stores its value, ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates only
 * the views whose inputs changed. The response object is also registered as observable slot 0, so
 * its own change events set the same bit as its setter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CartBindingImpl extends OrdersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout container;
    private final android.widget.ProgressBar progressBar;

    private long mDirtyFlags = -1L;

    public CartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views from the inflated tree. Both lookup tables are null, so the
        // views are found only through their binding tags, giving the container at index 0, the
        // RecyclerView at index 1 and the progress bar at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.container.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.ordersRv.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass sets every view after all fields have been
        // assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial -1L with 0x4L alone. That bit falls inside
                // both masks, 0x6 and 0x5, so the next pass recomputes the progress bar and the
                // list.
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
    public final void setShowEmpty(Boolean loading) {
        // The parameter named loading holds the showEmpty value, which executeBindings turns into
        // the progress bar's visibility.
        this.showEmpty = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setWishlistItems(com.lorvilia.mobikul.models.ReviewListResponse Item) {
        // Watches Item as observable slot 0, replacing whatever was there before, so its change
        // events reach onFieldChange(0, ...).
        updateRegistration(0, Item);
        this.wishlistItems = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Marks the model as dirty when the observed field at localFieldId reports a change
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the item bit. Any other id returns false, so no rebind follows.
     */
    private boolean onChangeItem(int fieldId) {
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
            // Takes a snapshot of the flags and clears them under the lock. A setter that runs
            // during this pass then sets a fresh bit and schedules another pass, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.showEmpty;
        com.lorvilia.mobikul.models.ReviewListResponse item = this.wishlistItems;

        int loadingViewGone = 0;
        int itemTotalCount0 = 0;
        boolean emptyLayoutItemTotalCount0ViewVisibilityVisibleVisibilityGone = false;
        int ordersListEmptyLayoutItemTotalCount0ViewGoneViewVisible = 0;

        // For example, setShowEmpty(true) sets 0x2: 0x2 & 0x6 is nonzero, so the progress bar
        // becomes VISIBLE, while 0x2 & 0x5 is zero, so the list is left as it is. A null Boolean
        // unboxes to false, which gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read safeUnbox(loading)
                    boolean loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                // Bits 0x20 and 0x40 go only into the local copy to record which branch was taken.
                // Nothing later in this method reads them.
                if((dirtyFlags & 0x6L) != 0) {
                    if(loadingBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(loading) ? View.VISIBLE : View.GONE
                    loadingViewGone = ((loadingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves the count at 0, so the list is hidden. A totalCount of 3
                // gives VISIBLE, while 0 or a negative value gives GONE.
                if (item != null) {
                    // read item.totalCount
                    itemTotalCount0 = item.totalCount;
                }


                    // read (item.totalCount) > (0)
                    emptyLayoutItemTotalCount0ViewVisibilityVisibleVisibilityGone = ((itemTotalCount0) > (0));
                // Bits 0x8 and 0x10 are set only on the local copy, in the same way as 0x20 and
                // 0x40 above.
                if((dirtyFlags & 0x5L) != 0) {
                    if(emptyLayoutItemTotalCount0ViewVisibilityVisibleVisibilityGone) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read ((item.totalCount) > (0)) ? (View.VISIBLE) : (View.GONE)
                    ordersListEmptyLayoutItemTotalCount0ViewGoneViewVisible = ((emptyLayoutItemTotalCount0ViewVisibilityVisibleVisibilityGone) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view is written only when its mask matched, so a change to one input never
            // touches the other view.
            this.progressBar.setVisibility(loadingViewGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ordersRv.setVisibility(ordersListEmptyLayoutItemTotalCount0ViewGoneViewVisible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): wishlistItems
        flag 1 (0x2L): showEmpty
        flag 2 (0x4L): null
        flag 3 (0x8L): (wishlistItems.totalCount) > (0)
        flag 4 (0x10L): (wishlistItems.totalCount) > (0)
        flag 5 (0x20L): showEmpty ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
