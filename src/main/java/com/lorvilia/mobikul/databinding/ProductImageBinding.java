/*
 * Declares one ImageView reference and four bound variables (media, listener, productName,
 * position) for an image item layout. ProductImageItemBinding2 implements the setters, and the 0
 * passed to super means none of these variables is observed for property changes.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected com.lorvilia.mobikul.product.ProductImage media;
    protected com.lorvilia.mobikul.presenters.ProductListHolder listener;
    protected String productName;
    protected Integer position;

    protected ProductImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
    public abstract void setMedia(com.lorvilia.mobikul.product.ProductImage media);
    public abstract void setListener(com.lorvilia.mobikul.presenters.ProductListHolder listener);
    public abstract void setProductName(String productName);
    public abstract void setPosition(Integer position);
}
