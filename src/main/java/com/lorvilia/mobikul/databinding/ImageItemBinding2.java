/*
 * Abstract binding base that holds one ProductImage and exposes the row's ImageView. It reserves
 * no observable field slots, so subclasses rebind only through setItem or invalidateAll.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.product.ProductImage;

public abstract class ImageItemBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    protected ProductImage item;

    protected ImageItemBinding2(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setItem(ProductImage item);

}
