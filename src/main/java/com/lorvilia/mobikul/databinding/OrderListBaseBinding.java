/*
 * Declares an order-list row binding: a recycler for invoices, an order-detail variable with a
 * getter and abstract setter, and a loading flag. The subclass registers the order detail as
 * observable and formats its fields into the row's text views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.OrderDetail;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public abstract class OrderListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView invoicesRecycler;


    public abstract void setOrderDetail(OrderDetail orderDetail);
    public final OrderDetail getOrderDetail() {
        return orderDetail;
    }
    protected OrderDetail orderDetail;
    protected Boolean loading;

    @MainThread
    protected OrderListBaseBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull RecyclerView invoicesRecycler) {
        // Passes 1 as the observed local field count, which gives the subclass slot 0 for watching
        // the order detail.
        super(parentBindComponent, view, 1);
        this.invoicesRecycler = invoicesRecycler;
    }
}
