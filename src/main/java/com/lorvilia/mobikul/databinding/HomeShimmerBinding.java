/*
 * Abstract binding that keeps direct references to the thirteen views of a product card layout
 * wrapped in a shimmer container: text views, linear and relative layouts, and a Lottie animation
 * view. A concrete subclass implements the three setters to store a product, a click handler and a
 * position in the protected fields and push them into these views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public abstract class HomeShimmerBinding extends ViewDataBinding {
	public final LinearLayoutCompat containerLayout;
	public final RelativeLayout priceLayout;
	public final TextView titleText;
	public final ShimmerFrameLayout shimmerLayout;
	public final AppCompatTextView subtitleText;
	public final TextView priceText;
	public final TextView discountText;
	public final TextView oldPriceText;
	public final TextView ratingText;
	public final AppCompatTextView reviewText;
	public final TextView brandText;
	public final LinearLayoutCompat actionsLayout;
	public final LottieAnimationView loadingAnimation;
	protected ProductActionHandler mHandler;
	protected ProductItem mProduct;
	/**
	 * Boxed Integer, so the position stays null until setPosition is called with a value.
	 */
	protected Integer mPosition;
	protected HomeShimmerBinding(DataBindingComponent bindingComponent, View root
		, LinearLayoutCompat containerLayout
		, RelativeLayout priceLayout
		, TextView titleText
		, ShimmerFrameLayout shimmerLayout
		, AppCompatTextView subtitleText
		, TextView priceText
		, TextView discountText
		, TextView oldPriceText
		, TextView ratingText
		, AppCompatTextView reviewText
		, TextView brandText
		, LinearLayoutCompat actionsLayout
		, LottieAnimationView loadingAnimation
		) {
		// Reserves one observable field slot, which a subclass can register the product in.
		super(bindingComponent, root, 1);
		this.containerLayout = containerLayout;
		this.priceLayout = priceLayout;
		this.titleText = titleText;
		this.shimmerLayout = shimmerLayout;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.discountText = discountText;
		this.oldPriceText = oldPriceText;
		this.ratingText = ratingText;
		this.reviewText = reviewText;
		this.brandText = brandText;
		this.actionsLayout = actionsLayout;
		this.loadingAnimation = loadingAnimation;
	}
	public abstract void setHandler(ProductActionHandler handler);

	public abstract void setProduct(ProductItem product);

	public abstract void setPosition(Integer position);
}
