/*
 * Declares a binding with no exposed views that carries an IdValuePair and an AddressBookHandler,
 * each assigned through an abstract setter left to subclasses.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.IdValuePair;
import com.lorvilia.mobikul.presenters.AddressBookHandler;

public abstract class ProductBinding extends ViewDataBinding {

   protected IdValuePair productInfo;
   protected AddressBookHandler productData;

   protected ProductBinding(DataBindingComponent _bindingComponent, View _root) {
      // Zero observed fields, so neither bound object is watched for changes.
      super(_bindingComponent, _root, 0);
   }

   public abstract void setProductInfo(IdValuePair productInfo);

   public abstract void setProductData(AddressBookHandler productData);

}
