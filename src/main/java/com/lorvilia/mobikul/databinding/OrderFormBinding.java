package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderFormBinding extends ViewDataBinding {


  protected   String orderId;

  protected   com.lorvilia.mobikul.models.OrderDetails2 order;

  protected   com.lorvilia.mobikul.presenters.OrderFragmentHolder viewModel;

  public final LinearLayoutCompat formContainer;

  public final RecyclerView itemsList;

  public final RecyclerView trackingList;

  protected   Boolean pending;

  protected OrderFormBinding(DataBindingComponent _bindingComponent, View _root, LinearLayoutCompat formContainer,
      RecyclerView itemsList, RecyclerView trackingList) {
    // One observable-field slot is reserved, so a subclass can observe at most one variable.
    super(_bindingComponent, _root, 1);

    this.formContainer = formContainer;

    this.itemsList = itemsList;

    this.trackingList = trackingList;

  }

  public abstract void setViewModel(com.lorvilia.mobikul.presenters.OrderFragmentHolder viewModel);

  public abstract void setOrder(com.lorvilia.mobikul.models.OrderDetails2 order);

  /**
   * Returns whatever the last setOrder stored, or null before any call.
   */
  public final com.lorvilia.mobikul.models.OrderDetails2 getOrder() {
    return order;
  }

  public abstract void setOrderId(String orderId);

  public final String getOrderId() {
    return orderId;
  }

  public abstract void setPending(Boolean pending);

}
