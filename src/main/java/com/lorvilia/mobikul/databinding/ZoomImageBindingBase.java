/*
 * Holds the shared fields of a zoomable banner image binding: the ZoomImageView handed in by a
 * subclass, plus the image and navigator that the subclass's setters store. The 0 passed to
 * ViewDataBinding means no field is observed, so a change inside a BannerImage shows only after it
 * is set again.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.model2.BannerImage;
import com.lorvilia.mobikul.presenters.ProductOrCategoryNavigator;

public abstract class ZoomImageBindingBase extends ViewDataBinding {

    @NonNull
    public final ZoomImageView zoomImageView;

    protected BannerImage image;

    protected ProductOrCategoryNavigator handler;

    protected ZoomImageBindingBase(DataBindingComponent bindingComponent, View root, ZoomImageView zoomImageView) {
        super(bindingComponent, root, 0);
        this.zoomImageView = zoomImageView;
    }

    public abstract void setHandler(@Nullable ProductOrCategoryNavigator handler);

    public abstract void setImage(@Nullable BannerImage image);

}
