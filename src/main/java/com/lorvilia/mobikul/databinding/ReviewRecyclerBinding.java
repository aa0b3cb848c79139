/*
 * Abstract base holding the review RecyclerView plus a hasItems flag and a ReviewList model. Both
 * have public getters that return the stored fields and abstract setters that subclasses such as
 * ReviewListBinding2 implement.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.product.ReviewList;

public abstract class ReviewRecyclerBinding extends ViewDataBinding {
  public final RecyclerView reviewList;

  public final Boolean getHasItems() {
    return hasItems;
  }
  public final ReviewList getReviewModel() {
    return reviewModel;
  }

  protected Boolean hasItems;

  protected ReviewList reviewModel;

  protected ReviewRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView reviewList) {
    // Reserves one observable local field slot.
    super(_bindingComponent, _root, 1);
    this.reviewList = reviewList;
  }

  public abstract void setHasItems(Boolean hasItems);

  public abstract void setReviewModel(ReviewList reviewModel);
}
