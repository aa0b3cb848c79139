/*
 * Abstract base that holds showEmpty, wishlistItems and the ordersRv RecyclerView. Subclasses
 * implement the setters and the view updates, and the getters return whatever those setters
 * stored.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class OrdersBinding extends androidx.databinding.ViewDataBinding {
    protected Boolean showEmpty;
    public final Boolean getShowEmpty() {
        return showEmpty;
    }
    public abstract void setShowEmpty(Boolean showEmpty);

    protected com.lorvilia.mobikul.models.ReviewListResponse wishlistItems;
    public final com.lorvilia.mobikul.models.ReviewListResponse getWishlistItems() {
        return wishlistItems;
    }
    public abstract void setWishlistItems(com.lorvilia.mobikul.models.ReviewListResponse wishlistItems);

    // Layouts/views
    public final androidx.recyclerview.widget.RecyclerView ordersRv;

    protected OrdersBinding(DataBindingComponent _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView ordersRv) {
        // Reserves one observable slot, index 0, which is the slot a subclass can use when it
        // registers wishlistItems.
        super(_bindingComponent, _root, 1);
        this.ordersRv = ordersRv;
    }
}
