/*
 * Binds the checkout progress layout's single value, showProgress, to progressBar's visibility.
 * setShowProgress sets bit 1 and the constructor's invalidateAll sets bit 2, and executeBindings
 * clears the flags and redraws whenever either bit is set. A null or false showProgress hides the
 * bar.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;

public final class CheckoutProgressBinding extends CheckoutProgressBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Indexes 2 to 4 are found by id; rootLayout and progressBar, at indexes 0 and 1, come from
     * the layout's binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.shipping_page_indicator, 2);
        viewIds.put(R.id.payment_page_indicator, 3);
        viewIds.put(R.id.container, 4);
    }

    private final RelativeLayout rootLayout;

    private final ProgressBar progressBar;

    /**
     * Bit 1 marks a showProgress change and bit 2 a full rebind; -1 lasts only until invalidateAll
     * runs in the constructor.
     */
    private long dirtyFlags = -1;

    public CheckoutProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CheckoutProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives index 3 as paymentPageIndicator and index 2 as
        // shippingPageIndicator, which matches the ids mapped in viewIds.
        super(bindingComponent, root, (FrameLayout) bindings[4], (View) bindings[3], (View) bindings[2]);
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
            dirtyFlags = 2;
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
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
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

        // Mask 3 covers a showProgress change or a full rebind. safeUnbox turns null into false,
        // so progressBar is GONE until showProgress is set to true.
        if ((dirtyFlags & 3) != 0) {
            boolean showProgressUnboxed = ViewDataBinding.safeUnbox(showProgress);

            if ((dirtyFlags & 3) != 0) {
                if (showProgressUnboxed) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            showProgressViewVISIBLEViewGONE = showProgressUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            progressBar.setVisibility(showProgressViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object object, int localFieldId) {
        // This binding observes no fields, so it returns false and never schedules a rebind from a
        // field change.
        return false;
    }
}
