/*
 * Abstract binding for a scrollable card that holds a shipping-method RadioGroup, with a
 * CheckoutPresenter handler and two models, CheckoutData and ShippingMethodsResponse, which
 * subclasses store through the abstract setters. The getters return the two models as stored; the
 * handler has no getter.
 */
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

public abstract class ScrollRadioBinding extends ViewDataBinding {
  public final AppCompatTextView addEditAddBtn;

  public final AppCompatTextView subtitleText;

  public final RelativeLayout mainLayout;

  public final MaterialCardView card;

  public final NestedScrollView scrollView;

  public final RadioGroup shippingMethodRg;

  public final CheckoutData getCartModel() {
    return mCartModel;
  }

  public final ShippingMethodsResponse getCheckoutModel() {
    return mCheckoutModel;
  }

  protected CheckoutPresenter mHandler;

  protected CheckoutData mCartModel;

  protected ShippingMethodsResponse mCheckoutModel;

  protected ScrollRadioBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView titleText, AppCompatTextView subtitleText, RelativeLayout container,
      MaterialCardView card, NestedScrollView scroll, RadioGroup radioGroup) {
    // Three observable local field slots are reserved, more than any other binding here.
    super(_bindingComponent, _root, 3);
    // The parameters are stored under other names: titleText becomes addEditAddBtn, container
    // becomes mainLayout, scroll becomes scrollView and radioGroup becomes shippingMethodRg.
    // Callers must therefore follow parameter order, not field names.
    this.addEditAddBtn = titleText;
    this.subtitleText = subtitleText;
    this.mainLayout = container;
    this.card = card;
    this.scrollView = scroll;
    this.shippingMethodRg = radioGroup;
  }

  public abstract void setHandler(CheckoutPresenter handler);

  public abstract void setCartModel(CheckoutData cartModel);

  public abstract void setCheckoutModel(ShippingMethodsResponse checkoutModel);
}
