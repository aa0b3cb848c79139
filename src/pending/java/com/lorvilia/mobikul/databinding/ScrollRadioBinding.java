package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.checkout.CheckoutData;
import com.lorvilia.mobikul.checkout.ShippingMethodsResponse;
import com.lorvilia.mobikul.presenters.CheckoutPresenter;

/**
 * Base binding for the shipping method layout: title texts, a card, a scroll view and the radio
 * group. It holds handler, cartModel and checkoutModel.
 */
public abstract class ScrollRadioBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final RelativeLayout container;

  public final MaterialCardView card;

  public final NestedScrollView scroll;

  public final RadioGroup radioGroup;

  /**
   * Only cartModel and checkoutModel have getters; handler can only be set.
   */
  public final CheckoutData getCartModel() {
    return cartModel;
  }

  public final ShippingMethodsResponse getCheckoutModel() {
    return checkoutModel;
  }

  protected CheckoutPresenter handler;

  protected CheckoutData cartModel;

  protected ShippingMethodsResponse checkoutModel;

  protected ScrollRadioBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView titleText, AppCompatTextView subtitleText, RelativeLayout container,
      MaterialCardView card, NestedScrollView scroll, RadioGroup radioGroup) {
    // Three observed field slots are reserved, so up to three observables can register at indices
    // 0 to 2.
    super(_bindingComponent, _root, 3);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.card = card;
    this.scroll = scroll;
    this.radioGroup = radioGroup;
  }

  public abstract void setHandler(CheckoutPresenter handler);

  public abstract void setCartModel(CheckoutData cartModel);

  public abstract void setCheckoutModel(ShippingMethodsResponse checkoutModel);
}
