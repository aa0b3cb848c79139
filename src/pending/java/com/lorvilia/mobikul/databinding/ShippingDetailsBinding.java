package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for a layout binding that exposes its views as final fields and leaves the variable setters
 * to a subclass. The variables stay null until a subclass stores them.
 */
public abstract class ShippingDetailsBinding extends ViewDataBinding {


  protected   Boolean pending;

  protected   com.lorvilia.mobikul.models.OrderDetail shipment;

  protected   com.lorvilia.mobikul.presenters.OrderDetailsHandlers address;

  public final TextView titleView;

  public final TextView subtitleView;

  public final AppCompatTextView statusView;

  public final AppCompatTextView dateView;

  public final RecyclerView itemsRecycler;

  public final RecyclerView trackingRecycler;

  public final TextView totalView;

  public final AppCompatImageView iconView;

  public final MaterialCardView cardView;

  protected ShippingDetailsBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView,
      TextView subtitleView, AppCompatTextView statusView, AppCompatTextView dateView,
      RecyclerView itemsRecycler, RecyclerView trackingRecycler, TextView totalView,
      AppCompatImageView iconView, MaterialCardView cardView) {
    // The 1 is the number of observable local fields a subclass may register for change tracking.
    super(_bindingComponent, _root, 1);

    this.titleView = titleView;

    this.subtitleView = subtitleView;

    this.statusView = statusView;

    this.dateView = dateView;

    this.itemsRecycler = itemsRecycler;

    this.trackingRecycler = trackingRecycler;

    this.totalView = totalView;

    this.iconView = iconView;

    this.cardView = cardView;

  }

  public abstract void setAddress(com.lorvilia.mobikul.presenters.OrderDetailsHandlers address);

  public abstract void setShipment(com.lorvilia.mobikul.models.OrderDetail shipment);

  /**
   * Returns the shipment as currently held, which is null until a subclass stores one.
   */
  public final com.lorvilia.mobikul.models.OrderDetail getShipment() {
    return shipment;
  }

  public abstract void setPending(Boolean pending);

}
