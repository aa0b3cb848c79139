/*
 * Binds one review row. Setting the review item marks the binding dirty, and a later
 * executeBindings pass copies the item's product name, rating and thumbnail into the views; clicks
 * come back through handleClick. State is shared through a long of dirty bits guarded by
 * synchronized blocks: bit 1 for the handler, bit 2 for the item, and bit 4 for a full refresh
 * that also attaches the two click listeners. The handler is read only when a click arrives, where
 * it supplies the Context that starts the review details or product details screen.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.activities.ReviewDetailsActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.ReviewItem;
import com.lorvilia.mobikul.presenters.ContextHolder;

public final class ReviewListItemBinding extends ProductImageBaseBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener reviewClickListener;
    private final View.OnClickListener productClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 4 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat container;
    private final AppCompatTextView productName;
    private final LinearLayoutCompat ratingContainer;
    private final AppCompatRatingBar ratingBar;
    private final AppCompatTextView ratingText;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits collapse into the single full-refresh
            // bit 4, which the mask 6 in executeBindings also covers.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setImageHandler(ContextHolder imageHandler) {
        this.imageHandler = imageHandler;
        // No view depends on the handler; handleClick reads it when a click arrives.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();

    }

    @Override
    public final void setImageItem(ReviewItem imageItem) {
        this.imageItem = imageItem;
        // Bit 2 makes the next executeBindings refresh every view driven by the item.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no field changes, so changes inside a bound item never trigger a rebind here;
        // only the setters do.
        return false;
    }


    public ReviewListItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id-only views, mapBindings collects the six tagged views of the
        // row into slots 0 to 5, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReviewListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the thumbnail image, handed to the parent, which owns the imageView field.
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);
        this.container = (LinearLayoutCompat) bindings[0];
        // Clearing each view's tag removes the marker mapBindings used to find it.
        this.container.setTag(null);
        this.productName = (AppCompatTextView) bindings[2];
        this.productName.setTag(null);
        this.ratingContainer = (LinearLayoutCompat) bindings[3];
        this.ratingContainer.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.ratingText = (AppCompatTextView) bindings[5];
        this.ratingText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the source ids handleClick switches on: 1 for the whole row, 2 for
        // the product name.
        this.reviewClickListener = new ClickListener(this, 1);
        this.productClickListener = new ClickListener(this, 2);
        // Schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a setter called during this pass
        // marks fresh work instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewItem imageItem = this.imageItem;
        String thumbNailImageUrl = null;
        String productName = null;
        String dominantColor = null;
        int ratingContainerVisibility = 0;
        float customerRating = 0.0f;
        boolean customerRatingZero = false;
        String reviewRating = null;


        // Mask 6 is the item bit or the full-refresh bit; a handler change alone skips this block.
        if ((dirtyFlags & 6) != 0) {


            // With a null item every value keeps its default, so the rating row is hidden and the
            // texts and image get null. A rating of 4.5 leaves the row visible (0), sets the bar
            // to 4.5 and formats 4.5 into the x_stars string. A rating of 0 gives 8, which is
            // View.GONE.
            if (imageItem != null) {
                // read imageItem.dominantColor
                dominantColor = imageItem.dominantColor;
                // read imageItem.productName
                productName = imageItem.productName;
                // read imageItem.customerRating
                customerRating = imageItem.customerRating;
                // read imageItem.thumbNail
                thumbNailImageUrl = imageItem.thumbNail;
            }


            // read (imageItem.customerRating == 0.0f) ? (8) : (0)
            ratingContainerVisibility = (customerRating == 0.0f) ? (8) : (0);
            // read imageItem.customerRating == 0.0f
            customerRatingZero = (customerRating == 0.0f);
            // read ratingText.getResources().getString(R.string.x_stars, imageItem.customerRating)
            reviewRating = ratingText.getResources().getString(R.string.x_stars, customerRating);

            if ((dirtyFlags & 6) != 0) {
                if (customerRatingZero) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

        }
        // Listeners are attached only on a full refresh, since they never change after
        // construction.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.reviewClickListener);
            this.productName.setOnClickListener(this.productClickListener);
        }


        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.productName, productName);
            // Hides the whole rating row, not just the bar, when the rating is zero.
            this.ratingContainer.setVisibility(ratingContainerVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, customerRating);
            TextViewBindingAdapter.setText(this.ratingText, reviewRating);
            // Passes the dominant color along with the thumbnail URL to ViewHelper.loadImage.
            ViewHelper.loadImage(this.imageView, thumbNailImageUrl, dominantColor);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callBackView) {
        // Reads the handler and item at click time, so a click acts on whatever was bound last.
        switch (sourceId) {
            case 1:
                ContextHolder imageHandler = this.imageHandler;
                ReviewItem imageItem = this.imageItem;
                boolean flag = (imageHandler != null);
                boolean flag1 = (imageItem != null);
                // Does nothing unless both the handler and the item are set.
                if (flag && flag1) {
                    // open the review details screen
                    Intent intent = new Intent(imageHandler.context, ReviewDetailsActivity.class);
                    // The review details screen receives only the review id, under the key
                    // reviewId.
                    intent.putExtra("reviewId", imageItem.id);
                    imageHandler.context.startActivity(intent);
                }
                return;
            case 2:
                imageHandler = this.imageHandler;
                imageItem = this.imageItem;
                // Sends the product id, name, thumbnail and dominant color as extras to the
                // product details screen.
                if (imageHandler != null) {
                    // open the reviewed product
                    Intent intent = new Intent(imageHandler.context, ProductDetailsActivity.class);
                    intent.putExtra("productId", imageItem.productId);
                    intent.putExtra("productName", imageItem.productName);
                    intent.putExtra("productImage", imageItem.thumbNail);
                    intent.putExtra("productDominantColor", imageItem.dominantColor);
                    imageHandler.context.startActivity(intent);
                }
                return;
            default:
                return;
        }
    }
}
