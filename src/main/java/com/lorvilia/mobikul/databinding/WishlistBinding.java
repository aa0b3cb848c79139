/*
 * Exposes a list view with an order list response and a show-empty flag that a concrete subclass
 * binds. Both variables change only through the abstract setters and are read back through getters
 * that return the value last stored, or null.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.OrderListResponse;

public abstract class WishlistBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until a subclass's setWishlistItems stores a value.
     */
    @Nullable
    protected OrderListResponse wishlistItems;
    /**
     * Boxed, so null is a third state next to true and false.
     */
    @Nullable
    protected Boolean showEmpty;

    protected WishlistBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // One observable slot is reserved for tracking a bound object.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setWishlistItems(@Nullable OrderListResponse wishlistItems);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    @Nullable
    public final Boolean getShowEmpty() {
        return showEmpty;
    }

    @Nullable
    public final OrderListResponse getWishlistItems() {
        return wishlistItems;
    }
}
