/*
 * Binds a Total to a title and value row and hides the row when the title is empty. setItemDetails
 * stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings snapshots and clears those bits under the lock. If either bit is set, it then
 * works out the title, value and container visibility and writes all three at once.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.catalog.Total;

public final class ItemDetailsRowBinding extends ItemDetailsBinding {

    private final LinearLayoutCompat container;
    private final AppCompatTextView titleView;
    private final AppCompatTextView valueView;

    public ItemDetailsRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDetailsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (AppCompatTextView) bindings[2];
        this.valueView.setTag(null);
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
        // Returns true from any setter or invalidateAll call until executeBindings zeroes the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItemDetails(Total ItemDetails) {
        this.itemDetails = ItemDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        Total ItemDetails = this.itemDetails;
        String itemDetailsTitle = null;
        // The default is VISIBLE, so the container is hidden only when the title check below finds
        // it empty.
        int containerVisibility = View.VISIBLE;
        String itemDetailsValue;

        // A null Total leaves title and value null, which keeps the container visible and clears
        // both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ItemDetails != null) {
                itemDetailsTitle = ItemDetails.title;
                itemDetailsValue = ItemDetails.value;
            } else {
                itemDetailsValue = null;
            }

            // Rows with an empty title are hidden; a missing title keeps the row visible.
            boolean itemDetailsTitleIsEmpty;
            // Only a non-null title is tested: a title of "" gives GONE, while a title of "Tax" or
            // a null title gives VISIBLE.
            if (itemDetailsTitle != null) {
                itemDetailsTitleIsEmpty = itemDetailsTitle.isEmpty();
            } else {
                itemDetailsTitleIsEmpty = false;
            }
            if (itemDetailsTitleIsEmpty) {
                // Bits 0x8 and 0x4 record which branch was taken, in the local copy only; the
                // writes below test just 0x3.
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (itemDetailsTitleIsEmpty) {
                containerVisibility = View.GONE;
            }
        } else {
            itemDetailsValue = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is written on each pass, so a row hidden for an empty title shows again
            // once a later item has a non-empty one.
            this.container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.titleView, itemDetailsTitle);
            TextViewBindingAdapter.setText(this.valueView, itemDetailsValue);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
