/*
 * Abstract base for a wish-list layout. It holds the loading, item and handler fields together
 * with the container and wishList views. A subclass implements the setters, and every getter
 * returns the last stored value.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class WishListBinding extends androidx.databinding.ViewDataBinding {
    protected Boolean loading;
    public final Boolean getLoading() {
        return loading;
    }
    public abstract void setLoading(Boolean loading);

    protected com.lorvilia.mobikul.models.WishListResponse item;
    public final com.lorvilia.mobikul.models.WishListResponse getItem() {
        return item;
    }
    public abstract void setItem(com.lorvilia.mobikul.models.WishListResponse item);

    protected com.lorvilia.mobikul.presenters.WishListHandler handler;
    public final com.lorvilia.mobikul.presenters.WishListHandler getHandler() {
        return handler;
    }
    public abstract void setHandler(com.lorvilia.mobikul.presenters.WishListHandler handler);

    // Layouts/views
    public final android.widget.RelativeLayout container;
    public final androidx.recyclerview.widget.RecyclerView wishList;

    protected WishListBinding(DataBindingComponent _bindingComponent, View _root, android.widget.RelativeLayout container, androidx.recyclerview.widget.RecyclerView wishList) {
        // One observable slot is reserved; the subclass registers item in slot 0 so that the
        // model's change events reach onFieldChange.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.wishList = wishList;
    }
}
