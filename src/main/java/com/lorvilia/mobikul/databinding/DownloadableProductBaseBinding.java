/*
 * Declares the abstract binding for a downloadable-product row. It exposes the row's item-id text
 * view and holds the item and presenter variables, which a concrete subclass stores through the
 * two setters and then writes to the views in its own binding pass.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.DownloadItem;
import com.lorvilia.mobikul.presenters.MyDownloadableProductsHandler;

public abstract class DownloadableProductBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView itemIdText;
     protected DownloadItem downloadableItem;
     protected MyDownloadableProductsHandler presenter;

    protected DownloadableProductBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                             @NonNull AppCompatTextView itemIdText) {
        // Zero observable local fields are declared, so nothing at this level is registered for
        // field-change callbacks.
        super(bindingComponent, root, 0);
        this.itemIdText = itemIdText;
    }

    public abstract void setPresenter(@Nullable MyDownloadableProductsHandler Presenter);

    public abstract void setDownloadableItem(@Nullable DownloadItem DownloadableItem);
}
