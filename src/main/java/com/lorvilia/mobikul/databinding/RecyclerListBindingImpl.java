/*
 * Binds a list screen whose progress bar visibility follows the show-empty flag. setShowEmpty
 * stores the flag, sets bit 0x2 and requests a rebind. executeBindings then reads and clears the
 * bits under the lock, and updates the bar when 0x2 or the full-refresh bit 0x4 is set.
 * setProductList only stores its value, and onFieldChange sets bit 0x1 when a product list change
 * arrives with field id 0.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.models.DownloadsResponse;

public final class RecyclerListBindingImpl extends RecyclerListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list view has an id mapping (slot 2); slots 0 and 1 are the root and the
        // progress bar.
        sViewsWithIds.put(R.id.downloadable_products_rv, 2);
    }
    
    /**
     * 0x1 is the product list, 0x2 the show-empty flag and 0x4 a full refresh; 0x8 and 0x10 record
     * which branch the flag took.
     */
    private long dirtyFlags;

    private final ProgressBar loadingBar;
    private final RelativeLayout rootLayout;
    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]
            );
        // Replaced by 0x4 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar = (ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Taking and zeroing the flags under the lock keeps any setter calls made during binding
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showEmpty = this.showEmpty;
        int visibilityVisibleGoneShowEmptyValueViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null flag unboxes to false, so the bar stays GONE until the flag is set to
                // true.
                boolean showEmptyBoolean = ViewDataBinding.safeUnbox(showEmpty);

            if((dirtyFlags & 0x6L) != 0) {
                if(showEmptyBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: setShowEmpty(true) sets 0x2, mask 0x6 matches and the bar becomes
                // VISIBLE; setShowEmpty(null) makes it GONE.
                visibilityVisibleGoneShowEmptyValueViewVISIBLEViewGONE = (showEmptyBoolean) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingBar.setVisibility(visibilityVisibleGoneShowEmptyValueViewVISIBLEViewGONE);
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
            // The full-refresh bit 0x4 falls inside mask 0x6, so the next pass recomputes the
            // bar's visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setShowEmpty(@Nullable Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the variable with id 29 changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setProductList(@Nullable DownloadsResponse ProductList) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so this call does
        // not touch the views.
        this.productList = ProductList;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProductListChanged(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed; any other id returns false and leaves the flags
     * alone.
     */
    private boolean onProductListChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
