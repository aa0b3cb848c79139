/*
 * Declares the abstract data binding for a wish list row. It exposes six views as public final
 * fields and holds the position, WishListItem and WishListHolder that concrete subclasses bind
 * through the three abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.models.WishListItem;
import com.lorvilia.mobikul.presenters.WishListHolder;

public abstract class ShimmerItemBinding extends ViewDataBinding {
    public final RelativeLayout shimmerContainer;
    public final LinearLayoutCompat container;
    public final AppCompatTextView title;
    public final ShimmerFrameLayout shimmer;
    public final AppCompatTextView subtitle;
    public final TextView statusText;
    /**
     * Boxed, so a row holds null here until setPosition is called.
     */
    protected Integer position;
    protected WishListItem product;
    protected WishListHolder handler;

    protected ShimmerItemBinding(DataBindingComponent bindingComponent, View root_, RelativeLayout shimmerContainer, LinearLayoutCompat container, AppCompatTextView title, ShimmerFrameLayout shimmer, AppCompatTextView subtitle, TextView statusText) {
        // Reserves one observable field slot, which a subclass fills with updateRegistration(0,
        // ...) to watch the bound product for changes.
        super(bindingComponent, root_, 1);
        this.shimmerContainer = shimmerContainer;
        this.container = container;
        this.title = title;
        this.shimmer = shimmer;
        this.subtitle = subtitle;
        this.statusText = statusText;
    }

    public abstract void setPosition(Integer position);

    public abstract void setProduct(WishListItem product);

    public abstract void setHandler(WishListHolder handler);
}
