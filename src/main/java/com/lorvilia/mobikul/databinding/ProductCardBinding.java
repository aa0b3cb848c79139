/*
 * Defines the abstract data-binding class for a product card layout. It holds final references to
 * each of the card's views, which a subclass constructor passes in once, by position. It also has
 * three protected slots for a listener, a product and a position, and the abstract setters are
 * where a subclass decides how those values reach the views. The superclass call declares one
 * observable field, so a subclass can track changes on a single object.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

    /**
     * Nothing here fills the listener, product or position slots, so they stay null unless a
     * subclass assigns them.
     */
    public abstract class ProductCardBinding extends ViewDataBinding {

        protected ProductActionHandler listener;
        protected ProductItem product;
        protected Integer position;
        public final AppCompatTextView finalPriceTv;
        public final RelativeLayout container;
        public final ShimmerFrameLayout newLabelLayout;
        public final AppCompatTextView noRatingTv;
        public final LinearLayoutCompat priceLayout;
        public final AppCompatTextView discountTv;
        public final TextView priceTv;
        public final ShimmerFrameLayout shimmerLayout;

        public final AppCompatTextView productNameTv;
        public final TextView availabilityTv;
        public final TextView minPriceTv;
        public final TextView ratingTv;
        public final TextView groupedPriceTv;
        public final AppCompatTextView priceSeparatorTv;
        public final TextView maxPriceTv;
        public final LottieAnimationView wishlistAnimationView;

        /**
         * Views are matched to fields strictly by argument order, and the parameter names do not
         * line up with the fields: originalPriceText lands in finalPriceTv and ribbon lands in
         * noRatingTv. A subclass must therefore pass its views in exactly this sequence.
         */
        protected ProductCardBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView originalPriceText
                , RelativeLayout baseView, ShimmerFrameLayout shimmer, AppCompatTextView ribbon
                , LinearLayoutCompat priceLayout,AppCompatTextView offText
                , TextView productPrice,ShimmerFrameLayout shimmerLayout,AppCompatTextView productBrand,
                                TextView productStock,TextView productQuantity,TextView productRating, TextView productDelivery,
                                AppCompatTextView productSize,TextView productColor,
                                LottieAnimationView productWishlistAnimation) {
            // The 1 is the local field count that ViewDataBinding allots, so a subclass may
            // register one observable object, at index 0.
            super(bindingComponent, root, 1);
            this.finalPriceTv = originalPriceText;
            this.container = baseView;
            this.newLabelLayout = shimmer;
            this.noRatingTv = ribbon;
            this.priceLayout = priceLayout;
            this.discountTv = offText;
            this.priceTv = productPrice;
            this.shimmerLayout = shimmerLayout;

            this.productNameTv = productBrand;
            this.availabilityTv = productStock;
            this.minPriceTv = productQuantity;
            this.ratingTv = productRating;
            this.groupedPriceTv = productDelivery;
            this.priceSeparatorTv = productSize;
            this.maxPriceTv = productColor;
            this.wishlistAnimationView = productWishlistAnimation;
        }

        /**
         * Declared without a body, so each subclass chooses whether storing the value marks
         * anything dirty or triggers a rebind.
         */
        public abstract void setListener(ProductActionHandler listener);

        public abstract void setProduct(ProductItem product);

        public abstract void setPosition(Integer position);
    }
