/*
 * Concrete binding for a review list layout: a root RelativeLayout, a progress bar and the
 * RecyclerView handed to ReviewRecyclerBinding. Only hasItems drives the views: setHasItems sets
 * bit 0x2 and requests a rebind, and executeBindings shows the progress bar when the flag is true
 * and hides it otherwise. setReviewModel only stores the model.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.product.ReviewList;

public final class ReviewListBinding2 extends ReviewRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RecyclerView goes to index 2; the root is at 0 and the progress bar at 1.
    sViewsWithIds.put(R.id.review_rv, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout layout;
  private final android.widget.ProgressBar progress;

  public ReviewListBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots are allocated to match indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ReviewListBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.layout = (android.widget.RelativeLayout) bindings[0];
    this.layout.setTag(null);
    this.progress = (android.widget.ProgressBar) bindings[1];
    this.progress.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside mask 0x6, so the first pass applies the progress visibility.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final void setHasItems(Boolean HasItems) {
    this.hasItems = HasItems;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void setReviewModel(ReviewList ReviewModel) {
    // Sets no dirty bit and requests no rebind; no view here reads the model, so this call alone
    // does not refresh anything.
    this.reviewModel = ReviewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHasItems(fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1; other ids return false.
   */
  private boolean onChangeHasItems(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasItems = false;
    synchronized(this) {
      // Copying and clearing under the lock keeps bits that setters add meanwhile for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hasItems = this.hasItems;
    // With setHasItems(null), the flags are 0x2, 0x2 & 0x6 is nonzero, and safeUnbox(null) gives
    // false, so the progress bar is set to GONE.
    if ((dirtyFlags & 0x6L) != 0) {

      androidxDatabindingViewDataBindingSafeUnboxHasItems = ViewDataBinding.safeUnbox(hasItems);
      if ((dirtyFlags & 0x6L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxHasItems) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.progress.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxHasItems) ? View.VISIBLE : View.GONE));
    }
  }
}
