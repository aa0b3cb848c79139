/*
 * Abstract binding for a notification settings form with three switches in a container. It carries
 * a NotificationSettingsViewModel exposed by a getter, a SettingsClickHandler and a label string,
 * all stored by subclasses through the abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model2.NotificationSettingsViewModel;
import com.lorvilia.mobikul.presenters.SettingsClickHandler;

public abstract class SwitchFormBinding extends ViewDataBinding {
  public final SwitchCompat abandonedCartSwitch;

  public final SwitchCompat ordersSwitch;

  public final SwitchCompat offersSwitch;

  public final LinearLayoutCompat mainContainer;

  /**
   * Returns the stored view model, null until setSettings has run.
   */
  public final NotificationSettingsViewModel getSettings() {
    return settings;
  }

  protected NotificationSettingsViewModel settings;

  protected SettingsClickHandler handler;

  protected String label;

  protected SwitchFormBinding(DataBindingComponent _bindingComponent, View _root,
      SwitchCompat abandonedCartSwitch, SwitchCompat ordersSwitch, SwitchCompat offersSwitch,
      LinearLayoutCompat mainContainer) {
    // Reserves one observable local field slot for a subclass to register.
    super(_bindingComponent, _root, 1);
    this.abandonedCartSwitch = abandonedCartSwitch;
    this.ordersSwitch = ordersSwitch;
    this.offersSwitch = offersSwitch;
    this.mainContainer = mainContainer;
  }

  public abstract void setSettings(NotificationSettingsViewModel settings);

  public abstract void setHandler(SettingsClickHandler handler);

  public abstract void setLabel(String label);
}
