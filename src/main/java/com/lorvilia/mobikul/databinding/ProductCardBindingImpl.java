/*
 * Binds a product item, an action handler and a position to a card layout. The setters store a
 * value, set a bit in mDirtyFlags under synchronized(this) and request a rebind. Changes from the
 * observable product reach onFieldChange and set bits the same way. executeBindings takes a
 * snapshot of the bits and clears them, then derives texts and visibilities from the product and
 * writes them to the views. Four ClickListener callbacks, each with an id, lead into
 * onCallbackClick, which forwards the current product, and for the wishlist the position, to the
 * handler.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

    /**
     * Implementing ClickHandler lets each ClickListener built in the constructor call
     * onCallbackClick with the id it was created with.
     */
    public final class ProductCardBindingImpl extends ShimmerLoadingBinding implements ClickListener.ClickHandler {

        /**
         * Null because the layout has no included sub-layouts to map.
         */
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Maps view ids that carry no binding expression to their slot in the bindings array, so
         * mapBindings can find them by id instead of by tag.
         */
        private static final android.util.SparseIntArray sViewsWithIds;
        /**
         * Taken from slot 2 of the bindings array. Its visibility depends on product availability,
         * and its click goes to callback id 3.
         */
        private final com.google.android.material.card.MaterialCardView mboundView1;
        /**
         * Taken from slot 1. It shows the product thumbnail and sends clicks to callback id 2.
         */
        private final com.lorvilia.mobikul.customviews.ZoomImageView mboundView11;
        /**
         * Callback ids are 1 for the root layout, 2 for the image, 3 for the card and 4 for the
         * wishlist animation. onCallbackClick switches on these ids.
         */
        private final android.view.View.OnClickListener mCallback10;
        private final android.view.View.OnClickListener mCallback7;
        private final android.view.View.OnClickListener mCallback8;
        private final android.view.View.OnClickListener mCallback9;
        // 0x1: product, 0x2: listener, 0x4: position, 0x8: product's wishlist state, 0x10: everything
        private long mDirtyFlags = -1;

        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // Slots 16 and 17 are the two id-mapped views. They reach the superclass constructor
            // as plain views but get no bound values here.
            sViewsWithIds.put(com.hardwood4pro.android.R.id.product_image, 16);
            sViewsWithIds.put(com.hardwood4pro.android.R.id.price_ll, 17);
        }

        public ProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // Allocates 18 slots (0–17). Every index used below must fall in that range.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
        }

        private ProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The views are handed over by position, so the slot order in this call must match the
            // superclass constructor's parameter order.
            super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.widget.RelativeLayout) bindings[0], (com.facebook.shimmer.ShimmerFrameLayout) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.LinearLayoutCompat) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (com.facebook.shimmer.ShimmerFrameLayout) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (com.airbnb.lottie.LottieAnimationView) bindings[11]);
            // Clears the tag each bound view carried in the layout, which mapBindings used to
            // locate it, now that the view is held in a field.
            super.titleText.setTag(null);
            super.rootLayout.setTag(null);
            this.mboundView11 = (com.lorvilia.mobikul.customviews.ZoomImageView) bindings[1];
            this.mboundView11.setTag(null);
            this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[2];
            this.mboundView1.setTag(null);
            super.shimmerImage.setTag(null);
            super.badgeText.setTag(null);
            super.discountText.setTag(null);
            super.priceText.setTag(null);
            super.nameText.setTag(null);
            super.stockText.setTag(null);
            super.groupedText.setTag(null);
            super.typeText.setTag(null);
            super.descriptionText.setTag(null);
            super.actionText.setTag(null);
            super.finalPriceText.setTag(null);
            super.loadingAnimation.setTag(null);
            // Attaches this binding to the root view so that the data-binding utilities can fetch
            // it from the view later.
            setRootTag(root);
            // The callbacks are final and created once. Their listeners are attached only on a
            // full rebind, when bit 0x10 is set.
            this.mCallback10 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 4);
            this.mCallback8 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 2);
            this.mCallback9 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 3);
            this.mCallback7 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
            // Makes the first executeBindings run every branch, because bit 0x10 is part of each
            // mask tested there.
            this.invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized (this) {
                // Assigning 16 replaces any pending bits. No information is lost, because bit 0x10
                // alone passes the 0x19, 0x11 and 0x10 checks.
                mDirtyFlags = 16L;
            }
            // Schedules executeBindings instead of running it now, so several setter calls in a
            // row end in a single pass.
            requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                // Any bit left in mDirtyFlags counts as pending. This binding has no child
                // bindings to consult.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void setItemData(ProductActionHandler Listener) {
            // No mask in executeBindings includes bit 0x2, so the handler never changes a view.
            // onCallbackClick reads mItemData fresh on each click.
            this.mItemData = Listener;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }

        @Override
        public final void setItemInfo(ProductItem Product) {
            // Registers the product as observable local field 0, so its property changes come back
            // through onFieldChange with localFieldId 0.
            updateRegistration(0, Product);
            this.mItemInfo = Product;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }

        @Override
        public final void setCount(Integer Position) {
            // Bit 0x4 is also outside every mask in executeBindings. The position is read only
            // when the wishlist callback fires.
            this.mCount = Position;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The product is the only object registered, under index 0, so any other index is
            // ignored.
            switch (localFieldId) {
                case 0:
                    return onChangeProduct(fieldId);
            }
            return false;
        }

        private boolean onChangeProduct(int fieldId) {
            // Field id 0 means every property may have changed, so the full product bit 0x1 is
            // set. Returning true makes the binding request a rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            } else if (fieldId == 44) {
                // the product's wishlist state changed
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Any other property change is ignored and returns false, so no rebind is requested.
            return false;
        }

        @Override
        public final void executeBindings() {
            // Copying and clearing the bits inside the lock means a setter call that arrives
            // during binding sets fresh bits for the next pass instead of being wiped.
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // The product is read once. A null product leaves every text null and every boolean
            // false.
            ProductItem product = this.mItemInfo;
            java.lang.String productOriginalPriceText = null;
            boolean productBundlePriceFilter;
            boolean productIsAvailable;
            boolean productIsOnSale;
            boolean productInWishlist;
            java.lang.String productDominantColor;
            java.lang.String productThumbnail;
            java.lang.String productName;
            java.lang.String productOfferTextResId;
            java.lang.String productRatingText;
            java.lang.String productDetailText;
            java.lang.String productPriceText;
            java.lang.String productStockText;
            java.lang.String productReviewCountText;
            java.lang.String productQuantityText;
            int loadingShimmerVisibility;
            int originalPriceTextVisibility;
            int sizeTextVisibility;
            int deliveryTextVisibility;
            int ratingTextVisibility;
            int priceTextVisibility;
            int colorTextVisibility;
            int badgeTextVisibility;
            int addToCartVisibility;
            // 0x19 combines product (0x1), wishlist state (0x8) and full rebind (0x10). A change
            // to the wishlist field alone sets only 0x8: it passes this test but fails the 0x11
            // test below, so only productInWishlist is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                if ((dirtyFlags & 0x11L) != 0) {
                    java.lang.String productOfferText = null;
                    boolean productHasDetails;
                    boolean productHasRating;
                    boolean productIsActive;
                    boolean productIsBundle;
                    boolean productIsGroup;
                    if (product != null) {
                        // productIsAvailable and productIsActive both read product.available, so
                        // they always hold the same value.
                        productOriginalPriceText = product.formattedPrice;
                        productHasDetails = product.hasDetails();
                        productOfferText = product.getDiscountPercent();
                        productDominantColor = product.dominantColor;
                        productName = product.name;
                        productBundlePriceFilter = product.hasBundlePriceFilter();
                        productHasRating = product.hasRating();
                        productIsAvailable = product.available;
                        productDetailText = product.shortDescription;
                        productThumbnail = product.thumbnail;
                        productPriceText = product.formattedFinalPrice;
                        productStockText = product.availability;
                        productIsActive = product.available;
                        productRatingText = product.rating;
                        productIsBundle = product.isBundle();
                        productIsGroup = product.isGroup();
                        productIsOnSale = product.isOnSale();
                        productReviewCountText = product.getReviewCountText();
                        productQuantityText = product.getQuantityText();
                    } else {
                        productRatingText = null;
                        productDominantColor = null;
                        productName = null;
                        productDetailText = null;
                        productThumbnail = null;
                        productPriceText = null;
                        productStockText = null;
                        productQuantityText = null;
                        productReviewCountText = null;
                        productIsActive = false;
                        productIsAvailable = false;
                        productHasDetails = false;
                        productBundlePriceFilter = false;
                        productHasRating = false;
                        productIsBundle = false;
                        productIsGroup = false;
                        productIsOnSale = false;
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (productHasDetails) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        // Bit 0x4000 is read later to decide whether isEmpty() is called, so only
                        // products with the bundle price filter are checked for emptiness.
                        if (productBundlePriceFilter) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (productHasRating) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (productIsAvailable) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (productIsActive) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (productIsBundle) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (productIsGroup) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (productIsOnSale) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    // The shimmer image appears only when hasDetails() is true, and is GONE
                    // otherwise.
                    loadingShimmerVisibility = productHasDetails ? View.VISIBLE : View.GONE;
                    // The discount text is the single format argument to R.string.x_off. With a
                    // null product that argument is null, but the format string is still resolved.
                    productOfferTextResId = super.discountText.getResources().getString(R.string.x_off, productOfferText);
                    deliveryTextVisibility = productHasRating ? View.VISIBLE : View.GONE;
                    // This visibility is inverted: titleText is VISIBLE when the product is not
                    // available and GONE when it is.
                    originalPriceTextVisibility = productIsAvailable ? View.GONE : View.VISIBLE;
                    // The card view mboundView1 shows only for available products.
                    addToCartVisibility = productIsActive ? View.VISIBLE : View.GONE;
                    ratingTextVisibility = productIsBundle ? View.VISIBLE : View.GONE;
                    priceTextVisibility = productIsGroup ? View.VISIBLE : View.GONE;
                    // the price the product page charges, for every product but a grouped one (its
                    // price shows in priceText)
                    colorTextVisibility = productIsGroup ? View.GONE : View.VISIBLE;
                    boolean productRatingIsZero;
                    // The match is on the exact string "0": a rating of "0.0" counts as non-zero.
                    // A null rating gives false, so badgeText is GONE and actionText is VISIBLE
                    // with null text.
                    if (productRatingText != null) {
                        productRatingIsZero = productRatingText.equals("0");
                    } else {
                        productRatingIsZero = false;
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (productRatingIsZero) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    // badgeText and actionText always take opposite visibilities, so exactly one
                    // of them shows.
                    badgeTextVisibility = productRatingIsZero ? View.VISIBLE : View.GONE;
                    sizeTextVisibility = productRatingIsZero ? View.GONE : View.VISIBLE;
                } else {
                    productRatingText = null;
                    productDominantColor = null;
                    productOfferTextResId = null;
                    productName = null;
                    productDetailText = null;
                    productThumbnail = null;
                    productPriceText = null;
                    productStockText = null;
                    productQuantityText = null;
                    productReviewCountText = null;
                    originalPriceTextVisibility = 0;
                    sizeTextVisibility = 0;
                    loadingShimmerVisibility = 0;
                    productIsAvailable = false;
                    deliveryTextVisibility = 0;
                    productBundlePriceFilter = false;
                    ratingTextVisibility = 0;
                    priceTextVisibility = 0;
                    colorTextVisibility = 0;
                    productIsOnSale = false;
                    badgeTextVisibility = 0;
                    addToCartVisibility = 0;
                }
                // Computed for any of the 0x19 bits and applied by the final setWishlistState
                // block.
                if (product != null) {
                    productInWishlist = product.isInWishlist();
                } else {
                    productInWishlist = false;
                }
            } else {
                productQuantityText = null;
                productStockText = null;
                productDominantColor = null;
                productOfferTextResId = null;
                productName = null;
                productReviewCountText = null;
                productThumbnail = null;
                productPriceText = null;
                productRatingText = null;
                productDetailText = null;
                priceTextVisibility = 0;
                originalPriceTextVisibility = 0;
                badgeTextVisibility = 0;
                loadingShimmerVisibility = 0;
                productIsAvailable = false;
                addToCartVisibility = 0;
                productBundlePriceFilter = false;
                productIsOnSale = false;
                productInWishlist = false;
                colorTextVisibility = 0;
                deliveryTextVisibility = 0;
                sizeTextVisibility = 0;
                ratingTextVisibility = 0;
            }
            // Runs only on a full rebind, so a change in the wishlist setting is picked up only
            // after invalidateAll.
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= 0x400000000L;
                if ((dirtyFlags & 0x10L) != 0) {
                    if (LocaleHelper.isWishlistEnabled(getRoot().getContext())) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }

            boolean productIsEmpty = false;

            // isEmpty() is called only when the bundle price filter is on. Otherwise
            // productIsEmpty stays false.
            if ((dirtyFlags & 0x4000L) != 0) {

                if (product != null) {
                    productIsEmpty = product.isEmpty();
                }
            }
            int offTextVisibility;
            if ((dirtyFlags & 0x11L) != 0) {
                // the sale label only shows for available products
                if (!productIsAvailable) {
                    productIsOnSale = false;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (productIsOnSale) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Example: a product that is on sale and available gives VISIBLE. One that is on
                // sale but unavailable had productIsOnSale forced to false above, so it gives
                // GONE.
                offTextVisibility = productIsOnSale ? View.VISIBLE : View.GONE;
            } else {
                offTextVisibility = 0;
            }
            int stockTextVisibility;
            if ((dirtyFlags & 0x11L) != 0) {
                // Example: with the filter on and isEmpty() true, stockText and groupedText become
                // VISIBLE. If either condition is false, both views are GONE.
                if (!productBundlePriceFilter) {
                    productIsEmpty = false;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (productIsEmpty) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                stockTextVisibility = productIsEmpty ? View.VISIBLE : View.GONE;
            } else {
                stockTextVisibility = 0;
            }
            // Every product-dependent view is written in this one block. It runs for a product
            // change or a full rebind, but not for a change to the wishlist field alone.
            if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(super.titleText, productReviewCountText);
                super.titleText.setVisibility(originalPriceTextVisibility);
                // Hands the thumbnail and dominant color to ViewHelper.loadImage for the image
                // view.
                ViewHelper.loadImage(mboundView11, productThumbnail, productDominantColor);
                mboundView1.setVisibility(addToCartVisibility);
                super.shimmerImage.setVisibility(loadingShimmerVisibility);
                super.badgeText.setVisibility(badgeTextVisibility);
                TextViewBindingAdapter.setText(super.discountText, productOfferTextResId);
                super.discountText.setVisibility(offTextVisibility);
                TextViewBindingAdapter.setText(super.priceText, productOriginalPriceText);
                super.priceText.setVisibility(priceTextVisibility);
                TextViewBindingAdapter.setText(super.nameText, productName);
                TextViewBindingAdapter.setText(super.stockText, productStockText);
                // stockText and groupedText share one computed visibility.
                super.stockText.setVisibility(stockTextVisibility);
                super.groupedText.setVisibility(stockTextVisibility);
                TextViewBindingAdapter.setText(super.typeText, productQuantityText);
                super.typeText.setVisibility(ratingTextVisibility);
                TextViewBindingAdapter.setText(super.descriptionText, productDetailText);
                super.descriptionText.setVisibility(deliveryTextVisibility);
                TextViewBindingAdapter.setText(super.actionText, productRatingText);
                super.actionText.setVisibility(sizeTextVisibility);
                TextViewBindingAdapter.setText(super.finalPriceText, productPriceText);
                super.finalPriceText.setVisibility(colorTextVisibility);
            }
            // Click listeners are attached only on a full rebind. The callbacks never change, and
            // they read the current handler and product at click time.
            if ((dirtyFlags & 0x10L) != 0) {
                super.rootLayout.setOnClickListener(this.mCallback7);
                mboundView11.setOnClickListener(this.mCallback8);
                this.mboundView1.setOnClickListener(this.mCallback9);
                super.loadingAnimation.setOnClickListener(this.mCallback10);
                ((View) super.loadingAnimation.getParent()).setVisibility(LocaleHelper.isWishlistEnabled(getRoot().getContext()) ? View.VISIBLE : View.GONE);

            }
            // 25 equals 0x19. The wishlist animation state is refreshed when the product is set,
            // when its wishlist field changes, or on a full rebind.
            if ((dirtyFlags & 25) != 0) {

                ViewHelper.setWishlistState(super.loadingAnimation, productInWishlist);

            }
        }

        /**
         * The callbackId is the id given to each ClickListener in the constructor. Nothing happens
         * unless both mItemData and mItemInfo are non-null.
         */
        @Override
        public final void onCallbackClick(int callbackId, android.view.View callbackView) {

            switch (callbackId) {
                // Ids 1 (root layout) and 2 (image) lead to the same onProductClick call with
                // identical arguments.
                case 1: {
                    ProductActionHandler listener = this.mItemData;
                    ProductItem sharedProduct = this.mItemInfo;
                    if ((listener != null) ? true : false) {
                        if ((sharedProduct != null) ? true : false) {
                            listener.onProductClick(sharedProduct.entityId, sharedProduct.name,
                                    sharedProduct.thumbnail, sharedProduct.dominantColor);
                        }
                    }
                    break;
                }
                case 2: {
                    ProductActionHandler listener = this.mItemData;
                    ProductItem sharedProduct = this.mItemInfo;
                    if ((listener != null) ? true : false) {
                        if ((sharedProduct != null) ? true : false) {
                            listener.onProductClick(sharedProduct.entityId, sharedProduct.name,
                                    sharedProduct.thumbnail, sharedProduct.dominantColor);
                        }
                    }
                    break;
                }
                // Passes the product's own selectedPosition, not the position stored with
                // setCount.
                case 3: {
                    ProductActionHandler listener = this.mItemData;
                    ProductItem sharedProduct = this.mItemInfo;
                    if ((listener != null) ? true : false) {
                        if ((sharedProduct != null) ? true : false) {
                            listener.onCardClick(sharedProduct.selectedPosition);
                        }
                    }
                    break;
                }
                // setCount must have supplied a non-null position before this fires, because
                // intValue() is called on it once the handler and product are present.
                case 4: {
                    ProductActionHandler listener = this.mItemData;
                    java.lang.Integer sharedPosition = this.mCount;
                    ProductItem sharedProduct = this.mItemInfo;
                    if ((listener != null) ? true : false) {
                        if ((sharedProduct != null) ? true : false) {
                            listener.onWishlistClick(callbackView, sharedPosition.intValue(), sharedProduct.entityId,
                                    sharedProduct.isInWishlist(), sharedProduct.getWishlistItemId());
                        }
                    }
                    break;
                }
            }
        }
    }
