package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class SettingsBinding extends ViewDataBinding {


  /**
   * Set through setSettings and returned by getSettings; null until the first call.
   */
  protected   com.lorvilia.mobikul.checkout.CheckoutData2 settings;

  protected   com.lorvilia.mobikul.presenters.AddEditAddressHandler viewModel;

  /**
   * Set through setConfig and returned by getConfig; null until the first call.
   */
  protected   com.lorvilia.mobikul.checkout.CheckoutData config;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final NestedScrollView scrollView;

  public final RadioGroup optionGroup;

  public final MaterialCardView cardView;

  public final LinearLayoutCompat container;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  /**
   * A primitive boolean, so it reads false until setEnabled is called.
   */
  protected   boolean enabled;

  public final SwitchCompat toggle;

  protected SettingsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, AppCompatTextView titleView,
      AppCompatTextView subtitleView, NestedScrollView scrollView, RadioGroup optionGroup,
      MaterialCardView cardView, LinearLayoutCompat container, RecyclerView primaryList,
      RecyclerView secondaryList, SwitchCompat toggle) {
    // Three observable-field slots are reserved, so a subclass can register up to three observed
    // variables at indices 0 to 2.
    super(_bindingComponent, _root, 3);

    this.titleView = titleView;

    this.subtitleView = subtitleView;

    this.scrollView = scrollView;

    this.optionGroup = optionGroup;

    this.cardView = cardView;

    this.container = container;

    this.primaryList = primaryList;

    this.secondaryList = secondaryList;

    this.toggle = toggle;

  }

  public abstract void setViewModel(com.lorvilia.mobikul.presenters.AddEditAddressHandler viewModel);

  /**
   * Returns the field as last written by setViewModel, with no copy or null check.
   */
  public final com.lorvilia.mobikul.presenters.AddEditAddressHandler getViewModel() {
    return viewModel;
  }

  public abstract void setConfig(com.lorvilia.mobikul.checkout.CheckoutData config);

  public final com.lorvilia.mobikul.checkout.CheckoutData getConfig() {
    return config;
  }

  public abstract void setSettings(com.lorvilia.mobikul.checkout.CheckoutData2 settings);

  public final com.lorvilia.mobikul.checkout.CheckoutData2 getSettings() {
    return settings;
  }

  public abstract void setEnabled(boolean enabled);

}
