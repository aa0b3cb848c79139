/*
 * Declares the variables a billing address row binds to, namely its index, the option shown and
 * the fragment holder that receives taps, plus the setters that fill them. One observed field slot
 * is reserved.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.checkout.SelectOption;
import com.lorvilia.mobikul.presenters.FragmentHolder;

public abstract class BillingAddressBinding extends ViewDataBinding {

  protected Integer selectedIndex;
  protected SelectOption billingAddress;
  protected FragmentHolder fragmentHandler;

  protected BillingAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
    super(bindingComponent, v, 1);
  }

  public abstract void setFragmentHandler(FragmentHolder fragmentHandler);
  public abstract void setBillingAddress(SelectOption billingAddress);
  /**
   * Storing the index alone schedules no rebind, and executeBindings() never reads it.
   */
  public abstract void setSelectedIndex(Integer selectedIndex);

}
