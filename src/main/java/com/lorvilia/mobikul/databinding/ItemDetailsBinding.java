/*
 * Abstract binding base that holds the Total shown in an item-details row; subclasses store it
 * through setItemDetails and refresh their title and value views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.catalog.Total;

public abstract class ItemDetailsBinding extends ViewDataBinding {

    protected Total itemDetails;

    protected ItemDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItemDetails(Total itemDetails);
}
