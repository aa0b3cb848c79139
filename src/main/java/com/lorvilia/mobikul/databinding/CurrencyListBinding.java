/*
 * Binds the currency list layout: it hooks the close button to dismiss the handler's fragment and
 * paints the list layout with the theme background colour. Both happen only on a full rebind from
 * invalidateAll. setHandler marks a bit no pass reads, and the click reads the handler when it
 * happens.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;

public final class CurrencyListBinding extends CurrencyListBaseBinding implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {

    public CurrencyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // Three views are collected: sViewsWithIds places the view with id currencies_rv at index
        // 2, and the other two come from binding tags.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
    }

    private CurrencyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, java.lang.Object[] bindings) {
        // The base class gets the RecyclerView from index 2 and the root LinearLayoutCompat from
        // index 0 as listLayout.
        super(bindingComponent, root_, (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.closeButton = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.closeButton.setTag(null);
        this.listLayout.setTag(null);
        setRootTag(root_);
        // listeners
        mCallback1 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        // invalidateAll() replaces the initial -1 with just the full-rebind bit 0x2. The first executeBindings() pass
        // therefore wires the close button and paints the background.
        invalidateAll();
    }
    // bit 0x1: handler, bit 0x2: full rebind
    private long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit drives anything here. The background colour is read from
        // ThemeHelper at that moment and is not refreshed until invalidateAll() runs again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            com.lorvilia.mobikul.helpers.ViewHelper.applyBackgroundColor(this.listLayout, com.lorvilia.mobikul.helpers.ThemeHelper.getBackgroundColor());
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Always false, as no observable is registered.
            return false;
    }

    /**
     * Bit 0x1 is not tested by executeBindings, so this rebind changes no view.
     */
    @Override
    public void setHandler(com.lorvilia.mobikul.presenters.FragmentContextHolder Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 2 here must match the RecyclerView cast in the constructor.
        sViewsWithIds.put(R.id.currencies_rv, 2);
    }
    // views
    private final androidx.appcompat.widget.AppCompatImageView closeButton;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Every source id is handled the same way, since only the close button carries this listener;
     * with no handler the click is ignored.
     */
    @Override
        public void onClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            com.lorvilia.mobikul.presenters.FragmentContextHolder handler = this.handler;
            if (handler != null) {
                handler.fragment.dismissAllowingStateLoss();
            }
    }
}
