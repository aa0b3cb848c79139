/*
 * Binds one order row: the thumbnail, order number, status and status color, date and total are
 * written from an OrderSummary, and three clicks either open order details, run the handler's
 * action, or fetch order details through the API. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind; executeBindings() takes and clears the bits, rewrites the views when bit 2
 * (order) or bit 4 (first pass) is set, and attaches listeners only on the first pass. The click
 * paths read the handler's context and incrementId, not the bound order.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.activities.MyOrdersActivity;
import com.lorvilia.mobikul.activities.OrderDetailsActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.AppPreferences;
import com.lorvilia.mobikul.helpers.HashHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.OrderSummary;
import com.lorvilia.mobikul.network.ApiConnection;
import com.lorvilia.mobikul.presenters.MyOrdersHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class OrderItemBinding extends OrderItemBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickHandler2;
    private final View.OnClickListener mClickHandler3;
    private final View.OnClickListener mClickHandler1;

    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView5;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped, at indices 0 to 8, with no includes and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.actionText.setTag(null);
        this.idText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mClickHandler2 = new ClickListener(this, 3);
        mClickHandler3 = new ClickListener(this, 1);
        mClickHandler1 = new ClickListener(this, 2);
        // invalidateAll() sets bit 4, the first-pass bit, which falls inside mask 6, so all views are written
        // once, as nulls, before any order is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // get dirty flags
        synchronized (this) {
            // Copying and clearing under the lock means bits set by a setter during this pass
            // survive for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderSummary mOrder = this.order;
        // Nonzero for bit 2 (order) or bit 4 (first pass); a handler-only change sets bit 1, which
        // lies outside this mask, so no view is rewritten.
        final long dataBinding0 = mDirtyFlags & 6L;
        String thumbnail = null;
        String dominantColor;
        String orderDate;
        String orderTotal;
        String statusColor;
        int actionVisibility;
        String status;
        String incrementIdText;
        if (dataBinding0 != 0) {
            boolean showAction;
            String incrementId;
            // With no order, every value is null and showAction is false, which hides the action
            // view.
            if (mOrder != null) {
                showAction = mOrder.canReorder;
                thumbnail = mOrder.itemImageUrl;
                dominantColor = mOrder.dominantColor;
                orderDate = mOrder.date;
                incrementId = mOrder.orderId;
                orderTotal = mOrder.orderTotal;
                statusColor = mOrder.getStatusColor();
                status = mOrder.status;
            } else {
                status = null;
                statusColor = null;
                orderTotal = null;
                thumbnail = null;
                dominantColor = null;
                orderDate = null;
                incrementId = null;
                showAction = false;
            }
            if ((dataBinding0) != 0) {
                if (showAction) {
                    mDirtyFlags |= 0x10L;
                } else {
                    mDirtyFlags |= 0x8L;
                }
            }
            // canReorder true shows the action; false, or no order, hides it with GONE.
            actionVisibility = showAction ? View.VISIBLE : View.GONE;
            // A null orderId becomes #null through String.valueOf; an orderId of 000000045 becomes
            // #000000045.
            incrementIdText = "#".concat(String.valueOf(incrementId));
        } else {
            incrementIdText = null;
            status = null;
            statusColor = null;
            orderTotal = null;
            dominantColor = null;
            orderDate = null;
            actionVisibility = 0;
        }

        if ((mDirtyFlags & 6L) != 0) {
            // The thumbnail URL is loaded together with the order's dominant color string.
            ViewHelper.loadImage(this.mboundView1, thumbnail, dominantColor);
            TextViewBindingAdapter.setText(this.mboundView2, incrementIdText);
            TextViewBindingAdapter.setText(this.mboundView3, status);
            ViewHelper.applyColor(this.mboundView3, statusColor);

            TextViewBindingAdapter.setText(this.mboundView4, orderDate);
            TextViewBindingAdapter.setText(this.mboundView5, orderTotal);

            // Only visibility is bound on actionText; its text is not written here.
            this.actionText.setVisibility(actionVisibility);
        }
        // A List Item Listeners
        if ((mDirtyFlags & 4L) != 0) {
            this.idText.setOnClickListener(mClickHandler2);
            this.valueText.setOnClickListener(mClickHandler3);
            this.actionText.setOnClickListener(mClickHandler1);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone, dropping any other pending bits.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setHandler(@Nullable MyOrdersHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Bit 1 causes no view writes; the new handler takes effect on the next click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setOrder(@Nullable OrderSummary Order) {
        this.order = Order;
        synchronized (this) {
            // Bit 2 makes the next pass rewrite the thumbnail, texts, status color and action
            // visibility.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Handler Triggers
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
            {
                MyOrdersHandler Handler = this.handler;
                if (Handler != null) {
                    Intent intent = new Intent(Handler.context, OrderDetailsActivity.class);
                    // The extra comes from the handler's incrementId, not from the bound order.
                    intent.putExtra("incrementId", Handler.incrementId);
                    Handler.context.startActivity(intent);
                    return;
                }
                break;
            }
            case 2:
            {
                MyOrdersHandler Handler = this.handler;
                if (Handler != null) {
                    // Nothing happens when no handler is set.
                    Handler.onActionClick();
                }
                break;
            }
            case 3:
            {
                MyOrdersHandler Handler = this.handler;
                if (Handler != null) {
                    // The empty-state flag is set only when the context is a MyOrdersActivity;
                    // other contexts skip it but still send the request.
                    if (Handler.context instanceof MyOrdersActivity) {
                        ((MyOrdersActivity) Handler.context).getBinding().setShowEmpty(Boolean.TRUE);
                    }
                    String storeId = AppPreferences.Companion.getStoreId(Handler.context);
                    String customerToken = AppPreferences.Companion.getCustomerToken(Handler.context);
                    // The cache key joins getOrderDetails, the store id, the customer token, the
                    // currency code and incrementId; it is stored on the handler before the eTag
                    // lookup below reads it.
                    Handler.hashIdentifier = HashHelper.Companion.generateHash("getOrderDetails" + storeId + customerToken
                            + AppPreferences.Companion.getCurrencyCode(Handler.context) + Handler.incrementId);
                    // The request is subscribed on the io scheduler and observed on the main
                    // thread by an OrderDetailsObserver that holds the handler and its context.
                    ApiConnection.Companion.getOrderDetails(Handler.context,
                            BaseActivity.Companion.getMDataBaseHandler().getETag(Handler.hashIdentifier),
                            Handler.incrementId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new MyOrdersHandler.OrderDetailsObserver(Handler, Handler.context));
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int state) {
        // Always false: no observable fields are registered, so no field change can mark this
        // binding dirty.
        return false;
    }
}
