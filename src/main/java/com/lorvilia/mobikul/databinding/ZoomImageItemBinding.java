/*
 * Binds a banner image to a card sized from the screen width and forwards taps to a navigator.
 * setHandler() sets bit 0x1 and setImage() sets bit 0x2. invalidateAll() sets 0x4, which attaches
 * two click listeners (one on the card with source id 1, one on the image with source id 2) and
 * sets the card width. executeBindings() reloads the image whenever 0x2 or 0x4 is set, and
 * onClick() handles both sources alike by calling openDetails() with the image's type, name, id
 * and dominant color.
 */
package com.lorvilia.mobikul.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;
import com.lorvilia.mobikul.model2.BannerImage;
import com.lorvilia.mobikul.presenters.ProductOrCategoryNavigator;

@SuppressLint("RestrictedApi")
public final class ZoomImageItemBinding extends ZoomImageBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final View.OnClickListener firstClickListener;
    @NonNull
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x4. Bit
     * 0x1 marks a handler change and 0x2 an image change.
     */
    private long mDirtyFlags = -1;

    public ZoomImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: slot 0 is the card and slot 1 the zoom image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ZoomImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZoomImageView) bindings[1]);
        this.zoomImageView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickListener(this, 1);
        // The two listeners carry ids 1 and 2, which reach onClick() as sourceId and tell a card
        // tap from an image tap.
        this.secondClickListener = new ClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }


    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks that executeBindings() tests (0x4 and 0x6), so the
            // listeners, the card width and the image are all refreshed.
            this.mDirtyFlags = 0x4L;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0;
        }
    }

    @Override
    public final void setHandler(@Nullable ProductOrCategoryNavigator handler) {
        this.handler = handler;
        synchronized (this) {
            // 0x1 lies outside both the 0x4 and 0x6 masks, so a handler change redraws nothing.
            // onClick() reads the handler at tap time instead.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setImage(@Nullable BannerImage image) {
        this.image = image;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0x0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0;
        }

        BannerImage image = this.image;
        String imageUrl = null;
        int width = 0x0;
        String imageBackgroundColor = null;

        if ((dirtyFlags & 0x4L) != 0) {
            // Worked example: a screen width of 720 gives (720 - 120) * 2 / 3 = 400, which becomes
            // the card width.
            width = (ViewHelper2.getScreenWidth() - 120) * 2 / 3;
        }

        // A new image (0x2) or a full invalidate (0x4) reloads the picture. A null image passes a
        // null url and color to ViewHelper.loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
            if (image != null) {
                imageBackgroundColor = image.dominantColor;
                imageUrl = image.url;
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.zoomImageView.setOnClickListener(this.secondClickListener);
            this.cardView.setOnClickListener(this.firstClickListener);
            ViewHelper.setViewWidth(this.cardView, width);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewHelper.loadImage(this.zoomImageView, imageUrl, imageBackgroundColor);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        ProductOrCategoryNavigator handler;
        BannerImage image;
        switch (sourceId) {
            case 1:
                handler = this.handler;
                image = this.image;

                boolean handlerJavaLangObjectNotNull = (handler != null);
                boolean imageJavaLangObjectNotNull = (image != null);
                // Both source ids take the same path: the tap is ignored when either the handler
                // or the image is null.
                if (handlerJavaLangObjectNotNull && imageJavaLangObjectNotNull) {
                    handler.openDetails(image.type, image.name, image.id, image.dominantColor);
                    return;
                }


                break;

            case 2:
                handler = this.handler;
                image = this.image;

                boolean handlerJavaLangObjectNull = (handler != null);
                boolean imageJavaLangObjectNull = (image != null);

                if (handlerJavaLangObjectNull && imageJavaLangObjectNull) {
                    handler.openDetails(image.type, image.name, image.id, image.dominantColor);
                }
                break;

        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever requests a rebind.
        return false;
    }

}
