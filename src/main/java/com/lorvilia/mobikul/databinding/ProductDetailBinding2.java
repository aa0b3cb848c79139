/*
 * Declares the view references and bound variables for a product layout whose concrete binding,
 * ProductDetailBindingImpl, fills every view field from its mapped view array and implements the
 * three setters. The setters store product, listener and position in the protected fields. That
 * subclass reads these fields when it rebinds the views and again later when a click arrives.
 * Field names need not match what a view shows, because the subclass decides which product value
 * goes into each view.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ProductDetailBinding2 extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatTextView discountText;
    public final ShimmerFrameLayout loadingShimmer;
    public final TextView originalPriceText;
    public final TextView stockText;
    public final TextView specialPriceText;
    public final LinearLayoutCompat priceLayout;
    public final TextView taxText;
    public final TextView quantityText;
    public final TextView priceText;
    public final ShimmerFrameLayout imageShimmer;
    public final LottieAnimationView wishlistAnimation;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView brandText;
    /**
     * Protected so the generated subclass can read them in executeBindings and in its click
     * callbacks.
     */
    protected com.lorvilia.mobikul.product.ProductItem product;
    protected com.lorvilia.mobikul.presenters.ProductActionHandler listener;
    protected Integer position;

    protected ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView badgeText, RelativeLayout rootLayout, ShimmerFrameLayout loadingShimmer, LinearLayoutCompat priceLayout,
                                    AppCompatTextView discountText, TextView priceText, ShimmerFrameLayout imageShimmer, AppCompatTextView brandText, TextView originalPriceText, TextView specialPriceText, TextView stockText, TextView taxText,
                                    TextView quantityText, LottieAnimationView wishlistAnimation) {
        // The 1 is the count of observable local fields: slot 0 is the product, which the subclass
        // registers in setProduct so that property changes on it can request a rebind.
        super(bindingComponent, root, 1);
        this.badgeText = badgeText;
        this.rootLayout = rootLayout;
        this.loadingShimmer = loadingShimmer;
        this.priceLayout = priceLayout;
        this.discountText = discountText;
        this.priceText = priceText;
        this.imageShimmer = imageShimmer;
        this.brandText = brandText;
        this.originalPriceText = originalPriceText;
        this.specialPriceText = specialPriceText;
        this.stockText = stockText;
        this.taxText = taxText;
        this.quantityText = quantityText;

        this.wishlistAnimation = wishlistAnimation;
    }
    /**
     * Each implementation stores the value, ORs a dirty bit and requests a rebind, as
     * ProductDetailBindingImpl shows.
     */
    public abstract void setProduct(com.lorvilia.mobikul.product.ProductItem product);
    public abstract void setListener(com.lorvilia.mobikul.presenters.ProductActionHandler listener);
    public abstract void setPosition(Integer position);
}
