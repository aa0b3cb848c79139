package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

/**
 * Binds a product card whose content lives in the included item_product_grid_view layout; every
 * value set here is forwarded to that included binding rather than written to views directly.
 */
public final class ProductGridItemBinding extends CategoryCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ProductDetailBindingImpl itemProductGridView;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    static {
        // Two binding slots: slot 0 is the root card, and slot 1 is the included grid layout,
        // which hangs off the root (layout index 0).
        sIncludes = new IncludedLayouts(/*total includes*/ 2);
        sIncludes.setIncludes(0, new String[] {"item_product_grid_view"}, new int[] {1,
        }, new int[] {R.layout.item_product_grid_view});
        sViewsWithIds = null;
    }

    public ProductGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /*The root is passed in an object array with it's inflated view*/
    private ProductGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0]);
        itemProductGridView = (ProductDetailBindingImpl) bindings[1];
        setContainedBinding( itemProductGridView );
        cardView.setTag( null );
        setRootTag(root);
        // invalidateAll() replaces the all-ones start value with bit 8 alone, so the first executeBindings() pushes product,
        // handler and position into the include once, even while all three are null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // get dirty flags
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductActionHandler mHandler = this.mHandler;
        ProductItem mProduct = this.mProduct;
        Integer mPosition = this.mPosition;
        // Bits are 1 product, 2 handler, 4 position and 8 first pass. Each mask adds 8, so 9 means
        // the product changed or this is the first pass.
        final long dataBinding0 = mDirtyFlags & 9L;
        final long dataBinding1 = mDirtyFlags & 12L;
        final long dataBinding2 = mDirtyFlags & 10L;
        if (dataBinding0 != 0) {
            // execute product model binding
            itemProductGridView.setProduct( mProduct );
        }
        if (dataBinding2 != 0) {
            // execute handler binding
            itemProductGridView.setListener( mHandler );
        }
        if (dataBinding1 != 0) {
            // execute position binding
            itemProductGridView.setPosition( mPosition );
        }
        // executes bindings for included
        executeBindingsOn( itemProductGridView );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        itemProductGridView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since the include's bindings are run from executeBindings()
        // here.
        if (itemProductGridView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setHandler(@Nullable ProductActionHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setProduct(@Nullable ProductItem Product) {
        // Registers the product under local field id 0, which onFieldChange() routes to onItemChanged; the id
        // here must match that switch.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    // local field id 0 is the observed product model
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged(fieldId);
        }
        return false;
    }

    // ProductModel controlling function
    private boolean onItemChanged(int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole product changed. Any other field id is ignored and
            // reports no change.
            case 0:
            {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
