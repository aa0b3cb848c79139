/*
 * Abstract binding with no views of its own and one variable, a QtyPopupUpdater stored in product
 * by the subclass's setProduct(). It registers zero observed fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class QtyPopupBinding extends androidx.databinding.ViewDataBinding {
    protected com.lorvilia.mobikul.presenters.QtyPopupUpdater product;
    protected QtyPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
    public abstract void setProduct(@Nullable com.lorvilia.mobikul.presenters.QtyPopupUpdater product);
}
