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

/**
 * Base binding for the card list layout, exposing seven views and four variables. The setters are
 * abstract, so a subclass decides how each change marks bindings dirty.
 */
public abstract class CardListBinding extends ViewDataBinding {
  public final TextInputLayout searchLayout;

  public final RelativeLayout container;

  public final View divider;

  public final TextInputLayout inputLayout;

  public final RecyclerView list;

  public final MaterialCardView card;

  public final TextInputLayout noteLayout;

  protected Boolean loading;

  protected String title;

  protected OptionSelection cartItem;

  protected CardSettingsModel settings;

  protected CardListBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputLayout searchLayout, RelativeLayout container, View divider,
      TextInputLayout inputLayout, RecyclerView list, MaterialCardView card,
      TextInputLayout noteLayout) {
    // No observed field slots are reserved. Loading, title, cartItem and settings stay plain
    // fields here, and no object can be registered by slot index.
    super(_bindingComponent, _root, 0);
    this.searchLayout = searchLayout;
    this.container = container;
    this.divider = divider;
    this.inputLayout = inputLayout;
    this.list = list;
    this.card = card;
    this.noteLayout = noteLayout;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setTitle(String title);

  public abstract void setCartItem(OptionSelection cartItem);

  public abstract void setSettings(CardSettingsModel settings);
}
