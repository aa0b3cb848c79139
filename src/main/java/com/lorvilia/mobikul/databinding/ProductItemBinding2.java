/*
 * Binds a suggested product to a row of thumbnail, name, special price and regular price, and
 * opens the product's details on tap. setHandler and setItem store their value, set a dirty bit
 * and request a rebind. executeBindings() clears the bits and, when the item or full-refresh bit
 * is set, works out once whether a discount applies and styles the special and regular price views
 * from that one result. The handler and item fields are inherited from AddressBinding2.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.content.SuggestedProduct;
import com.lorvilia.mobikul.presenters.ContextHolder;

public final class ProductItemBinding2 extends AddressBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat containerLayout;
    private final AppCompatImageView thumbnailView;
    private final AppCompatTextView nameView;
    private final AppCompatTextView discountView;
    private final AppCompatTextView priceView;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set. The constructor then narrows it to 4 through invalidateAll().
     */
    private long dirtyFlags = -1L;

    public ProductItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Five views are collected: the container, thumbnail, name, special price and regular
        // price, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        this.containerLayout = (LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.nameView = (AppCompatTextView) bindings[2];
        this.nameView.setTag(null);
        this.discountView = (AppCompatTextView) bindings[3];
        this.discountView.setTag(null);
        this.priceView = (AppCompatTextView) bindings[4];
        this.priceView.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 is shared by the whole row; onClick does not read the
        // id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * True while any change is pending since the last executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int sourceId) {
        // This binding registers nothing for observation and reports no field change as handled.
        return false;
    }

    /**
     * The handler is read only at click time, so bit 1 alone triggers no view updates in executeBindings().
     */
    @Override
    public final void setHandler(final ContextHolder handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setItem(final SuggestedProduct item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 marks the item; together with bit 4 it forms the mask 6 that gates the view
            // updates.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // stays pending for the next one.
            this.dirtyFlags = 0;
        }
        final SuggestedProduct item = this.item;
        String itemColor = null;
        boolean hasDiscount = false;
        String itemName = null;
        String itemImage = null;
        String itemPrice = null;
        String itemDiscount = null;
        int discountVisibility = 0;
        Drawable priceBackground = null;
        int discountColor = 0;
        // Only bits 2 and 4 matter here: for flags 1, from setHandler alone, 1 & 6 is 0 and the
        // views keep their state.
        if ((dirtyFlags & 6) != 0L) {
            // With a null item, hasDiscount stays false, so texts and image are null, the special
            // price is hidden and the regular price uses the normal color.
            if (item != null) {
                // The regular price is struck through only when a different discount price applies
                hasDiscount = !kotlin.jvm.internal.Intrinsics.areEqual((Object) item.price, (Object) item.specialPrice) && item.hasSpecialPrice;
                itemColor = item.dominantColor;
                itemName = item.productName;
                itemImage = item.thumbNail;
                itemPrice = item.price;
                itemDiscount = item.specialPrice;
            }
            if ((dirtyFlags & 6) != 0L) {
                if (hasDiscount)
                    dirtyFlags |= 336L;
                else
                    dirtyFlags |= 168L;
            }
            // Example: a price of 20.00 and a special price of 15.00 with hasSpecialPrice true
            // give hasDiscount true, so the special price shows and the regular price gets the
            // strikethrough background and grey_400. Equal prices, or hasSpecialPrice false, hide
            // the special price and use product_price_color. areEqual treats two nulls as equal,
            // so two missing prices also mean no discount.
            priceBackground = hasDiscount ? getDrawableFromResource(this.priceView, R.drawable.bg_strikethrough) : null;
            discountVisibility = hasDiscount ? View.VISIBLE : View.GONE;
            discountColor = hasDiscount ? getColorFromResource(this.priceView, R.color.grey_400) : getColorFromResource(this.priceView, R.color.product_price_color);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener is attached only on a full refresh, since it does not change after
            // construction.
            this.containerLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // The thumbnail is loaded through ViewHelper together with the item's dominant color.
            ViewHelper.loadImage(this.thumbnailView, itemImage, itemColor);
            // The name is set through ViewHelper.setHtmlText, while onClick converts it with
            // Html.fromHtml to plain text before passing it on.
            ViewHelper.setHtmlText(this.nameView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, itemDiscount);
            this.discountView.setVisibility(discountVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceView, priceBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPrice);
            this.priceView.setTextColor(discountColor);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final ContextHolder handler = this.handler;
        final SuggestedProduct item = this.item;
        final boolean handlerIsNotNull = handler != null;
        final boolean itemIsNotNull = item != null;
        if (handlerIsNotNull && itemIsNotNull) {
            final String id = item.productId;
            final String name = item.productName;
            final String dominantColor = item.dominantColor;
            // A null id, name or dominant color fails here with an exception, so the details
            // screen never starts with a missing extra.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dominantColor, "dominantColor");
            final Intent intent = new Intent(handler.context, ProductDetailsActivity.class);
            intent.putExtra("productId", id);
            // From Android N the two-argument fromHtml with legacy mode is used; older releases
            // only offer the one-argument form. Either way the extra holds plain text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra("productName", Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                intent.putExtra("productName", Html.fromHtml(name).toString());
            }
            intent.putExtra("productDominantColor", dominantColor);
            handler.context.startActivity(intent);
        }
    }
}
