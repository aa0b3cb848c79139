/*
 * Abstract binding that keeps seven view references of a card layout (three text-input layouts, a
 * RecyclerView, a card, a container and a divider). It also carries four bound variables, a
 * loading flag, a product id, a cart item and card settings, which subclasses store through the
 * abstract setters. No getters are provided for these variables.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.product.OptionSelection;
import com.lorvilia.mobikul.presenters.CardSettingsModel;

public abstract class CardListBinding extends ViewDataBinding {
  public final TextInputLayout commentTil;

  public final RelativeLayout createReviewLayout;

  public final View divider;

  public final TextInputLayout nicknameTil;

  public final RecyclerView ratingDataRv;

  public final MaterialCardView card;

  public final TextInputLayout summaryTil;

  /**
   * Boxed, so it can be null as well as true or false until a setter runs.
   */
  protected Boolean loading;

  protected String productId;

  protected OptionSelection cartItem;

  protected CardSettingsModel settings;

  protected CardListBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputLayout commentTil, RelativeLayout createReviewLayout, View divider,
      TextInputLayout nicknameTil, RecyclerView ratingDataRv, MaterialCardView card,
      TextInputLayout summaryTil) {
    // Zero observable local fields, so nothing here is registered for change callbacks; values
    // reach the binding only through the setters.
    super(_bindingComponent, _root, 0);
    this.commentTil = commentTil;
    this.createReviewLayout = createReviewLayout;
    this.divider = divider;
    this.nicknameTil = nicknameTil;
    this.ratingDataRv = ratingDataRv;
    this.card = card;
    this.summaryTil = summaryTil;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setProductId(String productId);

  public abstract void setCartItem(OptionSelection cartItem);

  public abstract void setSettings(CardSettingsModel settings);
}
