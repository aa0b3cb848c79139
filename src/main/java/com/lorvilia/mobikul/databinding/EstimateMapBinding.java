/*
 * Declares the views of a map screen that shows an estimate: a map view, a layout holding the
 * estimate, and three text views. It also declares an abstract setter for the estimate string. A
 * concrete subclass supplies the views found in the inflated layout and decides how the string
 * reaches the screen.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class EstimateMapBinding extends ViewDataBinding {

   public final AppCompatTextView colon;

   public final LinearLayout estimateLayout;

   public final AppCompatTextView estimateTimeText;

   public final MapView map;

   protected String estimate;

   public final AppCompatTextView estimateText;

   protected EstimateMapBinding(DataBindingComponent _bindingComponent,
                                View _root, AppCompatTextView colon, LinearLayout estimateLayout,
                                AppCompatTextView estimateTimeText, MapView map,
                                AppCompatTextView estimateText) {
      // Passing zero local field observers means no observable object is watched, so changes
      // arrive only through setEstimate.
      super(_bindingComponent, _root, 0);
      this.colon = colon;
      this.estimateLayout = estimateLayout;
      this.estimateTimeText = estimateTimeText;
      this.map = map;
      this.estimateText = estimateText;
   }

   public abstract void setEstimate(String estimate);
}
