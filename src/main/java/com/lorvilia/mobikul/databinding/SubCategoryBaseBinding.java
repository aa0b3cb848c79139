/*
 * Holds the subcategory and the context holder that a subcategory row binding reads, with setters
 * for both; one observed slot is reserved, which the subclass uses for the subcategory.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.model2.Category;
import com.lorvilia.mobikul.presenters.ContextHolder;

public abstract class SubCategoryBaseBinding extends ViewDataBinding {

    protected Category subCategoryItem;
    protected ContextHolder presenter;

    protected SubCategoryBaseBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setPresenter(ContextHolder presenter);

    public abstract void setSubCategoryItem(Category subCategoryItem);
}
