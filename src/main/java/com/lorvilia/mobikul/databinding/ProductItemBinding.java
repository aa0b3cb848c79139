/*
 * Binds a ProductItem to a product card. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind: bit 1 for the product, 2 for the handler and 4 for the position. Bit 8
 * marks a change of product property 44 and bit 16 a full invalidation. executeBindings copies and
 * clears the bits, then writes the product text and visibility under bit 1 or 16 and the wishlist
 * state under bit 1, 8 or 16. It sets click listeners, image width and wishlist visibility only
 * under bit 16. Clicks return through handleClick, which reads listener, product and position at
 * the moment of the click.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public final class ProductItemBinding extends ProductCardBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ZoomImageView productImage;
    @NonNull
    private final MaterialCardView priceCard;
    @Nullable
    private final View.OnClickListener onFooterClick;
    @Nullable
    private final View.OnClickListener onImageClick;
    @Nullable
    private final View.OnClickListener onCardClick;
    @Nullable
    private final View.OnClickListener onRootClick;
    private long mDirtyFlags;

    static {
        // These two views are found by id and placed in slots 16 and 17 of the 18-slot array that
        // mapBindings returns.
        ProductItemBinding.sViewsWithIds.put(R.id.product_image, 16);
        ProductItemBinding.sViewsWithIds.put(R.id.price_ll, 17);
    }

    public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 18-slot array that the private
        // constructor casts and hands out to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the shared views in its own constructor order. productImage
        // (slot 1) and the card at slot 4 are kept only in this class.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (RelativeLayout) bindings[0], (ShimmerFrameLayout) bindings[15], (AppCompatTextView) bindings[14], (LinearLayoutCompat) bindings[17], (AppCompatTextView) bindings[2], (TextView) bindings[10], (ShimmerFrameLayout) bindings[16], (AppCompatTextView) bindings[12], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (AppCompatTextView) bindings[13], (TextView) bindings[6], (LottieAnimationView) bindings[11]);
        // This starts with every bit set, but invalidateAll at the end of the constructor replaces
        // it with 16. The first executeBindings therefore runs the full pass, including click
        // listeners and image width.
        this.mDirtyFlags = -1;
        this.availabilityTv.setTag(null);
        this.container.setTag(null);
        this.productImage = (ZoomImageView) bindings[1];
        this.productImage.setTag(null);
        this.priceCard = (MaterialCardView) bindings[4];
        this.priceCard.setTag(null);
        this.newLabelLayout.setTag(null);
        this.noRatingTv.setTag(null);
        this.discountTv.setTag(null);
        this.groupedPriceTv.setTag(null);
        this.productNameTv.setTag(null);
        this.maxPriceTv.setTag(null);
        this.priceSeparatorTv.setTag(null);
        this.minPriceTv.setTag(null);
        this.priceTv.setTag(null);
        this.ratingTv.setTag(null);
        this.finalPriceTv.setTag(null);
        this.wishlistAnimationView.setTag(null);
        this.setRootTag(root);
        // Each ClickListener forwards to handleClick with its source id. executeBindings attaches
        // id 1 to the container, 2 to the image, 3 to the card and 4 to the wishlist animation
        // view.
        this.onFooterClick = new ClickListener(this, 4);
        this.onImageClick = new ClickListener(this, 2);
        this.onCardClick = new ClickListener(this, 3);
        this.onRootClick = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside every mask tested in executeBindings, so the next pass runs
            // every block.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setListener(@Nullable ProductActionHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // This only marks the handler bit. executeBindings writes nothing for it, because
            // handleClick reads the listener field when a click happens.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setProduct(@Nullable ProductItem product) {
        // Observes the product as local field 0, so its property changes arrive in onFieldChange(0, object, fieldId).
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            // Bit 1 makes the next pass rebuild every product view, not only the wishlist state.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Like the listener, the position is read only in handleClick, for the wishlist click.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the product is registered for observation, as local field 0. Any other local id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProduct(fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(int fieldId) {
        // property id 0 marks a change of the whole product
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        // A change of property 44 sets only bit 8. That bit refreshes the wishlist state but none
        // of the other product views.
        if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductItem product = this.product;
        // Screen-dependent values are computed only on a full invalidation. For example, a
        // 1080-pixel-wide screen gives 1080 / 2 - 40 = 500 for the image width. Otherwise
        // imageSize stays 0, but it is only applied under bit 16 anyway.
        long initialFlags = dirtyFlags & 0x10L;
        int imageSize;
        if (initialFlags != 0L) {
            int screenWidth = Utils.getScreenWidth();
            if (initialFlags != 0L) {
                // Bits above 16 only record which branch each condition took. Of them, only 0x4000
                // (the product has a max price) is read again, to decide whether to call
                // isPriceRange.
                dirtyFlags |= 0x400000000L;
            }
            int halfScreenWidth = screenWidth / 2;
            if ((dirtyFlags & 0x10L) != 0L) {
                if (LocaleHelper.isWishlistEnabled(this.getRoot().getContext())) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            imageSize = halfScreenWidth - 40;
        } else {
            imageSize = 0;
        }
        String groupedPrice = null;
        String dominantColor;
        String name;
        boolean hasMaxPrice;
        boolean available;
        boolean onSale;
        int newLabelVisibility;
        boolean inWishlist;
        String averageRating;
        int ratingVisibility;
        int arVisibility;
        int singlePriceVisibility;
        int availabilityVisibility;
        String formattedPrice;
        int minPriceVisibility;
        int groupedPriceVisibility;
        String thumbnail;
        String formattedMaxPrice;
        int finalPriceVisibility;
        int noRatingVisibility;
        String formattedMinPrice;
        String availability;
        String formattedFinalPrice;
        String discountText;
        // Mask 0x19 runs this block for a new product, a change of property 44 or a full
        // invalidation. Text and visibility are derived only under 0x11, while inWishlist is read
        // in all three cases.
        if ((dirtyFlags & 0x19L) != 0L) {
            long productFlags = dirtyFlags & 0x11L;
            if (productFlags != 0L) {
                String productGroupedPrice;
                String discountPercent;
                boolean isNew;
                boolean hasSinglePrice;
                boolean supportsArView;
                boolean hasMinPrice;
                boolean hasGroupedPrice;
                // With a null product every string becomes null and every flag false. The
                // availability text then shows, while the AR card, the new label, the discount and
                // every price view are hidden.
                if (product != null) {
                    productGroupedPrice = product.groupedPrice;
                    isNew = product.isNew;
                    discountPercent = product.getDiscountPercent();
                    dominantColor = product.dominantColor;
                    name = product.name;
                    hasMaxPrice = product.hasMaxPrice();
                    hasSinglePrice = product.hasSinglePrice();
                    available = product.available;
                    formattedPrice = product.formattedPrice;
                    thumbnail = product.thumbnail;
                    formattedFinalPrice = product.formattedFinalPrice;
                    formattedMaxPrice = product.formattedMaxPrice;
                    supportsArView = product.supportsArView(this.getRoot().getContext());
                    averageRating = product.rating;
                    hasMinPrice = product.hasMinPrice();
                    hasGroupedPrice = product.hasGroupedPrice();
                    onSale = product.isOnSale();
                    availability = product.availability;
                    formattedMinPrice = product.formattedMinPrice;
                } else {
                    averageRating = null;
                    formattedFinalPrice = null;
                    name = null;
                    productGroupedPrice = null;
                    discountPercent = null;
                    dominantColor = null;
                    formattedPrice = null;
                    thumbnail = null;
                    formattedMaxPrice = null;
                    formattedMinPrice = null;
                    availability = null;
                    hasMaxPrice = false;
                    available = false;
                    isNew = false;
                    hasMinPrice = false;
                    hasSinglePrice = false;
                    supportsArView = false;
                    hasGroupedPrice = false;
                    onSale = false;
                }
                if (productFlags != 0L) {
                    if (isNew) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (hasMaxPrice) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (hasSinglePrice) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (available) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (supportsArView) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (hasMinPrice) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (hasGroupedPrice) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (onSale) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Every derived visibility is VISIBLE or GONE and never INVISIBLE, so hidden views
                // take no room in the card.
                newLabelVisibility = isNew ? View.VISIBLE : View.GONE;
                // The discount is formatted through the x_off string resource even when it is
                // later hidden. With a null product the percent argument is null.
                discountText = this.discountTv.getResources().getString(R.string.x_off, discountPercent);
                singlePriceVisibility = hasSinglePrice ? View.VISIBLE : View.GONE;
                // This is inverted: the availability text shows only when the product is not
                // available.
                availabilityVisibility = available ? View.GONE : View.VISIBLE;
                arVisibility = supportsArView ? View.VISIBLE : View.GONE;
                minPriceVisibility = hasMinPrice ? View.VISIBLE : View.GONE;
                groupedPriceVisibility = hasGroupedPrice ? View.VISIBLE : View.GONE;
                finalPriceVisibility = onSale ? View.VISIBLE : View.GONE;
                boolean noRating;
                // A rating of exactly "0" hides ratingTv and shows the no-rating view. A null
                // rating counts as rated, so ratingTv stays visible.
                if (averageRating != null) {
                    noRating = averageRating.equals("0");
                } else {
                    noRating = false;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (noRating) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L;
                    }
                }
                noRatingVisibility = noRating ? View.VISIBLE : View.GONE;
                ratingVisibility = noRating ? View.GONE : View.VISIBLE;
                groupedPrice = productGroupedPrice;
            } else {
                // Under bit 8 alone these are placeholders. The views that use them are written
                // only under 0x11, which is not set on this path.
                averageRating = null;
                name = null;
                dominantColor = null;
                formattedPrice = null;
                thumbnail = null;
                formattedMaxPrice = null;
                formattedMinPrice = null;
                availability = null;
                formattedFinalPrice = null;
                discountText = null;
                ratingVisibility = 0;
                hasMaxPrice = false;
                arVisibility = 0;
                available = false;
                newLabelVisibility = 0;
                singlePriceVisibility = 0;
                availabilityVisibility = 0;
                minPriceVisibility = 0;
                groupedPriceVisibility = 0;
                finalPriceVisibility = 0;
                noRatingVisibility = 0;
                onSale = false;
            }
            // inWishlist is read for bit 8 as well as under 0x11, so a change of property 44
            // refreshes only the wishlist state.
            if (product != null) {
                inWishlist = product.isInWishlist();
            } else {
                inWishlist = false;
            }
        } else {
            groupedPrice = null;
            name = null;
            formattedMaxPrice = null;
            availability = null;
            dominantColor = null;
            discountText = null;
            thumbnail = null;
            formattedFinalPrice = null;
            averageRating = null;
            formattedPrice = null;
            formattedMinPrice = null;
            groupedPriceVisibility = 0;
            availabilityVisibility = 0;
            arVisibility = 0;
            hasMaxPrice = false;
            available = false;
            newLabelVisibility = 0;
            noRatingVisibility = 0;
            onSale = false;
            inWishlist = false;
            finalPriceVisibility = 0;
            ratingVisibility = 0;
            singlePriceVisibility = 0;
            minPriceVisibility = 0;
        }
        boolean priceRange;
        // isPriceRange is queried only when the product has a max price, which bit 0x4000 recorded
        // above.
        if ((dirtyFlags & 0x4000L) != 0L && product != null) {
            priceRange = product.isPriceRange();
        } else {
            priceRange = false;
        }
        long discountFlags = dirtyFlags & 0x11L;
        int discountVisibility;
        if (discountFlags != 0L) {
            // the discount is only shown for available products on sale
            if (!available) {
                onSale = false;
            }
            if (discountFlags != 0L) {
                dirtyFlags = onSale ? dirtyFlags | 0x10000000L : dirtyFlags | 0x8000000L;
            }
            // finalPriceVisibility was fixed before onSale was cleared. An unavailable product on
            // sale therefore still shows its final price, and only the discount is hidden.
            discountVisibility = !onSale ? View.GONE : View.VISIBLE;
        } else {
            discountVisibility = 0;
        }
        long priceRangeFlags = dirtyFlags & 0x11L;
        int maxPriceVisibility;
        // The max price and its separator show only when the product has a max price and
        // isPriceRange returns true. For example, a max price with isPriceRange false hides both.
        if (priceRangeFlags != 0L) {
            if (!hasMaxPrice) {
                priceRange = false;
            }
            if (priceRangeFlags != 0L) {
                dirtyFlags = priceRange ? dirtyFlags | 0x40000000L : dirtyFlags | 0x20000000L;
            }
            maxPriceVisibility = !priceRange ? View.GONE : View.VISIBLE;
        } else {
            maxPriceVisibility = 0;
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // All product-derived views are written together, whenever the product is replaced or
            // everything is invalidated.
            TextViewBindingAdapter.setText(this.availabilityTv, availability);
            this.availabilityTv.setVisibility(availabilityVisibility);
            // The thumbnail is loaded through ViewHelper together with the dominant color. Both
            // are null for a null product.
            ViewHelper.loadImage(this.productImage, thumbnail, dominantColor);
            // The card at slot 4 follows AR support rather than any price, and handleClick routes
            // its click to onArClick with the product's arUrl.
            this.priceCard.setVisibility(arVisibility);
            this.newLabelLayout.setVisibility(newLabelVisibility);
            this.noRatingTv.setVisibility(noRatingVisibility);
            TextViewBindingAdapter.setText(this.discountTv, discountText);
            this.discountTv.setVisibility(discountVisibility);
            // Grouped, min, single and final price each take their own visibility flag from the
            // product, so more than one of them can show at once.
            TextViewBindingAdapter.setText(this.groupedPriceTv, groupedPrice);
            this.groupedPriceTv.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.productNameTv, name);
            TextViewBindingAdapter.setText(this.maxPriceTv, formattedMaxPrice);
            this.maxPriceTv.setVisibility(maxPriceVisibility);
            this.priceSeparatorTv.setVisibility(maxPriceVisibility);
            TextViewBindingAdapter.setText(this.minPriceTv, formattedMinPrice);
            this.minPriceTv.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.priceTv, formattedPrice);
            this.priceTv.setVisibility(singlePriceVisibility);
            TextViewBindingAdapter.setText(this.ratingTv, averageRating);
            this.ratingTv.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.finalPriceTv, formattedFinalPrice);
            this.finalPriceTv.setVisibility(finalPriceVisibility);
        }
        // Listeners, image width and wishlist visibility depend on no bound variable, so they are
        // set only on a full invalidation.
        if ((dirtyFlags & 16L) != 0L) {
            this.container.setOnClickListener(this.onRootClick);
            this.productImage.setOnClickListener(this.onImageClick);
            ViewHelper.setLayoutWidth(this.productImage, imageSize);
            this.priceCard.setOnClickListener(this.onCardClick);
            this.wishlistAnimationView.setOnClickListener(this.onFooterClick);
            // Visibility is read again from LocaleHelper here, the same call that chose the branch
            // bits at the top of the pass.
            this.wishlistAnimationView.setVisibility(LocaleHelper.isWishlistEnabled(this.getRoot().getContext()) ? View.VISIBLE : View.GONE);
        }
        // Mask 25 (16 | 8 | 1) updates the wishlist animation for a new product, a change of
        // property 44 or a full pass.
        if ((dirtyFlags & 25L) != 0L) {
            ViewHelper.setWishlistState(this.wishlistAnimationView, inWishlist);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Each case reads listener, product and position at click time and does nothing
                // when the handler or the product is null.
                ProductActionHandler actionHandler = listener;
                ProductItem productVar1 = product;
                if ((actionHandler != null) && (productVar1 != null)) {
                    // Clicks on the container and on the image both open the product with the same
                    // four arguments.
                    actionHandler.onProductClick(productVar1.entityId, productVar1.name, productVar1.thumbnail, productVar1.dominantColor);
                }
                break;
            }
            case 2: {
                ProductActionHandler actionHandler = listener;
                ProductItem productVar2 = product;
                if ((actionHandler != null) && (productVar2 != null)) {
                    actionHandler.onProductClick(productVar2.entityId, productVar2.name, productVar2.thumbnail, productVar2.dominantColor);
                    return;
                }
                break;
            }
            case 3: {
                ProductActionHandler actionHandler = listener;
                ProductItem productVar3 = product;
                if ((actionHandler != null) && (productVar3 != null)) {
                    actionHandler.onArClick(productVar3.arUrl);
                    return;
                }
                break;
            }
            case 4: {
                ProductActionHandler actionHandler = listener;
                Integer positionVar = position;
                ProductItem productVar4 = product;
                if ((actionHandler != null) && (productVar4 != null)) {
                    String entityId = productVar4.entityId;
                    boolean inWishlist = productVar4.isInWishlist();
                    String wishlistItemId = productVar4.getWishlistItemId();
                    // position is unboxed here, so setPosition must have supplied a non-null value
                    // before the wishlist view is clicked. The wishlist state and item id are read
                    // from the product at the moment of the click.
                    actionHandler.onWishlistClick(view, positionVar.intValue(), entityId, inWishlist, wishlistItemId);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
