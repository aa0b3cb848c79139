/*
 * Abstract binding for an orders layout, exposing its Lottie animation and order RecyclerView. It
 * holds the loading flag, OrderListResponse model and EmptyMarkerTwo handler that the subclass
 * applies through the abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class OrdersBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    protected Boolean loading;
    public abstract void setLoading(Boolean loading);
    protected com.lorvilia.mobikul.models.OrderListResponse orderList;
    public final com.lorvilia.mobikul.models.OrderListResponse getOrderList() { return orderList; }
    public abstract void setOrderList(com.lorvilia.mobikul.models.OrderListResponse orderList);
    protected com.lorvilia.mobikul.presenters.EmptyMarkerTwo handler;
    public abstract void setHandler(com.lorvilia.mobikul.presenters.EmptyMarkerTwo handler);

    protected OrdersBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, LottieAnimationView animationView, RecyclerView recyclerView) {
        // One observable slot is reserved; OrdersBinding2 registers the order list in slot 0.
        super(bindingComponent, root_, 1);
        this.animationView = animationView;
        this.recyclerView = recyclerView;
    }
}
