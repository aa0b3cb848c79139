/*
 * Abstract binding base for a layout with a list container and a ShimmerFrameLayout. It holds a
 * CheckoutItem and a ContextHolder2 presenter and exposes both views passed to its constructor as
 * public fields. Subclasses implement setHandler and setData.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.checkout.CheckoutItem;
import com.lorvilia.mobikul.presenters.ContextHolder2;

public abstract class ShimmerListBinding extends ViewDataBinding {

    protected CheckoutItem mData;
    protected ContextHolder2 mHandler;
    public final LinearLayoutCompat listContainer;
    public final ShimmerFrameLayout shimmerView;

    protected ShimmerListBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat listContainer, ShimmerFrameLayout shimmerView) {
        super(bindingComponent, root, 0);
        this.listContainer = listContainer;
        this.shimmerView = shimmerView;
    }

    public abstract void setHandler(ContextHolder2 handler);

    public abstract void setData(CheckoutItem data);
}
