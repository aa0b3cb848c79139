/*
 * Exposes a list view together with a downloads response and a show-empty flag that a concrete
 * subclass binds. Both variables are set through abstract setters and read back through getters
 * that return the value last stored.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.DownloadsResponse;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until a subclass's setProductList stores a value.
     */
    @Nullable
    protected DownloadsResponse productList;
    /**
     * Boxed, so null is a third state next to true and false.
     */
    @Nullable
    protected Boolean showEmpty;

    protected RecyclerListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // One observable slot is reserved for tracking a bound object.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setProductList(@Nullable DownloadsResponse productList);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    @Nullable
    public final Boolean getShowEmpty() {
        return showEmpty;
    }

    @Nullable
    public final DownloadsResponse getProductList() {
        return productList;
    }
}
