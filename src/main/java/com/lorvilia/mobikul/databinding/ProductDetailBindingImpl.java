/*
 * Binds a ProductItem to a product view tree and routes its three click targets to a
 * ProductActionHandler. The setters store a value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under the lock and uses them to pick which
 * views to refresh. Bit 0x1 (a new product or any property change on it) and 0x10 (full bind)
 * refresh every text, visibility and the image, bit 0x8 refreshes only the wishlist state, and
 * 0x10 alone attaches the click listeners.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.customviews.ZoomImageView;

public final class ProductDetailBindingImpl extends ProductDetailBinding2 implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are located by resource id and stored at the given slot of the array
     * mapBindings returns; slots 13 and 14 are the last two of its 15.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending dirty bits; every read and write happens under synchronized(this), and
     * executeBindings clears them at the start of each pass.
     */
    private long mDirtyFlags;
    private final ZoomImageView productImage;
    /**
     * The three listeners are created once in the constructor and attached only during a full
     * bind; the id each one carries decides which case of onCallbackClick runs.
     */
    private final View.OnClickListener cartClick;
    private final View.OnClickListener wishlistClick;
    private final View.OnClickListener itemClick;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 13);
        sViewsWithIds.put(R.id.price_ll, 14);
    }

    public ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the number of slots mapBindings fills: slot 0 is the root RelativeLayout, slot 1
        // the ZoomImageView, and the others are handed to the base constructor in its parameter
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (AppCompatTextView) objects[3], (RelativeLayout) objects[0], (ShimmerFrameLayout) objects[12], (LinearLayoutCompat) objects[14], (AppCompatTextView) objects[2],
                (TextView) objects[9], (ShimmerFrameLayout) objects[13], (AppCompatTextView) objects[11], (TextView) objects[8], (TextView) objects[7], (TextView) objects[6], (TextView) objects[4], (TextView) objects[5],
                (LottieAnimationView) objects[10]);

        this.mDirtyFlags = -1;
        // Clears the tags mapBindings used to find these views; imageShimmer and priceLayout are
        // not in this list because they came from the id table.
        this.badgeText.setTag(null);
        this.rootLayout.setTag(null);
        this.productImage = (ZoomImageView) objects[1];
        this.productImage.setTag(null);
        this.loadingShimmer.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        this.originalPriceText.setTag(null);
        this.specialPriceText.setTag(null);
        this.stockText.setTag(null);
        this.taxText.setTag(null);
        this.quantityText.setTag(null);
        this.wishlistAnimation.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        this.cartClick = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 2);
        this.wishlistClick = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 3);
        this.itemClick = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Full bind: 0x10 alone replaces the constructor's -1 and satisfies both the 0x11 and 0x19
     * masks in executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, so even a listener or position change reports a pending
            // binding until executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product registered in setProduct; this binding observes nothing
        // else, so every other id is ignored.
        switch (localFieldId) {
            case 0:
                return updateRegistration(fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the data binding id for a change to any property, so it dirties the whole
     * product (0x1); 44 dirties only 0x8, which executeBindings uses to reapply the wishlist state
     * alone. Returning true makes the base class request a rebind.
     */
    private boolean updateRegistration(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            case 44:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setProduct(com.lorvilia.mobikul.product.ProductItem product) {
        // Moves the observation in local slot 0 to the new product so its later property changes
        // reach onFieldChange; passing null only drops the old registration.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            // 0x1 makes the next pass refresh every product-driven view, even when the same
            // product is set again.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bits 0x2 here and 0x4 in setPosition are never tested in executeBindings(); clicks read listener and
     * position directly.
     */
    @Override
    public final void setListener(com.lorvilia.mobikul.presenters.ProductActionHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock so that bits set while the views are being updated
        // stay in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; with a null product every string stays null and every boolean
        // false, so for example badgeText ends up VISIBLE while every price view, the shimmer and
        // the discount are GONE.
        com.lorvilia.mobikul.product.ProductItem product = this.product;
        String productGroupedPrice = null;
        String productFormattedTaxPrice = null;
        String productThumbnail = null;
        String productDominantColor = null;
        String discountLabel = null;
        String productName = null;
        String productFormattedMaxPrice = null;
        String productFormattedMinPrice = null;
        String productFormattedSpecialPrice = null;
        String productFormattedPrice = null;
        boolean productIsAvailable = false;
        boolean productHasPriceRange = false;
        boolean productIsOnSale = false;
        boolean productIsInWishlist = false;
        int badgeVisibility = 0;
        int shimmerVisibility = 0;
        int groupedPriceVisibility = 0;
        int minPriceVisibility = 0;
        int specialPriceVisibility = 0;
        int formattedPriceVisibility = 0;

        // 0x19 is any of a product change (0x1), a change of product property 44 (0x8) or a full
        // bind (0x10); the inner 0x11 leaves out 0x8, so a property-44 change skips all text and
        // visibility work and only rereads isInWishlist().
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                boolean productShowShimmer = false;
                boolean productHasSinglePrice = false;
                boolean productHasMinPrice = false;
                boolean productHasGroupedPrice = false;
                String productDiscount = null;
                if (product != null) {
                    productGroupedPrice = product.groupedPrice;
                    productShowShimmer = product.showShimmer;
                    productDiscount = product.getDiscountPercent();
                    productDominantColor = product.dominantColor;
                    productName = product.name;
                    productHasPriceRange = product.isPriceRange();
                    productHasSinglePrice = product.hasSinglePrice();
                    productIsAvailable = product.available;
                    productFormattedSpecialPrice = product.formattedFinalPrice;
                    productThumbnail = product.thumbnail;
                    productFormattedPrice = product.formattedPrice;
                    productFormattedMaxPrice = product.formattedMaxPrice;
                    productHasMinPrice = product.hasMinPrice();
                    productHasGroupedPrice = product.hasGroupedPrice();
                    productIsOnSale = product.isOnSale();
                    productFormattedTaxPrice = product.formattedTaxPrice;
                    productFormattedMinPrice = product.formattedMinPrice;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (productShowShimmer) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    // 0x4000 is read again below, where it gates the call to hasMaxPrice(), so
                    // that method runs only for price ranges.
                    if (productHasPriceRange) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (productHasSinglePrice) {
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
                    if (productHasMinPrice) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (productHasGroupedPrice) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (productIsOnSale) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read product.showShimmer ? View.VISIBLE : View.GONE
                shimmerVisibility = productShowShimmer ? View.VISIBLE : View.GONE;
                // read (context.getResources().getString(R.string.x_off, product.discount))
                discountLabel = discountText.getResources().getString(R.string.x_off, productDiscount);
                // read product.hasSinglePrice ? View.VISIBLE : View.GONE
                specialPriceVisibility = productHasSinglePrice ? View.VISIBLE : View.GONE;
                // read product.isAvailable ? View.GONE : View.VISIBLE
                badgeVisibility = productIsAvailable ? View.GONE : View.VISIBLE;
                // read product.hasMinPrice ? View.VISIBLE : View.GONE
                minPriceVisibility = productHasMinPrice ? View.VISIBLE : View.GONE;
                // read product.hasGroupedPrice ? View.VISIBLE : View.GONE
                groupedPriceVisibility = productHasGroupedPrice ? View.VISIBLE : View.GONE;
                // read product.isOnSale ? View.VISIBLE : View.GONE
                formattedPriceVisibility = productIsOnSale ? View.VISIBLE : View.GONE;
            }
            // Read on every 0x19 pass, including the 0x8-only case, so the wishlist animation can
            // be refreshed without touching the other views.
            if (product != null) {
                // read product.isInWishlist
                productIsInWishlist = product.isInWishlist();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= 0x10000000L;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (com.lorvilia.mobikul.helpers.LocaleHelper.isRTL(getRoot().getContext())) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        boolean productHasMaxPrice = false;
        // Example: isPriceRange() true sets 0x4000, and hasMaxPrice() true then gives
        // maxPriceVisibility VISIBLE; isPriceRange() false sets 0x2000 instead, hasMaxPrice() is
        // never called, and both views using maxPriceVisibility are GONE.
        if ((dirtyFlags & 0x4000L) != 0 && product != null) {
            // read product.hasMaxPrice
            productHasMaxPrice = product.hasMaxPrice();
        }

        // the discount is shown only for available products on sale
        int discountVisibility = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            // This overwrites productIsOnSale after formattedPriceVisibility was already computed
            // from the raw value, so for an unavailable product on sale quantityText stays
            // VISIBLE, discountText is GONE and badgeText is VISIBLE.
            if (!productIsAvailable) {
                productIsOnSale = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (productIsOnSale) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            discountVisibility = productIsOnSale ? View.VISIBLE : View.GONE;
        }

        // the max price is shown only for a price range with a max price
        int maxPriceVisibility = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            if (!productHasPriceRange) {
                productHasMaxPrice = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (productHasMaxPrice) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            maxPriceVisibility = productHasMaxPrice ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Views are filled by position, not by name: badgeText shows formattedTaxPrice,
            // stockText formattedMinPrice, taxText formattedFinalPrice, quantityText
            // formattedPrice and priceText groupedPrice, while specialPriceText receives only
            // maxPriceVisibility and no text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, productFormattedTaxPrice);
            this.badgeText.setVisibility(badgeVisibility);
            // The image is reloaded on every product or full-bind pass, with the dominant color
            // passed alongside the thumbnail.
            com.lorvilia.mobikul.helpers.ViewHelper.loadImage(this.productImage, productThumbnail, productDominantColor);
            this.loadingShimmer.setVisibility(shimmerVisibility);
            // The label is formatted from R.string.x_off with getDiscountPercent(), or with null
            // when product is null; only its visibility depends on the availability and sale
            // check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountLabel);
            this.discountText.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productGroupedPrice);
            this.priceText.setVisibility(groupedPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, productFormattedMaxPrice);
            this.originalPriceText.setVisibility(maxPriceVisibility);
            this.specialPriceText.setVisibility(maxPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, productFormattedMinPrice);
            this.stockText.setVisibility(minPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, productFormattedSpecialPrice);
            this.taxText.setVisibility(specialPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, productFormattedPrice);
            this.quantityText.setVisibility(formattedPriceVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached on the 0x10 pass only, so later setter calls never reattach them.
            this.rootLayout.setOnClickListener(itemClick);
            // The image uses callback 2, whose case in onCallbackClick performs the same
            // onProductClick as the root's callback 1.
            this.productImage.setOnClickListener(cartClick);
            this.wishlistAnimation.setOnClickListener(wishlistClick);
            ((View) this.wishlistAnimation.getParent()).setVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs for 0x1, 0x8 or 0x10; with a null product setWishlistState receives false.
            com.lorvilia.mobikul.helpers.ViewHelper.setWishlistState(this.wishlistAnimation, productIsInWishlist);
        }
    }

    @Override
    public final void onCallbackClick(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                com.lorvilia.mobikul.presenters.ProductActionHandler listenerJava = listener;
                com.lorvilia.mobikul.product.ProductItem productJava = product;
                // A click is ignored while either the listener or the product is unset.
                if (listenerJava != null && productJava != null) {
                    listenerJava.onProductClick(productJava.entityId, productJava.name, productJava.thumbnail, productJava.dominantColor);
                }
                break;
            }
            case 2: {
                com.lorvilia.mobikul.presenters.ProductActionHandler listenerJava = listener;
                com.lorvilia.mobikul.product.ProductItem productJava = product;
                if (listenerJava != null && productJava != null) {
                    listenerJava.onProductClick(productJava.entityId, productJava.name, productJava.thumbnail, productJava.dominantColor);
                }
                break;
            }
            case 3: {
                com.lorvilia.mobikul.presenters.ProductActionHandler listenerJava = listener;
                Integer positionJava = position;
                com.lorvilia.mobikul.product.ProductItem productJava = product;
                if (listenerJava != null && productJava != null) {
                    // Passes the clicked view and the current position together with the product's
                    // id, wishlist flag and wishlist item id, all read at click time, so they
                    // reflect changes made since the last rebind.
                    listenerJava.onWishlistClick(callbackArg_0, positionJava.intValue(), productJava.entityId, productJava.isInWishlist(), productJava.getWishlistItemId());
                }
                break;
            }
            default:
                break;
        }
    }
}
