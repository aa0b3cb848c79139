/*
 * Binds an orders layout to an OrderListResponse. It shows the scroll view when a response is
 * bound and the order card only when that response has orders, and switches between an empty
 * layout and the RecyclerView by order count. It also drives a progress bar from the loading flag
 * and opens MyOrdersActivity from a retry button. Setters store their value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * touches only views whose bits are set. Changes inside the bound response reach the same path
 * through slot 0.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.MyOrdersActivity;

import java.util.ArrayList;

public final class OrdersBinding2 extends OrdersBaseBinding implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {

    public OrdersBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // Eight views are collected; the animation view is found by id into index 7 and the rest
        // through binding tags.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
    }

    private OrdersBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_, java.lang.Object[] bindings) {
        // The base class receives the animation view from index 7 and the RecyclerView from index
        // 3.
        super(bindingComponent, root_, (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.listLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.listLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[4];
        this.cardView.setTag(null);
        this.tryAgainButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.tryAgainButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root_);
        // listeners
        mCallback6 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        // invalidateAll() overwrites the initial -1 with just 0x8, so the first pass sets every view and the
        // retry listener.
        invalidateAll();
    }
    // bit 0x1: order list, 0x2: handler, 0x4: loading, 0x8: full rebind
    private long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<com.lorvilia.mobikul.models.OrderSummary> orders = null;
        java.lang.Boolean loading = this.loading;
        com.lorvilia.mobikul.models.OrderListResponse orderList = this.orderList;
        // 0xc covers the loading bit and the full rebind bit; a null loading value unboxes to
        // false and hides the progress bar.
        long loadingDirtyFlags = dirtyFlags & 0xcL;
        int cardVisibility = android.view.View.VISIBLE;
        int progressVisibility;
        if (loadingDirtyFlags != 0) {
            boolean loadingValue = ViewDataBinding.safeUnbox(loading);
            if (loadingDirtyFlags != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            progressVisibility = !loadingValue ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            progressVisibility = android.view.View.VISIBLE;
        }
        long orderListDirtyFlags = dirtyFlags & 0x9L;
        boolean hasOrders;
        boolean orderListNotNull;
        int scrollVisibility;
        int emptyVisibility;
        int recyclerVisibility;
        if (orderListDirtyFlags != 0) {
            orderListNotNull = orderList != null;
            boolean orderListIsNull = orderList == null;
            if (orderListDirtyFlags != 0) {
                if (orderListNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (orderListIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (orderList != null) {
                orders = orderList.orderList;
            }
            scrollVisibility = orderListIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // A null order list inside the response counts as size 0, so a bound response with no
            // list looks the same as an empty one.
            int size;
            if (orders != null) {
                size = orders.size();
            } else {
                size = 0;
            }
            boolean ordersEmpty = size == 0;
            hasOrders = size > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (ordersEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasOrders) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: 3 orders give listLayout GONE and RecyclerView VISIBLE, while 0 orders or a
            // null response give listLayout VISIBLE and RecyclerView GONE.
            emptyVisibility = ordersEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            recyclerVisibility = hasOrders ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // These fallbacks are never applied, since the views using them are updated only under
            // the same 0x9 mask.
            emptyVisibility = android.view.View.VISIBLE;
            scrollVisibility = android.view.View.VISIBLE;
            recyclerVisibility = android.view.View.VISIBLE;
            hasOrders = false;
            orderListNotNull = false;
        }
        long cardDirtyFlags = dirtyFlags & 0x9L;
        if (cardDirtyFlags != 0) {
            // the card is shown only when a list is bound and it has entries
            if (!orderListNotNull) {
                hasOrders = false;
            }
            if (cardDirtyFlags != 0) {
                if (hasOrders) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // cardVisibility keeps its VISIBLE start value unless this branch sets GONE; for
            // example, a response with 2 orders leaves the card visible.
            if (!hasOrders) {
                cardVisibility = android.view.View.GONE;
            }
        }
        // Order views change only for a new order list or a full rebind; setLoading alone leaves
        // them as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            this.scrollView.setVisibility(scrollVisibility);
            this.listLayout.setVisibility(emptyVisibility);
            this.cardView.setVisibility(cardVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The retry listener is attached once per full rebind, and the click checks the
            // handler when it happens.
            this.tryAgainButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    /**
     * Replacing the flags with 0x8 loses no pending work, because every mask tested in
     * executeBindings includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only slot 0, the order list registered in setOrderList, is watched. Field id 0 means the
     * whole object changed and marks bit 0x1; other property ids return false and trigger no
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onOrderListChanged(fieldId);
    }
    private boolean onOrderListChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 appears in no mask in executeBindings, so this rebind updates no view; onClick reads
     * the handler field itself.
     */
    @Override
    public void setHandler(com.lorvilia.mobikul.presenters.EmptyMarkerTwo Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4 so the next pass recomputes only the progress bar visibility.
     */
    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * updateRegistration moves the slot 0 observer from the previous list to this one, and null
     * just removes it, before the field and bit 0x1 are set.
     */
    @Override
    public void setOrderList(com.lorvilia.mobikul.models.OrderListResponse OrderList) {
        // Slot 0 is the only local field id that onFieldChange accepts.
        updateRegistration(0, OrderList);
        this.orderList = OrderList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id table maps animation_view to index 7, the index the constructor casts to
     * LottieAnimationView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.animation_view, 7);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final androidx.appcompat.widget.LinearLayoutCompat listLayout;
    private final androidx.cardview.widget.CardView cardView;
    private final androidx.appcompat.widget.AppCompatButton tryAgainButton;
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    /**
     * The source id is not checked, as only the retry button carries this listener. A non-null
     * handler is required but not called, and MyOrdersActivity starts from the clicked view's
     * context.
     */
    @Override
        public void onClick(int sourceId , android.view.View callbackArg_0) {
            if (handler != null) {
                callbackArg_0.getContext().startActivity(new Intent(callbackArg_0.getContext(), MyOrdersActivity.class));
            }
    }
}
