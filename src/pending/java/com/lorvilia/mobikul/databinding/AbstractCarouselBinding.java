package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.model2.Carousel;
import com.lorvilia.mobikul.presenters.CustomCarouselNavigator;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

/**
 * Base binding that exposes the carousel's views as public fields and leaves the setters to
 * subclasses.
 */
public abstract class AbstractCarouselBinding extends ViewDataBinding {

    public final AppCompatTextView badgeView;
    public final AppCompatTextView productNameView;
    public final AppCompatTextView titleView;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout carouselContainer;
    public final LinearLayoutCompat productsLayout;
    public final ShimmerFrameLayout leftShimmer;
    public final ShimmerFrameLayout rightShimmer;
    public final TextView discountView;
    public final TextView priceView;
    public final TextView productPriceView;
    public final TextView subtitleView;
    public final TextView ratingView;
    public final TextView reviewCountView;
    public final TextView wishlistView;
    public final LottieAnimationView loadingAnimation;

    /**
     * These three fields start null, and nothing in this class assigns them.
     */
    protected ProductActionHandler viewModel;

    protected Carousel productData;

    protected CustomCarouselNavigator handler;


    /**
     * The arguments are positional and several share a type, so swapping two TextViews still
     * compiles but wires the wrong views.
     */
    protected AbstractCarouselBinding(DataBindingComponent component, View view, AppCompatTextView badgeView, ImageView imageView, LinearLayout carouselContainer, TextView discountView, ConstraintLayout rootLayout, ShimmerFrameLayout leftShimmer, LinearLayoutCompat productsLayout, AppCompatTextView productNameView, TextView priceView, ShimmerFrameLayout rightShimmer, AppCompatTextView titleView, TextView productPriceView, TextView subtitleView, TextView reviewCountView, TextView wishlistView, TextView ratingView, LottieAnimationView loadingAnimation) {
        // The 5 reserves five local field ids for observed objects, so registrations must use ids
        // 0 to 4.
        super(component, view, 5);
        this.badgeView = badgeView;
        this.productNameView = productNameView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.carouselContainer = carouselContainer;
        this.productsLayout = productsLayout;
        this.leftShimmer = leftShimmer;
        this.rightShimmer = rightShimmer;
        this.discountView = discountView;
        this.priceView = priceView;
        this.productPriceView = productPriceView;
        this.subtitleView = subtitleView;
        this.reviewCountView = reviewCountView;
        this.wishlistView = wishlistView;
        this.ratingView = ratingView;
        this.loadingAnimation = loadingAnimation;
    }
    public abstract void setViewModel(ProductActionHandler viewModel);
    public abstract void setHandler(CustomCarouselNavigator handler);
    public abstract void setHeadingData(Carousel headingData);
}
