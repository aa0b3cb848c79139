/*
 * Shows a credit memo's increment id as a label prefixed with # and wires two layouts as click
 * targets. setHandler and setItem each store their value, OR in their own dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock and redraws only what they
 * cover. Both buttons share this binding as their click handler, and the id each listener was
 * built with tells them apart.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.models.CreditMemo;
import com.lorvilia.mobikul.presenters.HomeFragmentHolder;

public final class ItemActionListenersBinding extends ItemActionBinding implements ClickListener.ClickHandler {

    private final LinearLayoutCompat container;
    private final AppCompatTextView labelView;
    private final RelativeLayout firstButton;
    private final RelativeLayout secondButton;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public ItemActionListenersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemActionListenersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.labelView = (AppCompatTextView) bindings[1];
        this.labelView.setTag(null);
        this.firstButton = (RelativeLayout) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (RelativeLayout) bindings[3];
        this.secondButton.setTag(null);
        setRootTag(root);
        // Two listeners, ids 1 and 2, both point back to this binding; they are made once and
        // attached on the first full redraw.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-redraw bit and replaces any others; 0x1 marks the handler and
            // 0x2 the item.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is, from a setter or invalidateAll until
        // executeBindings clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(HomeFragmentHolder Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setItem(CreditMemo Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditMemo Item = this.item;
        String itemIncrementId = null;
        String itemJavaLangStringIncrementId = null;

        // Mask 0x6 means item or full redraw; setting only the handler does not refresh the label.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Item != null) {
                itemIncrementId = Item.incrementId;
            }
            // With incrementId 200 this yields #200; a null item or id yields #null, because Java
            // string concatenation prints null that way.
            itemJavaLangStringIncrementId = ("#") + (itemIncrementId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemJavaLangStringIncrementId);
        }
        // The listeners never change, so they are attached only under the full-redraw bit.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final void onClick(int number, View callbackArg_0) {}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces that with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
