/*
 * Binds one notification to a card row and opens a screen when the row is tapped. The setters
 * store the notification or handler, set a dirty bit and request a rebind. executeBindings() later
 * takes and clears the bits under the object lock and redraws only the views those bits cover. The
 * constructor's invalidateAll() sets bit 0x8, which sizes the shimmer view and attaches the row's
 * click listener. A tap reaches onClick() through ClickListener, which picks the target activity
 * from the notification's type.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.OtherNotificationActivity;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;
import com.lorvilia.mobikul.content.Notification;
import com.lorvilia.mobikul.presenters.EmptyMarkerTwo;

public final class NotificationItemBinding extends NotificationBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final RelativeLayout rowLayout;
    @NonNull
    private final ShimmerFrameLayout shimmerView;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x8. Bit
     * 0x2 marks a handler change and 0x4 a notification change.
     */
    private long mDirtyFlags = -1;

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six view slots that the private constructor casts by index: slot 3
        // becomes titleView and slot 2 dateView, and slots 0, 1, 4 and 5 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.cardView = (MaterialCardView) bindings[0];
        // Each mapped view's tag is cleared once the view has been found, and setRootTag(root)
        // then stores this binding on the root.
        this.cardView.setTag(null);
        this.rowLayout = (RelativeLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.shimmerView = (ShimmerFrameLayout) bindings[4];
        this.shimmerView.setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x2 or 0x4 bit. Because 0x8 falls
            // inside both masks that executeBindings() tests (0x8 and 0xc), every view is still
            // redrawn.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() clears the flags, and again
            // after each setter call.
            return this.mDirtyFlags != 0x0;
        }
    }

    @Override
    public final void setHandler(@Nullable EmptyMarkerTwo handler) {

        // The handler is read only when the row is tapped, so storing it is enough for onClick()
        // to see it.
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is outside the 0xc mask used by executeBindings(), so a new handler redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setNotification(@Nullable Notification notification) {
       // Bit 0x4 falls inside the 0xc mask, so the next executeBindings() reloads the image and
       // both texts. A null notification leaves all four values null: both texts are set to null
       // and loadImage gets a null url and color.
       this.notification = notification;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0x0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bit for the next pass instead of having it lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0;
        }

        Notification notification = this.notification;
        String url = null;
        String backgroundColor = null;
        String title = null;
        String date = null;

        // Either a new notification (0x4) or a full invalidate (0x8) refreshes the content.
        // dateView is filled from the notification's content field, not from a date field.
        if ((dirtyFlags & 0xcL) != 0) {
            if (notification != null) {
                title = notification.title;
                date = notification.content;
                url = notification.banner;
                backgroundColor = notification.dominantColor;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.rowLayout.setOnClickListener(this.clickListener);

            // The listener and width do not depend on the notification, so they are set only on a
            // full invalidate. Worked example: a screen width of 1080 gives (1080 - 120) * 2 / 3 =
            // 640, with integer division truncating any remainder.
            ViewHelper.setViewWidth(this.shimmerView, (ViewHelper2.getScreenWidth() - 120) * 2 / 3);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            ViewHelper.loadImage(this.imageView, url, backgroundColor);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.dateView, date);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The handler acts only as a gate: when it is null the tap does nothing, and it is never
        // called. The navigation target comes from the notification's type instead.
        EmptyMarkerTwo handler = this.handler;
        Notification notification = this.notification;
        boolean handlerJavaLangObjectNull = (handler != null);

        if (handlerJavaLangObjectNull) {
            String notificationType = notification.notificationType;
            int hashCode = notificationType.hashCode();
            // Each case first matches the type's hash code and then confirms with equals(). A type
            // that only shares a hash code, or any type not listed, returns without starting an
            // activity.
            switch (hashCode) {
                case -1349088399:
                    if (notificationType.equals("custom")) {
                        // A custom notification opens CatalogActivity as a customCollection,
                        // titled with the notification's content and keyed by its id. The category
                        // case below reuses CatalogActivity, with categoryName as the title and
                        // categoryId as the key.
                        Intent intent = new Intent(view.getContext(), CatalogActivity.class);
                        intent.putExtra("catalogType", "customCollection");
                        intent.putExtra("catalogTitle", notification.content);
                        intent.putExtra("catalogId", notification.id);
                        view.getContext().startActivity(intent);
                        return;
                    }
                    return;
                case -1006804125:
                    if (notificationType.equals("others")) {
                        Intent intent2 = new Intent(view.getContext(), OtherNotificationActivity.class);
                        intent2.putExtra("notificationId", notification.id);
                        view.getContext().startActivity(intent2);
                        return;
                    }
                    return;
                case -309474065:
                    // A product notification passes its dominant color, product name and product
                    // id to ProductDetailsActivity, while the others case passes only the
                    // notification id to OtherNotificationActivity.
                    if (notificationType.equals("product")) {
                        Intent intent4 = new Intent(view.getContext(), ProductDetailsActivity.class);
                        intent4.putExtra("productDominantColor", notification.dominantColor);
                        intent4.putExtra("productName", notification.productName);
                        intent4.putExtra("productId", notification.productId);
                        view.getContext().startActivity(intent4);
                        return;
                    }
                    return;
                case 50511102:
                    if (notificationType.equals("category")) {
                        Intent intent3 = new Intent(view.getContext(), CatalogActivity.class);
                        intent3.putExtra("catalogType", "category");
                        intent3.putExtra("catalogTitle", notification.categoryName);
                        intent3.putExtra("catalogId", notification.categoryId);
                        view.getContext().startActivity(intent3);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registers no observed fields, so there is no field change to react
        // to and no rebind is requested here.
        return false;
    }

}
