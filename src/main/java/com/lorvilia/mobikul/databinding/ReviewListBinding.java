/*
 * Binds the review list screen to a ReviewListResponse summary, a loading flag and a handler.
 * Setters store values, set dirty bits and request a rebind. The summary is also observed at slot
 * 0. executeBindings derives the visibility of the scroll view, empty layout, card and recycler
 * from whether the summary exists and how many reviews it holds, and sets the progress bar from
 * loading. The view-all button opens MyReviewListActivity through handleClick.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.MyReviewListActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.models.ReviewItem;
import com.lorvilia.mobikul.models.ReviewListResponse;
import com.lorvilia.mobikul.presenters.EmptyMarkerTwo;

import java.util.ArrayList;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public final class ReviewListBinding extends OrderSummaryBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // Bit map: 1 summary, 2 handler, 4 loading, 8 full rebind. No branch in executeBindings tests
    // the handler bit; the handler is read only on click.
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayoutCompat emptyLayout;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final AppCompatButton viewAllButton;
    @NonNull
    private final ProgressBar progressBar;
    private final View.OnClickListener mCallback;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view is mapped into slot 7 of the 8-slot array. Slots 0 to 6 are found by
        // tag.
        sViewsWithIds.put(R.id.animation_view, 7);
    }

    @MainThread
    public ReviewListBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view) {
        this(parentBindComponent, view, mapBindings(parentBindComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ReviewListBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 7 (animation) and slot 3 (recycler) go to the base class. The other six views stay
        // private here.
        super(parentBindComponent, view, (LottieAnimationView) bindings[7], (RecyclerView) bindings[3]);
        mDirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        scrollView = (NestedScrollView) bindings[1];
        scrollView.setTag(null);
        emptyLayout = (LinearLayoutCompat) bindings[2];
        emptyLayout.setTag(null);
        cardView = (CardView) bindings[4];
        cardView.setTag(null);
        viewAllButton = (AppCompatButton) bindings[5];
        viewAllButton.setTag(null);
        progressBar = (ProgressBar) bindings[6];
        progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // The single callback uses id 1. handleClick does not check the id.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone triggers a full pass, because every branch below also tests 0x8.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ReviewListBinding.this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setHandler(EmptyMarkerTwo handler) {
        this.handler = handler;
        synchronized (ReviewListBinding.this) {
            // Only marks the bit and notifies. The new handler takes effect at the next click.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (ReviewListBinding.this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setSummary(ReviewListResponse summary) {
        // Registers the summary as observable at local field id 0, so its own change notifications
        // arrive through onFieldChange(0, object, fieldId).
        updateRegistration(0, summary);
        this.summary = summary;
        synchronized (ReviewListBinding.this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSummaryChange(fieldId);
        }
        return false;
    }

    private boolean onSummaryChange(int fieldId) {
        // Field id 0 from the observed summary counts as a summary change. Other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        int loadingProgressbarVisibility = 0;
        ReviewListResponse summary = this.summary;
        ArrayList<ReviewItem> summaryReviewList = null;
        int cardViewVisibility = 0;
        // 0xc is loading or full rebind. A null loading value unboxes to false, leaving the bar
        // GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean loadingInt0 = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xcL) != 0) {
                if (loadingInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            loadingProgressbarVisibility = loadingInt0 ? View.VISIBLE : View.GONE;
        }

        boolean summaryNotNull = false;
        boolean summaryReviewListNotEmpty = false;
        int scrollViewVisibility = 0;
        int emptyLayoutVisibility = 0;
        int recyclerViewVisibility = 0;
        // 0x9 is summary or full rebind. All four content visibilities are recomputed together.
        if ((dirtyFlags & 0x9L) != 0) {
            summaryNotNull = summary != null;
            boolean summaryNull = summary == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (summaryNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (summaryNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (summary != null) {
                summaryReviewList = summary.reviewList;
            }

            // Example: with a summary of 3 reviews, the scroll view and recycler are VISIBLE and
            // the empty layout is GONE. With a summary of 0 reviews, the scroll view and empty
            // layout are VISIBLE and the recycler is GONE. A null summary counts as size 0 and
            // also hides the scroll view.
            scrollViewVisibility = summaryNull ? View.GONE : View.VISIBLE;
            int summaryReviewListSize = summaryReviewList != null ? summaryReviewList.size() : 0;
            boolean summaryReviewListEmpty = summaryReviewListSize == 0;
            summaryReviewListNotEmpty = summaryReviewListSize > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (summaryReviewListEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (summaryReviewListNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            emptyLayoutVisibility = summaryReviewListEmpty ? View.VISIBLE : View.GONE;
            recyclerViewVisibility = summaryReviewListNotEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // The card is shown only for a loaded summary that has reviews.
            boolean showCard = summaryNotNull && summaryReviewListNotEmpty;
            if ((dirtyFlags & 0x9L) != 0) {
                if (showCard) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            // cardViewVisibility starts at 0, which equals View.VISIBLE, so only the hidden case
            // needs assigning.
            if (!showCard) {
                cardViewVisibility = View.GONE;
            }
        }

        // The four content views change only together and only on a summary change or a full
        // rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.cardView.setVisibility(cardViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The listener does not depend on any variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.viewAllButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBar.setVisibility(loadingProgressbarVisibility);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        // Without a handler the click is ignored. With any non-null handler, the list activity
        // starts from the clicked view's context.
        EmptyMarkerTwo handler1 = handler;
        boolean handlerNotNull0 = (handler1 != null);
        if (handlerNotNull0) {
            view.getContext().startActivity(new Intent(view.getContext(), MyReviewListActivity.class));
        }
    }

}
