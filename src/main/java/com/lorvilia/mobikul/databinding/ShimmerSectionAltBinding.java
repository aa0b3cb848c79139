/*
 * Abstract binding base for a section built around a ShimmerFrameLayout. It holds an OrderProduct
 * and a ProfileFragmentHolder presenter, exposes the shimmer view given to its constructor, and
 * leaves both setters to subclasses.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.models.OrderProduct;
import com.lorvilia.mobikul.presenters.ProfileFragmentHolder;

public abstract class ShimmerSectionAltBinding extends ViewDataBinding {

    protected OrderProduct mShimmerData;
    protected ProfileFragmentHolder mHandler;
    public final ShimmerFrameLayout shimmerView;

    protected ShimmerSectionAltBinding(DataBindingComponent bindingComponent, View root, ShimmerFrameLayout shimmerView) {
        super(bindingComponent, root, 0);
        this.shimmerView = shimmerView;
    }

    public abstract void setHandler(ProfileFragmentHolder handler);

    public abstract void setShimmerData(OrderProduct shimmerData);
}
