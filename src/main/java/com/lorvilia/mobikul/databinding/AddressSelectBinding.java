/*
 * Holds the variables one selectable address row binds to: its list index, the option it shows,
 * and the dialog holder that handles a tap. One observed field slot is reserved.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.checkout.SelectOption;
import com.lorvilia.mobikul.presenters.DialogFragmentHolder;

public abstract class AddressSelectBinding extends ViewDataBinding {

  protected Integer selectedIndex;
  protected SelectOption billingAddress;
  protected DialogFragmentHolder addressHandler;

  protected AddressSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
    super(bindingComponent, v, 1);
  }
}
