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
     * Base for the product card binding. It holds the bound views as public fields plus the three
     * bound variables, and the subclass decides which value goes to which view.
     */
    public abstract class ProductCardBinding extends ViewDataBinding {

        /**
         * The subclass reads this only at click time. While it is null, clicks do nothing.
         */
        protected ProductActionHandler listener;
        protected ProductItem product;
        /**
         * Only the wishlist click reads this value.
         */
        protected Integer position;
        public final AppCompatTextView originalPriceText;
        public final RelativeLayout container;
        public final ShimmerFrameLayout loadingShimmer;
        public final AppCompatTextView badgeText;
        public final LinearLayoutCompat priceLayout;
        public final AppCompatTextView offText;
        public final TextView priceText;
        public final ShimmerFrameLayout shimmerLayout;

        public final AppCompatTextView brandText;
        public final TextView stockText;
        public final TextView quantityText;
        public final TextView ratingText;
        public final TextView deliveryText;
        public final AppCompatTextView sizeText;
        public final TextView colorText;
        public final LottieAnimationView wishlistAnimation;

        /**
         * The argument order must match the casts in ProductCardBindingImpl's constructor.
         * baseView is stored as container, shimmer as loadingShimmer and ribbon as badgeText.
         */
        protected ProductCardBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView originalPriceText
                , RelativeLayout baseView, ShimmerFrameLayout shimmer, AppCompatTextView ribbon
                , LinearLayoutCompat priceLayout,AppCompatTextView offText
                , TextView productPrice,ShimmerFrameLayout shimmerLayout,AppCompatTextView productBrand,
                                TextView productStock,TextView productQuantity,TextView productRating, TextView productDelivery,
                                AppCompatTextView productSize,TextView productColor,
                                LottieAnimationView productWishlistAnimation) {
            // 1 is the number of observable slots. The subclass registers the product in slot 0.
            super(bindingComponent, root, 1);
            this.originalPriceText = originalPriceText;
            this.container = baseView;
            this.loadingShimmer = shimmer;
            this.badgeText = ribbon;
            this.priceLayout = priceLayout;
            this.offText = offText;
            this.priceText = productPrice;
            this.shimmerLayout = shimmerLayout;

            this.brandText = productBrand;
            this.stockText = productStock;
            this.quantityText = productQuantity;
            this.ratingText = productRating;
            this.deliveryText = productDelivery;
            this.sizeText = productSize;
            this.colorText = productColor;
            this.wishlistAnimation = productWishlistAnimation;
        }

        /**
         * These setters mark dirty bits and request a rebind. The views change later, in
         * executeBindings, not during the call.
         */
        public abstract void setListener(ProductActionHandler listener);

        public abstract void setProduct(ProductItem product);

        public abstract void setPosition(Integer position);
    }
