/*
 * Holds the category and presenter that a category row binding reads, and declares the two setters
 * through which callers supply them.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.model2.Category;
import com.lorvilia.mobikul.presenters.ProductActions;

public abstract class CategoryBaseBinding extends ViewDataBinding {

    protected Category categoryItem;
    protected ProductActions presenter;

    protected CategoryBaseBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observed slot is reserved; CategoryBinding uses it for the category.
        super(bindingComponent, root, 1);
    }

    public abstract void setPresenter(ProductActions presenter);

    public abstract void setCategoryItem(Category categoryItem);
}
