/*
 * Declares the binding for one payment option row, with its layout and radio button as public
 * fields and an ItemError held as the payment method. No field slots are reserved, so that object
 * is not observed.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.checkout.ItemError;

public abstract class RadioOptionBinding extends ViewDataBinding {

  protected ItemError mPaymentMethod;
  public final LinearLayoutCompat optionsLayout;
  public final AppCompatRadioButton radioButton;

  protected RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, LinearLayoutCompat optionsLayout,
      AppCompatRadioButton radioButton) {
    super(bindingComponent, v, 0);
    this.optionsLayout = optionsLayout;
    this.radioButton = radioButton;
  }

  public abstract void setPaymentMethod(ItemError paymentMethod);

}
