/*
 * Binds the product detail layout, where showProgress controls progressBar's visibility.
 * setShowProgress sets bit 2 and invalidateAll sets bit 4, and executeBindings clears the flags
 * and redraws when either bit is set. A change notification on local field 0 sets bit 1, and
 * setViewModel only stores its value without setting a bit or requesting a rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.model.catalog.SearchResult;

public final class ProductDetailBinding4 extends ProductDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Indexes 2 to 5 are found by id; rootLayout and progressBar, at indexes 0 and 1, come from
     * binding tags, for 6 slots in total.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.products_rv, 3);
        viewIds.put(R.id.attributes_container, 4);
        viewIds.put(R.id.add_to_cart_rv, 5);
    }

    private final RelativeLayout rootLayout;

    private final ProgressBar progressBar;

    /**
     * Bit 1 is set by field changes, bit 2 by showProgress and bit 4 by a full rebind.
     */
    private long dirtyFlags = -1;

    public ProductDetailBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ProductDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes index 5 as the add-to-cart list, 4 as attributes, 2 as
        // container and 3 as products, which matches the ids mapped in viewIds.
        super(bindingComponent, root, (RecyclerView) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[2], (RecyclerView) bindings[3]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough because mask 6, tested in executeBindings, includes it.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setShowProgress(Boolean showProgress) {
        this.showProgress = showProgress;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(SearchResult viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the base class's single observed slot, is handled; any other id
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        return markDirtyFor(fieldId);
    }

    private boolean markDirtyFor(int fieldId) {
        // Returns true only for fieldId 0, which sets bit 1; any other id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showProgress = this.showProgress;
        int showProgressViewVISIBLEViewGONE = 0;

        // Mask 6 is bits 2 and 4. safeUnbox maps null to false, so for example showProgress set to
        // null hides progressBar.
        if ((dirtyFlags & 6) != 0) {
            boolean showProgressUnboxed = ViewDataBinding.safeUnbox(showProgress);

            if ((dirtyFlags & 6) != 0) {
                if (showProgressUnboxed) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            showProgressViewVISIBLEViewGONE = showProgressUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 6) != 0) {
            progressBar.setVisibility(showProgressViewVISIBLEViewGONE);
        }
    }
}
