/*
 * Declares a carousel slide: an image, a pager, a title and the root layout, plus the Carousel
 * shown, which is assigned through the abstract setData. A subclass fills the views from the
 * carousel and sizes the pager.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.model2.Carousel;

public abstract class SliderBinding extends ViewDataBinding {

   public final ImageView sliderImage;

   public final ViewPager sliderPager;

   public final TextView sliderTitle;

   public final ConstraintLayout sliderRoot;

   protected Carousel data;

   protected SliderBinding(DataBindingComponent _bindingComponent, View _root,
                           ImageView sliderImage, ViewPager sliderPager, TextView sliderTitle,
                           ConstraintLayout sliderRoot) {
      // Changes inside the Carousel are not watched; they show only after setData or another
      // rebind.
      super(_bindingComponent, _root, 0);
      this.sliderImage = sliderImage;
      this.sliderPager = sliderPager;
      this.sliderTitle = sliderTitle;
      this.sliderRoot = sliderRoot;
   }

   public abstract void setData(Carousel data);
}
