/*
 * Shows the title and number of a tracking entry in two text views, with no click handling.
 * setTitleItem stores the entry, sets bit 1 and requests a rebind; executeBindings() clears the
 * flags and rewrites both texts when bit 1 or the full-refresh bit 2 is set.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.models.TrackingInfo;

public final class TitleBinding2 extends TitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    private final AppCompatTextView titleView;
    private final AppCompatTextView subtitleView;
    /**
     * Bit 1 marks the tracking entry and bit 2 a full refresh; all access holds the lock on this.
     */
    private long dirtyFlags = -1L;

    public TitleBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Three views are collected: the container, the title and the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit here, since this binding has only one setter.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int sourceId) {
        return false;
    }

    @Override
    public final void setTitleItem(final TrackingInfo item) {
        this.titleItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a change made during binding pending for
            // the next pass.
            this.dirtyFlags = 0;
        }
        final TrackingInfo item = this.titleItem;
        String itemTitle = null;
        String itemSummary = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemTitle = item.title;
                // The entry's number is shown in the subtitle view; with a null entry both texts
                // are set to null.
                itemSummary = item.number;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSummary);
        }
    }
}
