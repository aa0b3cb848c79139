/*
 * Binds a product review summary. A ProductReview model supplies the thumbnail, product name,
 * review title, detail and date, average rating and review count, and an isEmpty flag controls the
 * progress bar. Each setter sets its own dirty bit and requests a rebind. executeBindings takes
 * and clears the mask, then recomputes only the branches whose bit, or the full-refresh bit, is
 * set. Tapping the product container opens the product's details screen through the context in the
 * handler.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.ProductReview;
import com.lorvilia.mobikul.presenters.ContextHolder;

@SuppressWarnings("ALL")
public final class ProductRatingBinding extends RecyclerListBinding2 implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the review list is located by id, into slot 13. Slots 0 to 12 are views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private final ProgressBar progressBar;
    private final NestedScrollView scrollView;
    private final AppCompatTextView summaryView;
    private final LinearLayoutCompat productContainer;
    private final AppCompatImageView imageView;
    private final AppCompatTextView ratingTitleView;
    private final LinearLayoutCompat ratingContainer;
    private final AppCompatRatingBar ratingBar;
    private final AppCompatTextView starsText;
    private final AppCompatTextView reviewsText;
    private final AppCompatTextView extraText;
    private final android.view.View.OnClickListener clickListener;
    private final AppCompatTextView ratingsLabel;
    /**
     * Bit 1 is the review model, bit 2 the handler, bit 4 isEmpty and bit 8 a full refresh. The
     * constructor's invalidateAll replaces the all-ones start value with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rating_data_rv, 13);
    }

    public ProductRatingBinding(DataBindingComponent bindingComponent, android.view.View view) {
        // mapBindings fills 14 slots, which the private constructor casts by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ProductRatingBinding(DataBindingComponent e,
                                android.view.View view,
                                Object[] bindings) {
        // Slot 13 is the recycler view handed to the parent binding.
        super(e, view,
                (RecyclerView) bindings[13]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.ratingsLabel = (AppCompatTextView) bindings[10];
        this.ratingsLabel.setTag(null);
        this.summaryView = (AppCompatTextView) bindings[11];
        this.summaryView.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.productContainer = (LinearLayoutCompat) bindings[2];
        this.productContainer.setTag(null);
        this.imageView = (AppCompatImageView) bindings[3];
        this.imageView.setTag(null);
        this.ratingTitleView = (AppCompatTextView) bindings[4];
        this.ratingTitleView.setTag(null);
        this.ratingContainer = (LinearLayoutCompat) bindings[5];
        this.ratingContainer.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[6];
        this.ratingBar.setTag(null);
        this.starsText = (AppCompatTextView) bindings[7];
        this.starsText.setTag(null);
        this.reviewsText = (AppCompatTextView) bindings[8];
        this.reviewsText.setTag(null);
        this.extraText = (AppCompatTextView) bindings[9];
        this.extraText.setTag(null);
        setRootTag(view);
        // The single listener, with id 1, is attached to the product container on the first full
        // refresh.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask executeBindings tests (0x9, 0xc and 0x8), so it rewrites
            // all views and attaches the click listener.
            mDirtyFlags = 8L;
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
    public final void setHandler(ContextHolder handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings; onClick reads the handler when a tap
            // happens.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setIsEmpty(java.lang.Boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized (this) {
            // Bit 4 reruns only the progress-bar branch.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setListModel(ProductReview listModel) {
        // Slot 0 observes the review, so property changes on it come back through onFieldChange() with
        // localFieldId 0.
        updateRegistration(0, listModel);
        this.mListModel = listModel;
        synchronized (this) {
            // Bit 1 reruns the review branch, which fills the texts, image and rating.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeFlag(fieldId);
        }
        return false;
    }
    private boolean onFieldChangeFlag(int fieldId) {
        // Field id 0 is handled like a fresh setListModel; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask under the lock keeps any bits set by a setter during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String listModelProductReviewsValueXReviewsReviewsTextAndroidStringXReviewsListModelTotalProductReviews = null;
        java.lang.String listModelReviewDetail = null;
        int productContainerVisibleView8View0 = 0;
        java.lang.String listModelReviewDate = null;
        java.lang.String listModelProductName = null;
        float listModelAverageRating = 0f;
        java.lang.Boolean isEmpty = mIsEmpty;
        ProductReview listModel = mListModel;
        int progressBarVisibleisEmpty0x0x8 = 0;
        java.lang.String listModelThumbNail = null;
        java.lang.String listModelDominantColor = null;
        int ratingContainerVisibleListModelAverageRatingValueViewGoneView8 = 0;
        java.lang.String ratingsLabelAndroidStringXStarsStarsTextAndroidStringXStarsListModelAverageRating = null;
        java.lang.String listModelReviewTitle = null;

        // Mask 0x9 reruns this branch on a model change or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            int listModelTotalProductReviews = 0;
            // With a null model the strings stay null and the rating and review count stay 0,
            // which later hides the rating row.
            if (listModel != null) {
                listModelThumbNail = listModel.thumbNail;
                listModelDominantColor = listModel.dominantColor;
                listModelReviewDetail = listModel.reviewDetail;
                listModelProductName = listModel.productName;
                listModelTotalProductReviews = listModel.totalProductReviews;
                listModelReviewDate = listModel.reviewDate;
                listModelReviewTitle = listModel.reviewTitle;
                listModelAverageRating = listModel.averageRating;
            }
            boolean listModelProductReviewsValueXReviewsReviewsTextAndroidStringXReviewsInt0x0;
            // A null model hides the scroll view that holds the product.
            listModelProductReviewsValueXReviewsReviewsTextAndroidStringXReviewsInt0x0 = (listModel) == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (listModelProductReviewsValueXReviewsReviewsTextAndroidStringXReviewsInt0x0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The count is formatted with the x_reviews string; for a null model it is formatted
            // with 0.
            listModelProductReviewsValueXReviewsReviewsTextAndroidStringXReviewsListModelTotalProductReviews = reviewsText.getResources().getString(R.string.x_reviews, listModelTotalProductReviews);
            boolean ratingContainerVisibleListModelAverageRatingValueViewGoneView8Boolean0xf;
            // An average of exactly 0.0 hides both the rating row and the review-count text. For
            // example, 3.5 shows them, sets the bar to 3.5 and formats x_stars with 3.5.
            ratingContainerVisibleListModelAverageRatingValueViewGoneView8Boolean0xf = (listModelAverageRating) == 0.0f;
            ratingsLabelAndroidStringXStarsStarsTextAndroidStringXStarsListModelAverageRating = starsText.getResources().getString(R.string.x_stars, listModelAverageRating);
            productContainerVisibleView8View0 = (listModelProductReviewsValueXReviewsReviewsTextAndroidStringXReviewsInt0x0) ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x9L) != 0) {
                if (ratingContainerVisibleListModelAverageRatingValueViewGoneView8Boolean0xf) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            ratingContainerVisibleListModelAverageRatingValueViewGoneView8 = (ratingContainerVisibleListModelAverageRatingValueViewGoneView8Boolean0xf) ? View.GONE : View.VISIBLE;
        }
        // Mask 0xc reruns this branch on an isEmpty change or a full refresh.
        if ((dirtyFlags & 0xc) != 0) {
            // A null isEmpty unboxes to false, which hides the progress bar; true shows it.
            boolean isEmptyBoolean = safeUnbox(isEmpty);
            if ((dirtyFlags & 0xc) != 0) {
                if (isEmptyBoolean) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            progressBarVisibleisEmpty0x0x8 = (isEmptyBoolean) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // The product section follows whether the model is non-null, while the review detail
            // and date go into ratingsLabel and summaryView.
            scrollView.setVisibility(productContainerVisibleView8View0);
            TextViewBindingAdapter.setText(ratingsLabel, listModelReviewDetail);
            TextViewBindingAdapter.setText(summaryView, listModelReviewDate);
            // The thumbnail and the dominant colour are passed together to ViewHelper.loadImage.
            ViewHelper.loadImage(imageView, listModelThumbNail, listModelDominantColor);
            TextViewBindingAdapter.setText(ratingTitleView, listModelProductName);
            ratingContainer.setVisibility(ratingContainerVisibleListModelAverageRatingValueViewGoneView8);
            RatingBarBindingAdapter.setRating(ratingBar, listModelAverageRating);
            TextViewBindingAdapter.setText(starsText, ratingsLabelAndroidStringXStarsStarsTextAndroidStringXStarsListModelAverageRating);
            TextViewBindingAdapter.setText(reviewsText, listModelProductReviewsValueXReviewsReviewsTextAndroidStringXReviewsListModelTotalProductReviews);
            // reviewsText reuses the rating row's visibility, so it hides whenever the rating is
            // zero.
            reviewsText.setVisibility(ratingContainerVisibleListModelAverageRatingValueViewGoneView8);
            TextViewBindingAdapter.setText(extraText, listModelReviewTitle);
        }
        if ((dirtyFlags & 0xc) != 0) {
            progressBar.setVisibility(progressBarVisibleisEmpty0x0x8);
        }
        // The click listener is attached only on a full refresh.
        if ((dirtyFlags & 0x8) != 0) {
            productContainer.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int id, android.view.View view) {
        final ContextHolder handler = mHandler;
        final ProductReview listModel = mListModel;
        // Taps that arrive before both the handler and the model are set are ignored.
        if((handler != null ? true : false) && (listModel != null ? true : false)) {
            java.lang.String id1 = listModel.productId;
            java.lang.String name = listModel.productName;
            // The details screen receives the product id and name as extras and is started from
            // the handler's context; the click id is ignored.
            Intent intent = new Intent(handler.context, ProductDetailsActivity.class);
            intent.putExtra("productId", id1);
            intent.putExtra("productName", name);
            handler.context.startActivity(intent);
        }
    }
}
