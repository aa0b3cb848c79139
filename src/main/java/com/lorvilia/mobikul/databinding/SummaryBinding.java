/*
 * Declares a summary block: a root layout, a list layout, a table, and a label and a value text
 * view. It also holds four bound inputs (count, cart item, cart action handler and a visible
 * flag), each set through an abstract setter for a subclass to apply.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.catalog.CartItem;
import com.lorvilia.mobikul.presenters.CartActionHandler;

public abstract class SummaryBinding extends ViewDataBinding {

   /**
    * Boxed, so it reads null until setCount assigns it.
    */
   protected Integer count;

   public final LinearLayoutCompat summaryRoot;

   public final LinearLayoutCompat summaryList;

   public final TableLayout summaryTable;

   protected CartItem summaryInfo;

   public final AppCompatTextView summaryLabel;

   public final AppCompatTextView summaryValue;

   protected CartActionHandler summaryData;

   /**
    * Primitive, so it reads false until setVisible is called.
    */
   protected boolean visible;

   protected SummaryBinding(DataBindingComponent _bindingComponent, View _root,
                            LinearLayoutCompat summaryRoot, LinearLayoutCompat summaryList,
                            TableLayout summaryTable,
                            AppCompatTextView summaryLabel,
                            AppCompatTextView summaryValue) {
      // One local field slot is reserved for observing one bound object.
      super(_bindingComponent, _root, 1);
      this.summaryRoot = summaryRoot;
      this.summaryList = summaryList;
      this.summaryTable = summaryTable;
      this.summaryLabel = summaryLabel;
      this.summaryValue = summaryValue;
   }

   public abstract void setCount(Integer count);

   public abstract void setSummaryInfo(CartItem summaryInfo);

   public abstract void setSummaryData(CartActionHandler summaryData);

   public abstract void setVisible(boolean visible);

}
