/*
 * Abstract binding for a category list layout that keeps final references to two image views and
 * four RecyclerViews, which a concrete subclass passes to the constructor. It also holds view
 * model, category, pending and loading variables that only the subclass writes through the
 * abstract setters. Only the view model has a getter here.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryListBinding extends ViewDataBinding {


  protected   com.lorvilia.mobikul.presenters.NavDrawerPresenter mViewModel;

  public final AppCompatImageView iconView;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final RecyclerView tertiaryList;

  public final RecyclerView quaternaryList;

  public final AppCompatImageView arrowView;

  protected   com.lorvilia.mobikul.model2.StoreConfig mCategory;

  protected   Boolean mPending;

  protected   Boolean mLoading;

  protected CategoryListBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView iconView,
      RecyclerView primaryList, RecyclerView secondaryList, RecyclerView tertiaryList,
      RecyclerView quaternaryList, AppCompatImageView arrowView) {
    // Passing 1 tells ViewDataBinding to reserve one slot for an observed local field, so a
    // subclass can register at most one observable variable, at index 0.
    super(_bindingComponent, _root, 1);

    this.iconView = iconView;

    this.primaryList = primaryList;

    this.secondaryList = secondaryList;

    this.tertiaryList = tertiaryList;

    this.quaternaryList = quaternaryList;

    this.arrowView = arrowView;

  }

  /**
   * The subclass stores the value in mViewModel, which getViewModel then returns.
   */
  public abstract void setViewModel(com.lorvilia.mobikul.presenters.NavDrawerPresenter viewModel);

  public final com.lorvilia.mobikul.presenters.NavDrawerPresenter getViewModel() {
    return mViewModel;
  }

  public abstract void setCategory(com.lorvilia.mobikul.model2.StoreConfig category);

  public abstract void setPending(Boolean pending);

  public abstract void setLoading(Boolean loading);

}
