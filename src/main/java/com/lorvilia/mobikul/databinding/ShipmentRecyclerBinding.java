/*
 * Abstract base for shipment lists. It keeps the RecyclerView, a shipment OrderDetail exposed by a
 * getter and a hasItems flag, both set through the abstract setters that OrderShipmentsBinding
 * implements.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.OrderDetail;

public abstract class ShipmentRecyclerBinding extends ViewDataBinding {
  public final RecyclerView shipmentList;

  public final OrderDetail getShipmentModel() {
    return shipmentModel;
  }

  protected Boolean hasItems;

  protected OrderDetail shipmentModel;

  protected ShipmentRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView shipmentList) {
    // One observable slot, used by OrderShipmentsBinding at index 0 for the shipment model.
    super(_bindingComponent, _root, 1);
    this.shipmentList = shipmentList;
  }

  public abstract void setShipmentModel(OrderDetail shipmentModel);

  public abstract void setHasItems(Boolean hasItems);
}
