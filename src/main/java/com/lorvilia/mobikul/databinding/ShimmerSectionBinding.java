/*
 * Abstract binding base for a section with a ShimmerFrameLayout that it exposes as a public field.
 * It keeps an OrderProduct and a ContextHolder presenter, and leaves setHandler and setShimmerData
 * to subclasses.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.models.OrderProduct;
import com.lorvilia.mobikul.presenters.ContextHolder;

public abstract class ShimmerSectionBinding extends ViewDataBinding {

    protected OrderProduct mShimmerData;
    protected ContextHolder mHandler;
    public final ShimmerFrameLayout shimmerView;

    protected ShimmerSectionBinding(DataBindingComponent bindingComponent, View root, ShimmerFrameLayout shimmerView) {
        super(bindingComponent, root, 0);
        this.shimmerView = shimmerView;
    }

    public abstract void setHandler(ContextHolder handler);

    public abstract void setShimmerData(OrderProduct shimmerData);
}
