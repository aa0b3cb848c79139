/*
 * Binds one Review into a summary row. The title, details, reviewBy and reviewOn go into four text
 * views. The mean of the review's ratings, rounded to one decimal place, is shown in the inherited
 * titleText view and also passed as text to ViewHelper.setRatingBackground. setProduct sets dirty
 * bit 0x1 and a full invalidate sets 0x2; either bit makes executeBindings recompute and rewrite
 * all five views. Nothing observable is registered, so onFieldChange always reports no change.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.product.Review;
import com.lorvilia.mobikul.product.ProductRating;

public final class ReviewSummaryBinding extends com.lorvilia.mobikul.databinding.ProductTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayoutCompat summaryLayout;

    private final AppCompatTextView titleView;

    private final AppCompatTextView subtitleView;

    private final AppCompatTextView dateView;

    private final AppCompatTextView priceView;

    private long mDirtyFlags = -1L;

    public ReviewSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReviewSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the mapped array is passed up as the base class's titleText view; slots 0 and
        // 2 to 5 stay in this class.
        super(bindingComponent, root, (AppCompatTextView) bindings[1]
        );
        this.summaryLayout = (LinearLayoutCompat) bindings[0];
        this.summaryLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.dateView = (AppCompatTextView) bindings[4];
        this.dateView.setTag(null);
        this.priceView = (AppCompatTextView) bindings[5];
        this.priceView.setTag(null);
        this.titleText.setTag(null);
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
    public final void setProduct(Review product) {
        this.product = product;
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
            // Taking and clearing the bits under the lock keeps a setProduct made during binding
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Review review = this.product;

        java.lang.String reviewBy;
        java.lang.String title = null;
        java.lang.String reviewOn;
        java.lang.String average_1;
        java.lang.String details;

        // The null check is combined with the mask, so a null review, or a pass with neither bit
        // set, takes the branch below that nulls every value.
        if ((dirtyFlags & 0x3L) != 0 && review != null) {
            reviewBy = review.reviewBy;
            title = review.title;
            reviewOn = review.reviewOn;

            double ratingsTotal = 0.0;
            // Each rating's ratingValue is summed as a double before averaging.
            for (ProductRating rating : review.ratings) {
                ratingsTotal += rating.ratingValue;
            }
            if (review.ratings.size() > 0) {
                // average of all ratings, rounded to one decimal place
                double ratingsCount = review.ratings.size();
                // For example, ratings 4, 5 and 4 total 13; 13 / 3 × 10 is about 43.33, which
                // rounds to 43, and 43 / 10 gives the text "4.3".
                double roundedAverage = Math.round(ratingsTotal / ratingsCount * 10.0);
                average_1 = String.valueOf(roundedAverage / 10.0);
            } else {
                // With no ratings the total is still 0.0, so the text is "0.0" rather than a
                // division by zero.
                average_1 = String.valueOf(ratingsTotal);
            }
            details = review.details;
        } else {
            // All five views are then set to null text, and setRatingBackground receives null.
            details = null;
            reviewBy = null;
            reviewOn = null;
            average_1 = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, details);
            // The views are filled by position, not by their field names: dateView gets reviewBy
            // and priceView gets reviewOn.
            TextViewBindingAdapter.setText(this.dateView, reviewBy);
            TextViewBindingAdapter.setText(this.priceView, reviewOn);
            TextViewBindingAdapter.setText(this.titleText, average_1);
            ViewHelper.setRatingBackground(this.titleText, average_1);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
