/*
 * Binds a carousel of up to five products to one layout. The heading image, label and background
 * colour come from the Carousel; the item at index 2 is drawn inline with prices, badges, rating
 * and a zoomable image; the items at indices 0, 1, 3 and 4 go to four included item bindings.
 * Setters and item change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, updates only the matching view groups and runs
 * the included bindings. Clicks on four views return through handleClickCallback and go to the
 * navigator or the action handler.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.presenters.CustomCarouselNavigator;
import com.lorvilia.mobikul.presenters.ProductActionHandler;
import com.lorvilia.mobikul.helpers.BindingAdapterHelper;
import com.lorvilia.mobikul.helpers.DeviceHelper;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.model2.Carousel;
import com.lorvilia.mobikul.product.ProductItem;

import java.util.ArrayList;

public final class ProductCarouselBindingImpl extends AbstractCarouselBinding implements ClickListener.ClickHandler {

    /**
     * There are thirty binding slots. Slots 4 and 21 each hold two included item_product_grid_view
     * layouts, whose bindings land in slots 23–24 and 25–26.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have an id but no binding expression. They are mapped to slots 27–29 so
     * mapBindings still records them.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View mboundView20;
    private final LinearLayout wishlistContainer;
    /**
     * firstProductBinding and secondProductBinding come from the include in slot 4 and show list
     * indices 0 and 1. fourthProductBinding and fifthProductBinding come from slot 21 and show
     * indices 3 and 4.
     */
    private final ProductDetailBindingImpl fourthProductBinding;
    private final ProductDetailBindingImpl fifthProductBinding;
    private final View zoomContainer;
    private final Button mboundView3;
    private final LinearLayout mboundView4;
    private final ProductDetailBindingImpl firstProductBinding;
    private final ProductDetailBindingImpl secondProductBinding;
    private final View mboundView5;
    private final View mboundView6;
    private final RelativeLayout mboundView7;
    private final ZoomImageView zoomImageView;
    /**
     * Each listener forwards to handleClickCallback with the id given in the constructor:
     * mCallback32 = 1, mCallback33 = 2, mCallback34 = 3, mCallback35 = 4.
     */
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback33;
    /**
     * Bit layout: 0x1 is the item at index 2, 0x2 index 1, 0x4 index 4, 0x8 index 3 and 0x10 index
     * 0, each set when that observed item changes. 0x20 is viewModel, 0x40 handler, 0x80 carousel
     * and 0x100 a full rebind. The flags are read and reset only under the instance lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(21, new String[]{"item_product_grid_view", "item_product_grid_view"}, new int[]{25, 26}, new int[]{R.layout.item_product_grid_view, R.layout.item_product_grid_view});
        sIncludes.setIncludes(4, new String[]{"item_product_grid_view", "item_product_grid_view"}, new int[]{23, 24}, new int[]{R.layout.item_product_grid_view, R.layout.item_product_grid_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_heading, 27);
        sViewsWithIds.put(R.id.product_image, 28);
        sViewsWithIds.put(R.id.price_ll, 29);
    }

    /**
     * mapBindings walks the inflated view tree once and returns the 30-slot array that the private
     * constructor casts into fields.
     */
    public ProductCarouselBindingImpl(DataBindingComponent bindingcomponent, View view) {
        this(bindingcomponent, view, mapBindings(bindingcomponent, view, 30, sIncludes, sViewsWithIds));
    }

    private ProductCarouselBindingImpl(DataBindingComponent bindingcomponent, View view, Object aobj[]) {
        // Slot 0 is the root ConstraintLayout. The other slots are cast to the view types the base
        // class takes, following the slot numbers fixed in the static block.
        super(bindingcomponent, view, (AppCompatTextView) aobj[10], (ImageView) aobj[1], (LinearLayout) aobj[27], (TextView) aobj[2], (ConstraintLayout) aobj[0], (ShimmerFrameLayout) aobj[19], (LinearLayoutCompat) aobj[29], (AppCompatTextView) aobj[9], (TextView) aobj[16], (ShimmerFrameLayout) aobj[28], (AppCompatTextView) aobj[18], (TextView) aobj[15], (TextView) aobj[14], (TextView) aobj[13], (TextView) aobj[11], (TextView) aobj[12], (LottieAnimationView) aobj[17]);
        // All bits are set so nothing counts as clean before the first bind. The invalidateAll
        // call below then replaces this value with the full-rebind bit.
        mDirtyFlags = -1L;
        // Clearing the tag drops the binding marker that mapBindings read from the layout to find
        // this view.
        priceText.setTag(null);
        carouselImage.setTag(null);
        carouselTitle.setTag(null);
        carouselLayout.setTag(null);
        mboundView20 = (View) aobj[20];
        mboundView20.setTag(null);
        wishlistContainer = (LinearLayout) aobj[21];
        wishlistContainer.setTag(null);
        fourthProductBinding = (ProductDetailBindingImpl) aobj[25];
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests are routed through here.
        setContainedBinding(fourthProductBinding);
        fifthProductBinding = (ProductDetailBindingImpl) aobj[26];
        setContainedBinding(fifthProductBinding);
        zoomContainer = (View) aobj[22];
        zoomContainer.setTag(null);
        mboundView3 = (Button) aobj[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout) aobj[4];
        mboundView4.setTag(null);
        firstProductBinding = (ProductDetailBindingImpl) aobj[23];
        setContainedBinding(firstProductBinding);
        secondProductBinding = (ProductDetailBindingImpl) aobj[24];
        setContainedBinding(secondProductBinding);
        mboundView5 = (View) aobj[5];
        mboundView5.setTag(null);
        mboundView6 = (View) aobj[6];
        mboundView6.setTag(null);
        mboundView7 = (RelativeLayout) aobj[7];
        mboundView7.setTag(null);
        zoomImageView = (ZoomImageView) aobj[8];
        zoomImageView.setTag(null);
        newProductLayout.setTag(null);
        discountLabel.setTag(null);
        tierPriceText.setTag(null);
        productNameText.setTag(null);
        ratingText.setTag(null);
        ratingLabel.setTag(null);
        maxPriceText.setTag(null);
        minPriceText.setTag(null);
        finalPriceText.setTag(null);
        wishlistAnimation.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        mCallback34 = new ClickListener(this, 3);
        mCallback35 = new ClickListener(this, 4);
        mCallback32 = new ClickListener(this, 1);
        mCallback33 = new ClickListener(this, 2);
        // Marks everything dirty and schedules the first bind, after all fields and callbacks
        // exist.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns the full-rebind bit rather than OR-ing it in. Every group mask in
            // executeBindings includes 0x100, so this one bit reaches every branch.
            mDirtyFlags = 256L;
        }
        // Each included binding keeps its own dirty flags, so each one must be invalidated
        // separately.
        firstProductBinding.invalidateAll();
        secondProductBinding.invalidateAll();
        fourthProductBinding.invalidateAll();
        fifthProductBinding.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any dirty bit, or if any included binding still
            // has pending work.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return firstProductBinding.hasPendingBindings() || secondProductBinding.hasPendingBindings() || fourthProductBinding.hasPendingBindings() || fifthProductBinding.hasPendingBindings();
    }

    @Override
    public final void setViewModel(ProductActionHandler productactionhandler) {
        // The handler reaches all four included bindings through bit 0x20 in executeBindings.
        // handleClickCallback also reads it directly for ids 2 to 4.
        viewModel = productactionhandler;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x20;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setHandler(CustomCarouselNavigator customcarouselnavigator) {
        // No mask that executeBindings tests contains 0x40, so view state does not depend on this
        // value. handleClickCallback reads the field directly when id 1 fires.
        handler = customcarouselnavigator;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x40;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setHeadingData(Carousel carousel) {
        // Bit 0x80 is in every item mask and in the heading mask. A new carousel therefore makes
        // the heading and all five items be read again and registered again.
        this.carousel = carousel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x80;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int i, Object object, int j) {
        // i is the registration slot passed to updateRegistration in executeBindings, and j is the
        // changed property id. Slots 0–4 hold the items at indices 2, 1, 4, 3 and 0.
        switch (i) {
            default:
                return false;

            case 0:
                return onChangeProduct(j);

            case 1:
                return onChangeProductPrice(j);

            case 2:
                return onChangeProductImage(j);

            case 3:
                return onChangeProductBadge(j);

            case 4:
                return onChangeProductRating(j);
        }
    }


    private boolean onChangeProduct(int i) {
        // Slot 0 holds the item at index 2 and sets bit 0x1. Only field id 0, which data binding
        // sends when the whole object reports a change, marks the item dirty. Single-property
        // notifications return false and cause no rebind.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        } else {
            return false;
        }
    }


    private boolean onChangeProductPrice(int i) {
        // Slot 1 holds the item at index 1. Its bit 0x2 drives secondProductBinding and
        // mboundView5.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
            }
            return true;
        } else {
            return false;
        }
    }


    private boolean onChangeProductImage(int i) {
        // Slot 2 holds the item at index 4. Its bit 0x4 drives fifthProductBinding and
        // zoomContainer.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4L;
            }
            return true;
        } else {
            return false;
        }
    }


    private boolean onChangeProductBadge(int i) {
        // Slot 3 holds the item at index 3. Its bit 0x8 drives fourthProductBinding, mboundView20
        // and wishlistContainer.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 8L;
            }
            return true;
        } else {
            return false;
        }
    }


    private boolean onChangeProductRating(int i) {
        // Slot 4 holds the item at index 0. Its bit 0x10 drives only firstProductBinding.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 16L;
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public final void executeBindings() {
        long l1;
        // Taking and zeroing the flags under the lock keeps later changes. A setter or item change
        // that arrives while views are updating sets a fresh bit and gets its own pass, instead of
        // being wiped.
        synchronized (this) {
            l1 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is copied to a local once so the whole pass works with one viewModel and one
        // carousel.
        ProductActionHandler productactionhandler = viewModel;
        Carousel carousel = this.carousel;
        long initialFlags = l1 & 0x100L;
        int zoomImageWidth;
        if (initialFlags != 0L) {
            // Width work runs only on a full rebind, because the screen width is not observed.
            // Example: a width of 1080 gives halfScreenWidth 540 and zoomImageWidth 490.
            int screenWidth = DeviceHelper.getScreenWidth();
            if (initialFlags != 0L) {
                // High bits like this one only record which branch ran. Every group check below
                // uses a mask at or under 0x1ff, so none of these bits decides a view update,
                // except 0x100000000 at the rating step.
                l1 |= 0x10000000000L;
            }
            int halfScreenWidth = screenWidth / 2;
            if ((l1 & 0x100L) != 0L) {
                if (LocaleHelper.isRtl(getRoot().getContext())) {
                    l1 |= 0x400000L;
                } else {
                    l1 |= 0x200000L;
                }
            }
            // half of the screen width minus a margin
            zoomImageWidth = halfScreenWidth - 50;
        } else {
            // This zero is never applied, because setViewWidth runs only inside the 0x100 block,
            // where the real width is computed.
            zoomImageWidth = 0;
        }
        ProductItem thirdProduct;
        String dominantColor;
        boolean reviewAvailable;
        boolean hasSpecialPrice;
        ProductItem firstProduct;
        ProductItem fourthProduct;
        String headingLabel;
        int finalPriceVisibility;
        String headingBackgroundColor;
        String headingImage;
        int thirdProductVisibility;
        boolean hasDiscount;
        String formattedPrice;
        int minPriceVisibility;
        int tierPriceVisibility;
        int priceVisibility;
        int newProductVisibility;
        String rating;
        String tierPrice;
        String formattedMaxPrice;
        String formattedFinalPrice;
        String productName;
        ProductItem secondProduct;
        ProductItem fifthProduct;
        String thumbNail;
        String discountText;
        String formattedMinPrice;
        int maxPriceVisibility;
        int fourthProductVisibility;
        int fifthProductVisibility;
        int secondProductVisibility;
        // Mask 0x19f covers the five item bits, the carousel and the full rebind. A change to
        // viewModel or handler alone skips all item reads and falls to the defaults in the final
        // else.
        if ((0x19fL & l1) != 0L) {
            // Heading values are read only when the carousel changed or on a full rebind. An item
            // change alone leaves them null, which does no harm because the heading views are
            // written only under 0x180 as well.
            if ((l1 & 0x180L) != 0L && carousel != null) {
                headingBackgroundColor = carousel.backgroundColor;
                headingImage = carousel.image;
                headingLabel = carousel.label;
            } else {
                headingLabel = null;
                headingBackgroundColor = null;
                headingImage = null;
            }
            ArrayList<ProductItem> productList;
            if (carousel != null) {
                productList = carousel.productList;
            } else {
                productList = null;
            }
            // Mask 0x181: the item at index 2 is read again on a new carousel, on a full rebind,
            // or when it reports its own change.
            long thirdProductFlags = l1 & 0x181L;
            if (thirdProductFlags != 0L) {
                if (productList != null) {
                    // getFromList from ViewDataBinding returns null for an index past the end. A
                    // carousel with only two products therefore gives null here and hides the
                    // inline product views.
                    thirdProduct = getFromList(productList, 2);
                } else {
                    thirdProduct = null;
                }
                // Points slot 0 at the current item and drops any earlier one, so the item's later
                // changes reach onFieldChange. Passing null only unregisters.
                updateRegistration(0, thirdProduct);
                String discountPercentage;
                boolean hasMaxPrice;
                boolean hasMinPrice;
                boolean isNew;
                boolean hasTierPrice;
                if (thirdProduct != null) {
                    dominantColor = thirdProduct.dominantColor;
                    // Both hasSpecialPrice and hasDiscount are read from isOnSale on the same
                    // item.
                    hasSpecialPrice = thirdProduct.isOnSale();
                    productName = thirdProduct.name;
                    discountPercentage = thirdProduct.getDiscountPercent();
                    hasDiscount = thirdProduct.isOnSale();
                    formattedMinPrice = thirdProduct.formattedMinPrice;
                    formattedPrice = thirdProduct.formattedPrice;
                    thumbNail = thirdProduct.thumbnail;
                    isNew = thirdProduct.isNew;
                    hasMaxPrice = thirdProduct.hasMaxPrice();
                    hasMinPrice = thirdProduct.hasMinPrice();
                    rating = thirdProduct.rating;
                    hasTierPrice = thirdProduct.hasTierPrice();
                    tierPrice = thirdProduct.tierPrice;
                    formattedMaxPrice = thirdProduct.formattedMaxPrice;
                    formattedFinalPrice = thirdProduct.formattedFinalPrice;
                    reviewAvailable = thirdProduct.hasRating();
                } else {
                    formattedFinalPrice = null;
                    thumbNail = null;
                    formattedMinPrice = null;
                    dominantColor = null;
                    productName = null;
                    discountPercentage = null;
                    formattedPrice = null;
                    rating = null;
                    tierPrice = null;
                    formattedMaxPrice = null;
                    hasSpecialPrice = false;
                    hasDiscount = false;
                    hasMaxPrice = false;
                    hasMinPrice = false;
                    isNew = false;
                    hasTierPrice = false;
                    reviewAvailable = false;
                }
                if (thirdProductFlags != 0L) {
                    if (hasSpecialPrice) {
                        l1 = l1 | 0x1000L | 0x10000L;
                    } else {
                        l1 = l1 | 0x800L | 0x8000L;
                    }
                }
                if ((l1 & 0x181L) != 0L) {
                    if (hasDiscount) {
                        l1 |= 0x1000000L;
                    } else {
                        l1 |= 0x800000L;
                    }
                }
                if ((l1 & 0x181L) != 0L) {
                    if (isNew) {
                        l1 |= 0x40000L;
                    } else {
                        l1 |= 0x20000L;
                    }
                }
                if ((l1 & 0x181L) != 0L) {
                    if (hasMaxPrice) {
                        l1 |= 0x4000L;
                    } else {
                        l1 |= 0x2000L;
                    }
                }
                if ((l1 & 0x181L) != 0L) {
                    if (hasMinPrice) {
                        l1 |= 0x10000000L;
                    } else {
                        l1 |= 0x8000000L;
                    }
                }
                if ((l1 & 0x181L) != 0L) {
                    if (hasTierPrice) {
                        l1 |= 0x1000000000L;
                    } else {
                        l1 |= 0x800000000L;
                    }
                }
                if ((l1 & 0x181L) != 0L) {
                    if (reviewAvailable) {
                        l1 |= 0x100000000L;
                    } else {
                        l1 |= 0x80000000L;
                    }
                }
                // A null item gives thirdProductVisibility 8, which hides mboundView6 and
                // mboundView7.
                boolean thirdProductMissing = thirdProduct == null;
                if ((l1 & 0x181L) != 0L) {
                    if (thirdProductMissing) {
                        l1 |= 0x400L;
                    } else {
                        l1 |= 0x200L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. An item on sale hides the regular price
                // and shows formattedFinalPrice instead; for example, isOnSale true gives
                // priceVisibility 8 and finalPriceVisibility 0.
                priceVisibility = hasSpecialPrice ? 8 : 0;
                // Formats R.string.x_off with the discount percentage. With no item the argument
                // is null, but the text is still built, and discountVisibility ends up 8 so the
                // label stays hidden.
                discountText = discountLabel.getResources().getString(R.string.x_off, discountPercentage);
                finalPriceVisibility = hasDiscount ? 0 : 8;
                newProductVisibility = isNew ? 0 : 8;
                maxPriceVisibility = hasMaxPrice ? 0 : 8;
                minPriceVisibility = hasMinPrice ? 0 : 8;
                tierPriceVisibility = hasTierPrice ? 0 : 8;
                thirdProductVisibility = thirdProductMissing ? 8 : 0;
            } else {
                // The item at index 2 did not change this pass. These defaults are never written,
                // because the 0x181 view block below is skipped as well.
                productName = null;
                discountText = null;
                thumbNail = null;
                formattedMinPrice = null;
                dominantColor = null;
                thirdProduct = null;
                formattedPrice = null;
                rating = null;
                tierPrice = null;
                formattedMaxPrice = null;
                formattedFinalPrice = null;
                finalPriceVisibility = 0;
                maxPriceVisibility = 0;
                hasSpecialPrice = false;
                thirdProductVisibility = 0;
                hasDiscount = false;
                minPriceVisibility = 0;
                tierPriceVisibility = 0;
                priceVisibility = 0;
                newProductVisibility = 0;
                reviewAvailable = false;
            }
            // Mask 0x182: the item at index 1, shown by secondProductBinding. A null item hides
            // that binding together with mboundView5.
            long secondProductFlags = l1 & 0x182L;
            if (secondProductFlags != 0L) {
                if (productList != null) {
                    secondProduct = getFromList(productList, 1);
                } else {
                    secondProduct = null;
                }
                updateRegistration(1, secondProduct);
                boolean secondProductMissing = secondProduct == null;
                if (secondProductFlags != 0L) {
                    if (secondProductMissing) {
                        l1 |= 0x40000000L;
                    } else {
                        l1 |= 0x20000000L;
                    }
                }
                secondProductVisibility = secondProductMissing ? 8 : 0;
            } else {
                secondProduct = null;
                secondProductVisibility = 0;
            }
            // Mask 0x184: the item at index 4, shown by fifthProductBinding. A null item hides
            // that binding together with zoomContainer.
            long fifthProductFlags = l1 & 0x184L;
            if (fifthProductFlags != 0L) {
                if (productList != null) {
                    fifthProduct = getFromList(productList, 4);
                } else {
                    fifthProduct = null;
                }
                updateRegistration(2, fifthProduct);
                boolean fifthProductMissing = fifthProduct == null;
                if (fifthProductFlags != 0L) {
                    if (fifthProductMissing) {
                        l1 |= 0x100000L;
                    } else {
                        l1 |= 0x80000L;
                    }
                }
                fifthProductVisibility = fifthProductMissing ? 8 : 0;
            } else {
                fifthProduct = null;
                fifthProductVisibility = 0;
            }
            // Mask 0x188: the item at index 3, shown by fourthProductBinding. A null item hides
            // mboundView20 and wishlistContainer.
            long fourthProductFlags = l1 & 0x188L;
            if (fourthProductFlags != 0L) {
                if (productList != null) {
                    fourthProduct = getFromList(productList, 3);
                } else {
                    fourthProduct = null;
                }
                updateRegistration(3, fourthProduct);
                boolean fourthProductMissing = fourthProduct == null;
                if (fourthProductFlags != 0L) {
                    if (fourthProductMissing) {
                        l1 |= 0x400000000L;
                    } else {
                        l1 |= 0x200000000L;
                    }
                }
                fourthProductVisibility = fourthProductMissing ? 8 : 0;
            } else {
                fourthProduct = null;
                fourthProductVisibility = 0;
            }
            // Mask 0x190: the item at index 0. Unlike the others it gets no visibility value, so
            // firstProductBinding stays visible even when the item is null.
            if ((l1 & 0x190L) != 0L) {
                if (productList != null) {
                    firstProduct = getFromList(productList, 0);
                } else {
                    firstProduct = null;
                }
                updateRegistration(4, firstProduct);
            } else {
                firstProduct = null;
            }
        } else {
            // No item or heading input changed. These values are never applied, because the only
            // group that can still run here is the 0x120 listener update.
            rating = null;
            productName = null;
            discountText = null;
            formattedMinPrice = null;
            tierPrice = null;
            formattedPrice = null;
            dominantColor = null;
            thumbNail = null;
            formattedMaxPrice = null;
            thirdProduct = null;
            fourthProduct = null;
            headingBackgroundColor = null;
            headingLabel = null;
            headingImage = null;
            formattedFinalPrice = null;
            fifthProduct = null;
            firstProduct = null;
            secondProduct = null;
            maxPriceVisibility = 0;
            newProductVisibility = 0;
            priceVisibility = 0;
            tierPriceVisibility = 0;
            thirdProductVisibility = 0;
            hasSpecialPrice = false;
            reviewAvailable = false;
            hasDiscount = false;
            fourthProductVisibility = 0;
            finalPriceVisibility = 0;
            minPriceVisibility = 0;
            fifthProductVisibility = 0;
            secondProductVisibility = 0;
        }
        // Discount and rating visibility are finished here, and they concern only the inline item
        // at index 2.
        long discountFlags = l1 & 0x181L;
        int discountVisibility;
        if (discountFlags != 0L) {
            // the discount label needs both a special price and a discount
            if (!hasSpecialPrice) {
                hasDiscount = false;
            }
            if (discountFlags != 0L) {
                l1 = hasDiscount ? l1 | 0x4000000L : l1 | 0x2000000L;
            }
            discountVisibility = hasDiscount ? 0 : 8;
        } else {
            discountVisibility = 0;
        }
        boolean hasRating;
        // Bit 0x100000000 was set above only when reviewAvailable was true, so hasRating is read
        // again from the item only in that case.
        if ((l1 & 0x100000000L) != 0L && thirdProduct != null) {
            hasRating = thirdProduct.hasRating();
        } else {
            hasRating = false;
        }
        long ratingFlags = l1 & 0x181L;
        int ratingVisibility;
        if (ratingFlags != 0L) {
            // Example: reviewAvailable false forces hasRating false, which gives ratingVisibility
            // 8 for both ratingText and ratingLabel.
            if (!reviewAvailable) {
                hasRating = false;
            }
            if (ratingFlags != 0L) {
                l1 = hasRating ? l1 | 0x4000000000L : l1 | 0x2000000000L;
            }
            ratingVisibility = hasRating ? 0 : 8;
        } else {
            ratingVisibility = 0;
        }
        if ((l1 & 0x181L) != 0L) {
            // Applies the inline item at index 2. The image is loaded with the item's
            // dominantColor passed alongside the thumbnail.
            TextViewBindingAdapter.setText(priceText, formattedPrice);
            priceText.setVisibility(priceVisibility);
            mboundView6.setVisibility(thirdProductVisibility);
            mboundView7.setVisibility(thirdProductVisibility);
            BindingAdapterHelper.loadImageWithColor(zoomImageView, thumbNail, dominantColor);
            newProductLayout.setVisibility(newProductVisibility);
            TextViewBindingAdapter.setText(discountLabel, discountText);
            discountLabel.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(tierPriceText, tierPrice);
            tierPriceText.setVisibility(tierPriceVisibility);
            TextViewBindingAdapter.setText(productNameText, productName);
            TextViewBindingAdapter.setText(ratingText, rating);
            ratingText.setVisibility(ratingVisibility);
            ratingLabel.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(maxPriceText, formattedMaxPrice);
            maxPriceText.setVisibility(maxPriceVisibility);
            TextViewBindingAdapter.setText(minPriceText, formattedMinPrice);
            minPriceText.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(finalPriceText, formattedFinalPrice);
            finalPriceText.setVisibility(finalPriceVisibility);
        }
        if ((l1 & 0x180L) != 0L) {
            // Heading views are written only when the carousel changed or on a full rebind.
            BindingAdapterHelper.loadImage(carouselImage, headingImage);
            TextViewBindingAdapter.setText(carouselTitle, headingLabel);
            BindingAdapterHelper.setBackgroundColor(carouselLayout, headingBackgroundColor);
        }
        if ((l1 & 0x188L) != 0L) {
            mboundView20.setVisibility(fourthProductVisibility);
            wishlistContainer.setVisibility(fourthProductVisibility);
            fourthProductBinding.setProduct(fourthProduct);
        }
        if ((l1 & 0x120L) != 0L) {
            // Mask 0x120: a new viewModel goes to all four included bindings as their listener.
            // The inline item reaches it through handleClickCallback instead.
            fourthProductBinding.setListener(productactionhandler);
            fifthProductBinding.setListener(productactionhandler);
            firstProductBinding.setListener(productactionhandler);
            secondProductBinding.setListener(productactionhandler);
        }
        if ((l1 & 0x100L) != 0L) {
            // One-time setup on a full rebind. It sets the fixed positions 0, 1, 3 and 4 (index 2
            // is drawn inline), the click listeners and the zoom image width.
            fourthProductBinding.setPosition(Integer.valueOf(3));
            fifthProductBinding.setPosition(Integer.valueOf(4));
            mboundView3.setOnClickListener(mCallback32);
            firstProductBinding.setPosition(Integer.valueOf(0));
            secondProductBinding.setPosition(Integer.valueOf(1));
            mboundView7.setOnClickListener(mCallback33);
            zoomImageView.setOnClickListener(mCallback34);
            BindingAdapterHelper.setViewWidth(zoomImageView, zoomImageWidth);
            // After this listener is set, the parent of wishlistAnimation is made visible only
            // when the context is right-to-left, and GONE otherwise.
            wishlistAnimation.setOnClickListener(mCallback35);
            ((View) wishlistAnimation.getParent()).setVisibility(!LocaleHelper.isRtl(getRoot().getContext()) ? 8 : 0);
        }
        if ((l1 & 0x184L) != 0L) {
            // The root of fifthProductBinding and zoomContainer share the fifth item's visibility.
            fifthProductBinding.getRoot().setVisibility(fifthProductVisibility);
            fifthProductBinding.setProduct(fifthProduct);
            zoomContainer.setVisibility(fifthProductVisibility);
        }
        if ((l1 & 0x190L) != 0L) {
            firstProductBinding.setProduct(firstProduct);
        }
        if ((l1 & 0x182L) != 0L) {
            // The root of secondProductBinding and mboundView5 are hidden together when index 1
            // has no item.
            secondProductBinding.getRoot().setVisibility(secondProductVisibility);
            secondProductBinding.setProduct(secondProduct);
            mboundView5.setVisibility(secondProductVisibility);
        }
        // Runs the included bindings' pending work now, after their product, listener and position
        // were set above, so they draw in the same pass.
        executeBindingsOn(firstProductBinding);
        executeBindingsOn(secondProductBinding);
        executeBindingsOn(fourthProductBinding);
        executeBindingsOn(fifthProductBinding);
    }

    @Override
    public final void handleClickCallback(int mode_combine, View view) {
        // mode_combine is the id given to each ClickListener: 1 is mboundView3, 2 mboundView7, 3
        // zoomImageView and 4 wishlistAnimation. Every path checks the handler or viewModel, the
        // carousel, the list and the item for null, so a click before binding does nothing.
        switch (mode_combine) {
            case 1: {
                CustomCarouselNavigator navigator = handler;
                Carousel j = carousel;
                if (navigator != null && j != null) {
                    // Opens the full carousel, passing the heading's label and id.
                    navigator.openCustomCarousel(j.label, j.id);
                    return;
                }
                break;
            }

            case 2: {
                ProductActionHandler actionHandler = viewModel;
                Carousel j = carousel;
                if (actionHandler != null && j != null) {
                    ArrayList<ProductItem> productList = j.productList;
                    if (productList != null) {
                        // Ids 2 and 3 both open the item at index 2, the product drawn inline.
                        // They pass its entityId, name, thumbnail and dominantColor.
                        ProductItem productitem = getFromList(productList, 2);
                        if (productitem != null) {
                            actionHandler.onProductClick(productitem.entityId, productitem.name, productitem.thumbnail, productitem.dominantColor);
                        }
                    }
                }
                break;
            }

            case 3: {
                ProductActionHandler actionHandler = viewModel;
                Carousel j = carousel;
                if (actionHandler != null && j != null) {
                    ArrayList<ProductItem> productList = j.productList;
                    if (productList != null) {
                        ProductItem productitem = getFromList(productList, 2);
                        if (productitem != null) {
                            actionHandler.onProductClick(productitem.entityId, productitem.name, productitem.thumbnail, productitem.dominantColor);
                            return;
                        }
                    }
                }
                break;
            }

            case 4: {
                ProductActionHandler actionHandler = viewModel;
                Carousel j = carousel;
                if (actionHandler != null && j != null) {
                    ArrayList<ProductItem> productList = j.productList;
                    if (productList != null) {
                        ProductItem productitem = getFromList(productList, 2);
                        if (productitem != null) {
                            // The position argument 2 is the inline item's index. The wishlist
                            // state and wishlist item id are read from the product at the moment
                            // of the click.
                            actionHandler.onWishlistClick(view, 2, productitem.entityId, productitem.isInWishlist(), productitem.getWishlistItemId());
                            return;
                        }
                    }
                }
                break;
            }

            default:
                break;
        }
    }

}
