/*
 * Abstract base for order lists. It keeps the RecyclerView, an OrderDetail model exposed by a
 * getter and a hasItems flag, and reserves one observable slot that the subclass uses to watch the
 * model. Only the model has an abstract setter declared here.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.OrderDetail;

public abstract class OrderRecyclerBinding extends ViewDataBinding {
  public final RecyclerView orderList;

  public final OrderDetail getOrderModel() {
    return orderModel;
  }

  protected Boolean hasItems;

  protected OrderDetail orderModel;

  protected OrderRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView orderList) {
    // One observable slot, used by OrderRefundsBinding at index 0 for the order model.
    super(_bindingComponent, _root, 1);
    this.orderList = orderList;
  }

  public abstract void setOrderModel(OrderDetail orderModel);
}
