/*
 * Defines the abstract data-binding base for a product carousel layout. It keeps final references
 * to the layout's views, which are handed in once through the constructor. It also declares three
 * protected bindable variables: an action handler, the carousel data and a navigator. Subclasses
 * supply the views when they are built and implement the abstract setters that fill those
 * variables, so their binding code can read them.
 */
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

public abstract class AbstractCarouselBinding extends ViewDataBinding {

    public final AppCompatTextView minPriceText;
    public final AppCompatTextView productNameText;
    public final AppCompatTextView carouselTitle;
    public final ConstraintLayout carouselLayout;
    public final ImageView carouselImage;
    public final LinearLayout carouselContainer;
    public final LinearLayoutCompat productsLayout;
    public final ShimmerFrameLayout newProductLayout;
    public final ShimmerFrameLayout rightShimmer;
    public final TextView discountLabel;
    public final TextView priceText;
    public final TextView finalPriceText;
    public final TextView tierPriceText;
    public final TextView ratingText;
    public final TextView ratingLabel;
    public final TextView maxPriceText;
    public final LottieAnimationView wishlistAnimation;

    /**
     * Protected, so the subclass that implements setViewModel can store the handler here and read
     * it while binding.
     */
    protected ProductActionHandler viewModel;

    /**
     * No setter here names this field directly; setHeadingData is the only member that takes a
     * Carousel.
     */
    protected Carousel carousel;

    protected CustomCarouselNavigator handler;


    /**
     * The parameter order differs from the order of the fields, and many parameters share the
     * TextView or AppCompatTextView type. A caller passing views by position must match this
     * signature exactly, or a view lands in the wrong field with no compile error.
     */
    protected AbstractCarouselBinding(DataBindingComponent component, View view, AppCompatTextView minPriceText, ImageView carouselImage, LinearLayout carouselContainer, TextView discountLabel, ConstraintLayout carouselLayout, ShimmerFrameLayout newProductLayout, LinearLayoutCompat productsLayout, AppCompatTextView productNameText, TextView priceText, ShimmerFrameLayout rightShimmer, AppCompatTextView carouselTitle, TextView finalPriceText, TextView tierPriceText, TextView ratingLabel, TextView maxPriceText, TextView ratingText, LottieAnimationView wishlistAnimation) {
        // The 5 tells ViewDataBinding how many observable local fields this binding may register
        // for change tracking, so subclass registration ids must stay within 0 to 4.
        super(component, view, 5);
        this.minPriceText = minPriceText;
        this.productNameText = productNameText;
        this.carouselTitle = carouselTitle;
        this.carouselLayout = carouselLayout;
        this.carouselImage = carouselImage;
        this.carouselContainer = carouselContainer;
        this.productsLayout = productsLayout;
        this.newProductLayout = newProductLayout;
        this.rightShimmer = rightShimmer;
        this.discountLabel = discountLabel;
        this.priceText = priceText;
        this.finalPriceText = finalPriceText;
        this.tierPriceText = tierPriceText;
        this.ratingLabel = ratingLabel;
        this.maxPriceText = maxPriceText;
        this.ratingText = ratingText;
        this.wishlistAnimation = wishlistAnimation;
    }
    /**
     * All three setters are abstract, so storing the value and asking for a rebind are left to the
     * subclass.
     */
    public abstract void setViewModel(ProductActionHandler viewModel);
    public abstract void setHandler(CustomCarouselNavigator handler);
    public abstract void setHeadingData(Carousel headingData);
}
