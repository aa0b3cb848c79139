/*
 * Declares a selectable option item: one root layout plus two bound objects, an options view model
 * and a swatch state, each set through an abstract setter that a subclass implements.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.product.OptionsViewModel;
import com.lorvilia.mobikul.presenters.SwatchAttributeState;

public abstract class ItemBinding extends ViewDataBinding {

   protected OptionsViewModel mItemInfo;
   public final RelativeLayout itemRoot;
   protected SwatchAttributeState mItemData;

   protected ItemBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout itemRoot) {
      // One local field slot is reserved, which a subclass uses to observe changes in one bound
      // object.
      super(_bindingComponent, _root, 1);
      this.itemRoot = itemRoot;
   }

   public abstract void setItemInfo(OptionsViewModel itemInfo);

   public abstract void setItemData(SwatchAttributeState itemData);

}
