package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderTrackingBinding extends ViewDataBinding {


  protected   String trackingNumber;

  protected   com.lorvilia.mobikul.models.OrderDetails order;

  protected   com.lorvilia.mobikul.presenters.SearchFragmentHolder viewModel;

  public final LinearLayoutCompat container;

  public final RecyclerView trackingList;

  protected   Boolean pending;

  protected OrderTrackingBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayoutCompat container, RecyclerView trackingList) {
    // One observable-field slot is reserved; the concrete subclass uses it to observe the order.
    super(_bindingComponent, _root, 1);

    this.container = container;

    this.trackingList = trackingList;

  }

  public abstract void setViewModel(com.lorvilia.mobikul.presenters.SearchFragmentHolder viewModel);

  public abstract void setOrder(com.lorvilia.mobikul.models.OrderDetails order);

  public final com.lorvilia.mobikul.models.OrderDetails getOrder() {
    return order;
  }

  public abstract void setTrackingNumber(String trackingNumber);

  public final String getTrackingNumber() {
    return trackingNumber;
  }

  public abstract void setPending(Boolean pending);

}
