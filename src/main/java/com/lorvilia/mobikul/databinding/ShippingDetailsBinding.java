package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ShippingDetailsBinding extends ViewDataBinding {


  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  protected   Boolean pending;

  protected   com.lorvilia.mobikul.models.OrderDetail shipment;

  /**
   * This field is typed as OrderDetailsHandlers and is written only through setAddress.
   */
  protected   com.lorvilia.mobikul.presenters.OrderDetailsHandlers address;

  public final TextView deliveryBoyNameView;

  public final TextView deliveryBoyContactText;

  public final AppCompatTextView otpText;

  public final AppCompatTextView dateView;

  public final RecyclerView itemsRecycler;

  public final RecyclerView trackingRecycler;

  public final TextView vehicleNumberText;

  public final AppCompatImageView deliveryBoyImageView;

  public final MaterialCardView deliveryBoyImageCard;

  protected ShippingDetailsBinding(DataBindingComponent _bindingComponent, View _root, TextView deliveryBoyNameView,
      TextView deliveryBoyContactText, AppCompatTextView otpText, AppCompatTextView dateView,
      RecyclerView itemsRecycler, RecyclerView trackingRecycler, TextView vehicleNumberText,
      AppCompatImageView deliveryBoyImageView, MaterialCardView deliveryBoyImageCard) {
    // One observable-field slot is reserved, so a subclass can register a single observed variable
    // at index 0.
    super(_bindingComponent, _root, 1);

    this.deliveryBoyNameView = deliveryBoyNameView;

    this.deliveryBoyContactText = deliveryBoyContactText;

    this.otpText = otpText;

    this.dateView = dateView;

    this.itemsRecycler = itemsRecycler;

    this.trackingRecycler = trackingRecycler;

    this.vehicleNumberText = vehicleNumberText;

    this.deliveryBoyImageView = deliveryBoyImageView;

    this.deliveryBoyImageCard = deliveryBoyImageCard;

  }

  public abstract void setAddress(com.lorvilia.mobikul.presenters.OrderDetailsHandlers address);

  public abstract void setShipment(com.lorvilia.mobikul.models.OrderDetail shipment);

  /**
   * Returns the last value passed to setShipment, or null before any call.
   */
  public final com.lorvilia.mobikul.models.OrderDetail getShipment() {
    return shipment;
  }

  public abstract void setPending(Boolean pending);

}
