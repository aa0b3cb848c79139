/*
 * Abstract binding for a layout with a RecyclerView and a Lottie animation view, carrying an
 * AddressBookHandler listener, a CustomerAddresses model and a hasItems flag that subclasses store
 * through the abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.models.CustomerAddresses;
import com.lorvilia.mobikul.presenters.AddressBookHandler;

public abstract class LottieRecyclerBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final LottieAnimationView animation;

  protected AddressBookHandler listener;

  /**
   * Returns the stored model, null until setModel has run.
   */
  public final CustomerAddresses getModel() {
    return model;
  }

  protected CustomerAddresses model;

  protected Boolean hasItems;

  protected LottieRecyclerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      RecyclerView list, LottieAnimationView animation) {
    // Reserves one observable local field slot for a subclass to register.
    super(_bindingComponent, _root, 1);
    this.list = list;
    this.animation = animation;
  }

  public abstract void setListener(AddressBookHandler listener);

  public abstract void setModel(CustomerAddresses model);

  public abstract void setHasItems(Boolean hasItems);
}
