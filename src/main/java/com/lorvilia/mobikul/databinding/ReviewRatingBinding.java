/*
 * Binds a RatingOption two ways to a title text and a rating bar that the RatingBinding base class
 * holds. executeBindings pushes rating.name into the text and rating.position into the bar. On a
 * full bind it also hooks ratingListener to the bar, so the bar's value is copied back into
 * rating.position. invalidateAll sets bit 0x2 and setRating sets 0x1; both refresh the views, but
 * only 0x2 installs the bar listener.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public final class ReviewRatingBinding extends RatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created in the constructor before the first bind; executeBindings wraps it in the bar's
     * change listener.
     */
    private androidx.databinding.InverseBindingListener ratingListener;
    private long mDirtyFlags;
    private final LinearLayoutCompat container;
    private final AppCompatTextView titleText;

    public ReviewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: 0 is the root layout, 1 the title text, and 2 the rating bar
        // passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Sets only bit 0x1, so the next executeBindings() refreshes the text and the bar but does not reinstall the
     * change listener.
     */
    @Override
    public final void setRating(com.lorvilia.mobikul.product.RatingOption ratingOption) {
        this.rating = ratingOption;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null rating the title is cleared and the bar is set to 0.
        float ratingPosition = 0;
        String ratingRatingName = null;
        com.lorvilia.mobikul.product.RatingOption ratingRating = this.rating;

        // 0x3 covers a new rating (0x1) or a full bind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (ratingRating != null) {
                // read rating.position
                ratingPosition = ratingRating.position;
                // read rating.name
                ratingRatingName = ratingRating.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ratingRatingName);

            // On the first pass the bar is set before its change listener is installed below, so
            // this initial value is not written back.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingPosition);
        }
        // Only the full-bind bit reaches this block, so the listener is installed once per
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            final androidx.databinding.InverseBindingListener listener = this.ratingListener;
            if (listener == null) {
                this.ratingBar.setOnRatingBarChangeListener(null);
                return;
            }
            // reports every rating change back to the bound model
            this.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar bar, float value, boolean fromUser) {
                    // fromUser is ignored, so a value set by a later binding pass also goes
                    // through onChange and is copied back into the model.
                    listener.onChange();
                }
            });
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ReviewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (AppCompatRatingBar) objects[2]);
        // Built before mDirtyFlags and invalidateAll so that the first executeBindings finds it
        // non-null. Example: the user sets the bar to 3.5, and onChange reads 3.5 and stores it in
        // rating.position; no rebind is requested, so the title text is not refreshed.
        this.ratingListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                float callbackArg_0 = ratingBar.getRating();
                com.lorvilia.mobikul.product.RatingOption ratingRatingJava = rating;
                // A bar change while no rating is set is dropped.
                if (ratingRatingJava != null) {
                    ratingRatingJava.position = callbackArg_0;
                }
            }
        };
        this.mDirtyFlags = -1;
        this.container = (LinearLayoutCompat) objects[0];
        this.container.setTag(null);
        this.titleText = (AppCompatTextView) objects[1];
        this.titleText.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
