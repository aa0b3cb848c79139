/*
 * Binds one ProductItem to a product card. The item's image, name, selection and price fields fill
 * the card's views, and its wishlist flag drives the animation view. Clicks on the card, the image
 * or the animation go to a ProductActionHandler. Setters record dirty bits and request a rebind;
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose inputs changed. The item is also watched through observable slot 0, so its own
 * notifications dirty the card, while the check box writes its state back into the item.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public final class ProductCardBinding2 extends com.lorvilia.mobikul.databinding.ProductCardBaseBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views carry no binding tag and are found by resource id, landing at array slots 12
        // and 13. They are the only passed-in views whose tag is not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 12);
        sViewsWithIds.put(R.id.price_ll, 13);
    }

    private final ZoomImageView zoomImage;

    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerThree;
    // writes the check box state back into the item
    private InverseBindingListener checkListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when the check box changes state; while no item is bound, the new state is
            // dropped.
            boolean checkBoxIsChecked = checkBox.isChecked();
            ProductItem p = item;

            if (p != null) {
                p.selected = checkBoxIsChecked;
            }
        }
    };

    /**
     * Bit 0x1 means the item was replaced or notified as a whole, 0x2 the handler, 0x4 the
     * position, 0x8 the item's field 44, and 0x10 a full invalidate. The field starts all-ones
     * until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProductCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots follow the layout's binding tags: 0 is the card view, 1 the inner root
        // layout, 2 the zoom image, and 3 to 11 the text views, animation view, check box and top
        // shimmer.
        super(bindingComponent, root, (RelativeLayout) bindings[1]
                , (ShimmerFrameLayout) bindings[11]
                , (LinearLayoutCompat) bindings[13]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[8]
                , (ShimmerFrameLayout) bindings[12]
                , (AppCompatCheckBox) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LottieAnimationView) bindings[9]
        );
        this.rootLayout.setTag(null);
        this.zoomImage = (ZoomImageView) bindings[2];
        this.zoomImage.setTag(null);
        this.shimmerTop.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.checkBox.setTag(null);
        this.priceView.setTag(null);
        this.ratingView.setTag(null);
        this.stockView.setTag(null);
        this.brandView.setTag(null);
        this.discountView.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        // Each ClickListener carries the sourceId that onClick switches on. Ids 1 (root layout)
        // and 2 (image) both open the product, and id 3 (animation view) goes to the wishlist
        // handler.
        clickListenerOne = new ClickListener(this, 3);
        clickListenerTwo = new ClickListener(this, 1);
        clickListenerThree = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the bits. The masks 0x10, 0x11 and 0x19 in
                // executeBindings all include 0x10, so a full invalidate rewrites every view and
                // reattaches every listener.
                mDirtyFlags = 0x10L;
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
    public final void setHandler(ProductActionHandler handler) {
        // Bits 0x2 and 0x4 appear in no mask that executeBindings tests, so this setter and
        // setPosition bind nothing to views; onClick reads the current handler and position at
        // click time.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setItem(ProductItem item) {
        // Registers the item in observable slot 0, so its change notifications arrive at onFieldChange(0,
        // object, fieldId).
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId is not this binding's concern and
        // returns false.
        switch (localFieldId) {
        case 0 :
            return updateDirtyFlag(fieldId);
        }
        return false;
    }

    private boolean updateDirtyFlag(int fieldId) {
        switch (fieldId) {
        // fieldId 0 dirties the item just like setItem, so every item-derived view rebinds.
        // fieldId 44 sets only 0x8, which the 0x19 mask alone includes, so just the wishlist
        // animation refreshes. Any other id returns false and triggers no rebind.
        case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        case 44: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter or notification that arrives mid-pass
        // set a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductItem item = this.item;
        java.lang.String item_groupedPrice = null;
        java.lang.String item_dominantColor;
        boolean item_selected;
        java.lang.String item_thumbnail;
        int isNewVisibility;
        int minPriceVisibility;
        java.lang.String item_name;
        int maxPriceVisibility;
        boolean item_inWishlist;
        int groupedPriceVisibility;
        int onSaleVisibility;
        java.lang.String item_formattedPrice;
        java.lang.String item_formattedMaxPrice;
        java.lang.String item_formattedMinPrice;
        int singlePriceVisibility;
        java.lang.String item_formattedFinalPrice;

        // The mask 0x19 covers the item (0x1), field 44 (0x8) and a full invalidate (0x10); the
        // inner 0x11 test narrows this to changes that need the whole item re-read.
        if ((dirtyFlags & 0x19L) != 0) {
            long itemDirtyFlags = dirtyFlags & 0x11L;
            if (itemDirtyFlags != 0) {
                boolean item_isNew;
                boolean item_hasMaxPrice;
                boolean item_hasSinglePrice;
                boolean item_hasMinPrice;
                boolean item_hasGroupedPrice;
                boolean item_isOnSale;
                if (item != null) {
                    item_groupedPrice = item.groupedPrice;
                    item_isNew = item.isNew;
                    item_dominantColor = item.dominantColor;
                    item_name = item.name;
                    item_selected = item.selected;
                    item_hasMaxPrice = item.hasMaxPrice();
                    item_hasSinglePrice = item.hasSinglePrice();
                    item_formattedFinalPrice = item.formattedFinalPrice;
                    item_thumbnail = item.thumbnail;
                    item_formattedPrice = item.formattedPrice;
                    item_formattedMaxPrice = item.formattedMaxPrice;
                    item_hasMinPrice = item.hasMinPrice();
                    item_hasGroupedPrice = item.hasGroupedPrice();
                    item_isOnSale = item.isOnSale();
                    item_formattedMinPrice = item.formattedMinPrice;
                } else {
                    item_formattedMinPrice = null;
                    item_formattedMaxPrice = null;
                    item_dominantColor = null;
                    item_formattedFinalPrice = null;
                    item_thumbnail = null;
                    item_name = null;
                    item_formattedPrice = null;
                    item_selected = false;
                    item_hasMaxPrice = false;
                    item_isNew = false;
                    item_hasSinglePrice = false;
                    item_hasMinPrice = false;
                    item_hasGroupedPrice = false;
                    item_isOnSale = false;
                }
                if (itemDirtyFlags != 0) {
                    if (item_isNew) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (item_hasMaxPrice) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (item_hasSinglePrice) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (item_hasMinPrice) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (item_hasGroupedPrice) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (item_isOnSale) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // For example, an item whose hasMinPrice() and hasMaxPrice() are true but whose
                // other flags are false shows the min-price and max-price views and hides the
                // grouped, single-price, sale and new-item views.
                isNewVisibility = item_isNew ? View.VISIBLE : View.GONE;
                maxPriceVisibility = item_hasMaxPrice ? View.VISIBLE : View.GONE;
                singlePriceVisibility = item_hasSinglePrice ? View.VISIBLE : View.GONE;
                minPriceVisibility = item_hasMinPrice ? View.VISIBLE : View.GONE;
                groupedPriceVisibility = item_hasGroupedPrice ? View.VISIBLE : View.GONE;
                onSaleVisibility = item_isOnSale ? View.VISIBLE : View.GONE;
            } else {
                // Only bit 0x8 is pending here, so the item-derived texts and visibilities are not
                // recomputed; just the wishlist state below is read again.
                item_name = null;
                item_formattedMaxPrice = null;
                item_formattedMinPrice = null;
                item_dominantColor = null;
                item_formattedFinalPrice = null;
                item_thumbnail = null;
                item_formattedPrice = null;
                item_selected = false;
                isNewVisibility = 0;
                singlePriceVisibility = 0;
                maxPriceVisibility = 0;
                minPriceVisibility = 0;
                groupedPriceVisibility = 0;
                onSaleVisibility = 0;
            }
            // The wishlist flag is read for any bit in 0x19, so a field-44 notification refreshes
            // it without touching the price views.
            if (item != null) {
                item_inWishlist = item.isInWishlist();
            } else {
                item_inWishlist = false;
            }
        } else {
            // When no item, field or invalidate bit is set, these defaults only satisfy definite
            // assignment; every view write below is guarded by a mask that is then also clear.
            item_name = null;
            item_formattedMinPrice = null;
            item_formattedMaxPrice = null;
            item_dominantColor = null;
            item_formattedFinalPrice = null;
            item_thumbnail = null;
            item_formattedPrice = null;
            groupedPriceVisibility = 0;
            item_selected = false;
            singlePriceVisibility = 0;
            isNewVisibility = 0;
            maxPriceVisibility = 0;
            minPriceVisibility = 0;
            onSaleVisibility = 0;
            item_inWishlist = false;
        }
        long rootDirtyFlags = dirtyFlags & 0x10L;
        if (rootDirtyFlags != 0) {
            if (rootDirtyFlags != 0) {
                dirtyFlags |= 0x100000L;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // The wishlist setting is consulted only on a full invalidate, so a later change
                // to it takes effect on this card only after invalidateAll.
                if (LocaleHelper.isWishlistEnabled(mRoot.getContext())) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Listeners and the wishlist container's visibility do not depend on the item, so they are
        // applied once per full invalidate. The parent of the animation view is hidden when the
        // wishlist is disabled.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListenerTwo);
            this.zoomImage.setOnClickListener(this.clickListenerThree);
            // The null argument leaves no other checked-change listener, and the inverse listener
            // routes user toggles into item.selected. setChecked below changes the box only when
            // the state differs, so rebinding does not echo a change back.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkListener);
            this.animationView.setOnClickListener(this.clickListenerOne);
            ((View) this.animationView.getParent()).setVisibility(LocaleHelper.isWishlistEnabled(mRoot.getContext()) ? View.VISIBLE : View.GONE);
        }
        // Each price view appears only for its kind of price: titleView shows the grouped price,
        // priceView the max price (with ratingView alongside), stockView the min price and
        // brandView the single final price. discountView shows the regular formatted price only
        // while the item is on sale.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewHelper.loadImage(this.zoomImage, item_thumbnail, item_dominantColor);
            this.shimmerTop.setVisibility(isNewVisibility);
            TextViewBindingAdapter.setText(this.titleView, item_groupedPrice);
            this.titleView.setVisibility(groupedPriceVisibility);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, item_selected);
            TextViewBindingAdapter.setText(this.checkBox, item_name);
            TextViewBindingAdapter.setText(this.priceView, item_formattedMaxPrice);
            this.priceView.setVisibility(maxPriceVisibility);
            this.ratingView.setVisibility(maxPriceVisibility);
            TextViewBindingAdapter.setText(this.stockView, item_formattedMinPrice);
            this.stockView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.brandView, item_formattedFinalPrice);
            this.brandView.setVisibility(singlePriceVisibility);
            TextViewBindingAdapter.setText(this.discountView, item_formattedPrice);
            this.discountView.setVisibility(onSaleVisibility);
        }
        // Runs for an item change, a field-44 notification or a full invalidate, updating the
        // animation's wishlist state from isInWishlist().
        if ((dirtyFlags & 0x19L) != 0) {
            ViewHelper.setWishlistState(this.animationView, item_inWishlist);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A click is dropped while the handler or item is null. Cases 1 and 2 forward the same
        // product details, so tapping the card or its image has the same effect.
        switch(sourceId) {
            case 1: {
                ProductActionHandler handler = this.handler;
                ProductItem item = this.item;

                if (handler != null && item != null) {
                    handler.onProductClick(item.entityId, item.name, item.thumbnail, item.dominantColor);
                    return;
                }
                break;
            }
            case 2: {
                ProductActionHandler handler = this.handler;
                ProductItem item = this.item;

                if (handler != null && item != null) {
                    handler.onProductClick(item.entityId, item.name, item.thumbnail, item.dominantColor);
                }
                break;
            }
            case 3: {
                ProductActionHandler handler = this.handler;
                // position is unboxed in the wishlist call, so setPosition must have been called
                // with a non-null value before the animation view is tapped.
                java.lang.Integer position = this.position;
                ProductItem item = this.item;

                if (handler != null && item != null) {
                    handler.onWishlistClick(callbackArg_0, position.intValue(), item.entityId, item.isInWishlist(), item.getWishlistItemId());
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
