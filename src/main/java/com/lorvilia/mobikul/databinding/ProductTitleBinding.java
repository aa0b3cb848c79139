/*
 * Declares one title text view and a Review-typed variable named product for a title layout; a
 * subclass implements setProduct, and the 0 passed to super means product is not observed.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductTitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    protected com.lorvilia.mobikul.product.Review product;

    protected ProductTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
    public abstract void setProduct(com.lorvilia.mobikul.product.Review product);

}
