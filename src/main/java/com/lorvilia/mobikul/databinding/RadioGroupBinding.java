/*
 * Abstract binding that exposes only the layout's RadioGroup; it has no bound variables, and the 0
 * passed to ViewDataBinding reserves no observable slots.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final RadioGroup radioGroup;

  protected RadioGroupBinding(DataBindingComponent _bindingComponent, View _root,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, 0);
    this.radioGroup = radioGroup;
  }
}
