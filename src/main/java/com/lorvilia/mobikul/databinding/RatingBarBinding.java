/*
 * Binds one RatingValue into a table row: its label goes to the title view, and its value,
 * normalized to a star count, drives both the rating bar and a formatted stars string. setItem
 * sets dirty bit 0x1 and a full invalidate sets 0x2; executeBindings recomputes and rewrites all
 * three views when either is present. No observable slot is used, so onFieldChange always reports
 * no change.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.models.RatingValue;

public final class RatingBarBinding extends com.lorvilia.mobikul.databinding.RatingBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final TableLayout tableLayout;

    private final AppCompatTextView titleView;

    private final AppCompatRatingBar ratingBar;

    private final AppCompatTextView countView;

    /**
     * Starts all-ones until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RatingBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RatingBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tableLayout = (TableLayout) bindings[0];
        this.tableLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.countView = (AppCompatTextView) bindings[3];
        this.countView.setTag(null);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(RatingValue item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a setItem made during binding
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float rating = 0.0F;
        final RatingValue item = this.item;

        java.lang.String item_label = null;
        java.lang.String starsText;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // values above 5 are on a 100-point scale
                    if (item.value > 5.0F) {
                        // For example, 80 becomes 4.0 stars and 100 becomes 5.0. A value of
                        // exactly 5 is not divided and stays on the star scale.
                        rating = item.value / 20.0F;
                    } else {
                        rating = item.value;
                    }
                    item_label = item.label;
                }
                // Built even for a null item, using rating 0, so the count view shows the
                // zero-star text instead of being cleared.
                starsText = countView.getResources().getString(R.string.x_stars, Float.valueOf(rating));
        } else {
                starsText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item clears the title and sets the bar to 0 stars.
            TextViewBindingAdapter.setText(this.titleView, item_label);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            TextViewBindingAdapter.setText(this.countView, starsText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
