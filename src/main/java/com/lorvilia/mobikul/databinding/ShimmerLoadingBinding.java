/*
 * Declares the views of a product card layout: title, name, type, price, final price, discount,
 * stock, description, grouped, badge and action text views, two shimmer containers, a Lottie
 * animation, an info layout and a root layout. It also holds a count, a product item and an action
 * handler, each assigned through an abstract setter that a subclass implements. The views are
 * fixed at construction and exposed as public final fields for callers to reach directly.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {

   public final AppCompatTextView titleText;

   /**
    * Boxed, so it reads null until setCount assigns it.
    */
   protected Integer mCount;

   public final RelativeLayout rootLayout;

   public final ShimmerFrameLayout shimmerImage;

   public final AppCompatTextView priceText;

   public final LinearLayoutCompat infoLayout;

   public final AppCompatTextView nameText;

   public final AppCompatTextView typeText;

   public final ShimmerFrameLayout shimmerPrice;

   public final AppCompatTextView badgeText;

   public final AppCompatTextView finalPriceText;

   public final AppCompatTextView discountText;

   public final AppCompatTextView stockText;

   protected ProductItem mItemInfo;

   public final AppCompatTextView descriptionText;

   public final AppCompatTextView groupedText;

   public final AppCompatTextView actionText;

   public final LottieAnimationView loadingAnimation;

   protected ProductActionHandler mItemData;

   /**
    * The subclass passes every view it found in the inflated layout, and each is stored unchanged
    * in the matching public final field.
    */
   protected ShimmerLoadingBinding(DataBindingComponent _bindingComponent, View _root,
                                   AppCompatTextView titleText,
                                   RelativeLayout rootLayout, ShimmerFrameLayout shimmerImage,
                                   AppCompatTextView priceText, LinearLayoutCompat infoLayout,
                                   AppCompatTextView nameText, AppCompatTextView typeText,
                                   ShimmerFrameLayout shimmerPrice,
                                   AppCompatTextView badgeText,
                                   AppCompatTextView finalPriceText, AppCompatTextView discountText,
                                   AppCompatTextView stockText, AppCompatTextView descriptionText,
                                   AppCompatTextView groupedText,
                                   AppCompatTextView actionText,
                                   LottieAnimationView loadingAnimation) {
      // One local field slot is reserved for observing one bound object.
      super(_bindingComponent, _root, 1);
      this.titleText = titleText;
      this.rootLayout = rootLayout;
      this.shimmerImage = shimmerImage;
      this.priceText = priceText;
      this.infoLayout = infoLayout;
      this.nameText = nameText;
      this.typeText = typeText;
      this.shimmerPrice = shimmerPrice;
      this.badgeText = badgeText;
      this.finalPriceText = finalPriceText;
      this.discountText = discountText;
      this.stockText = stockText;
      this.descriptionText = descriptionText;
      this.groupedText = groupedText;
      this.actionText = actionText;
      this.loadingAnimation = loadingAnimation;
   }

   public abstract void setCount(Integer count);

   public abstract void setItemInfo(ProductItem itemInfo);

   public abstract void setItemData(ProductActionHandler itemData);

}
