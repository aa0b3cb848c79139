/*
 * Declares the binding for a banner image row: the BannerImage it shows, plus the image view and
 * root layout as public fields. No field slots are reserved, so the item is not observed.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model2.BannerImage;

public abstract class ImageItemBinding extends ViewDataBinding {
  protected BannerImage item;
  public final AppCompatImageView imageView;
  public final RelativeLayout rootLayout;

  protected ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, AppCompatImageView imageView,
      RelativeLayout rootLayout) {
    super(bindingComponent, v, 0);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(BannerImage item);

}
