/*
 * Abstract binding base for a product card. It keeps public references to the card's views, which
 * a subclass constructor locates and passes in. It also holds the item, list position and action
 * handler; the subclass setters store these and its bindings read them.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public abstract class ProductCardBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final ShimmerFrameLayout shimmerTop;

    public final LinearLayoutCompat infoLayout;

    public final MaterialCardView cardView;

    public final TextView titleView;

    public final ShimmerFrameLayout shimmerBottom;

    public final AppCompatCheckBox checkBox;

    public final TextView priceView;

    public final TextView ratingView;

    public final TextView stockView;

    public final TextView brandView;

    public final TextView discountView;

    public final LottieAnimationView animationView;

    /**
     * Boxed, so it stays null until set; the card subclass unboxes it when handling a wishlist
     * click.
     */
    protected Integer position;

    protected ProductItem item;

    protected ProductActionHandler handler;

    protected ProductCardBaseBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout, ShimmerFrameLayout shimmerTop, LinearLayoutCompat infoLayout, MaterialCardView cardView, TextView titleView, ShimmerFrameLayout shimmerBottom, AppCompatCheckBox checkBox, TextView priceView, TextView ratingView, TextView stockView, TextView brandView, TextView discountView, LottieAnimationView animationView) {
        // Reserves one observable field slot, which the subclass uses to watch the bound item for
        // change notifications.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.shimmerTop = shimmerTop;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.titleView = titleView;
        this.shimmerBottom = shimmerBottom;
        this.checkBox = checkBox;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.stockView = stockView;
        this.brandView = brandView;
        this.discountView = discountView;
        this.animationView = animationView;
    }

    public abstract void setPosition(java.lang.Integer position);

    public abstract void setItem(ProductItem item);

    public abstract void setHandler(ProductActionHandler handler);

}
