package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StoresListBinding extends ViewDataBinding {


  protected   com.lorvilia.mobikul.presenters.LanguageSelectListener store;

  public final LinearLayoutCompat container;

  public final RecyclerView storesRecycler;

  protected StoresListBinding(DataBindingComponent _bindingComponent, View _root, LinearLayoutCompat container,
      RecyclerView storesRecycler) {
    // Zero observable-field slots, so no variable of this binding is watched for field changes.
    super(_bindingComponent, _root, 0);

    this.container = container;

    this.storesRecycler = storesRecycler;

  }

  public abstract void setStore(com.lorvilia.mobikul.presenters.LanguageSelectListener store);

}
