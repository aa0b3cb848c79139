package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderItemsBinding extends ViewDataBinding {


  public final RecyclerView itemsRecycler;

  protected OrderItemsBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView itemsRecycler) {
    // Zero observable-field slots, since this binding has no variables.
    super(_bindingComponent, _root, 0);

    this.itemsRecycler = itemsRecycler;

  }

}
