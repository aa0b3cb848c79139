/*
 * Holds a tag entry with its count and the presenter that a tag row binding reads, with abstract
 * setters for both and no observed fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.content.TagCount;
import com.lorvilia.mobikul.presenters.ProductActions;

public abstract class ProductTagBaseBinding extends ViewDataBinding {

    protected TagCount tagItem;
    protected ProductActions tagPresenter;

    protected ProductTagBaseBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setPresenter(ProductActions presenter);

    public abstract void setTagItem(TagCount item);
}
