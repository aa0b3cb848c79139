/*
 * Abstract base that exposes only a TableLayout, with no variables and zero observable slots;
 * OptionTableBinding supplies the table from its mapped view array.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TableLayoutBinding extends ViewDataBinding {
  public final TableLayout tableLayout;

  protected TableLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      TableLayout tableLayout) {
    super(_bindingComponent, _root, 0);
    this.tableLayout = tableLayout;
  }
}
