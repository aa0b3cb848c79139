package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationsBinding extends ViewDataBinding {


  public final FrameLayout container;

  public final RecyclerView notificationList;

  /**
   * A primitive boolean, so it reads false until setEmpty is called.
   */
  protected   boolean empty;

  public final LinearLayoutCompat sheet;

  protected   com.lorvilia.mobikul.presenters.ProductFragmentHolder viewModel;

  protected NotificationsBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout container,
      RecyclerView notificationList, LinearLayoutCompat sheet) {
    // Zero observable-field slots, so nothing in this binding is observed for field changes.
    super(_bindingComponent, _root, 0);

    this.container = container;

    this.notificationList = notificationList;

    this.sheet = sheet;

  }

  public abstract void setViewModel(
      com.lorvilia.mobikul.presenters.ProductFragmentHolder viewModel);

  public abstract void setEmpty(boolean empty);

}
