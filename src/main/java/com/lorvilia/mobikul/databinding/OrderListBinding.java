/*
 * Binds one order row. setOrderDetail registers the detail for change notifications at slot 0. A
 * later change reported by the detail marks the same dirty bit as the setter. executeBindings
 * copies the increment id, date, status label and state into the text views, styling the status by
 * state. It sets the progress bar from the loading flag. Dirty bits limit each pass to the views
 * whose inputs changed.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.OrderDetail;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public final class OrderListBinding extends OrderListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // Bit map: 0x1 orderDetail, 0x2 loading, 0x4 full rebind.
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AppCompatTextView orderIdText;
    @NonNull
    private final AppCompatTextView orderDateText;
    @NonNull
    private final AppCompatTextView statusText;
    @NonNull
    private final ProgressBar progressBar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is mapped by id, into slot 5 of the 6-slot array. Slots 0 to 4 are
        // found by tag.
        sViewsWithIds.put(R.id.order_invoices_rv, 5);
    }

    @MainThread
    public OrderListBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view) {
        this(parentBindComponent, view, mapBindings(parentBindComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private OrderListBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The recycler in slot 5 goes to the base class. The root, the three text views and the
        // progress bar are kept here.
        super(parentBindComponent, view, (RecyclerView) bindings[5]);
        mDirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        orderIdText = (AppCompatTextView) bindings[1];
        orderIdText.setTag(null);
        orderDateText = (AppCompatTextView) bindings[2];
        orderDateText.setTag(null);
        statusText = (AppCompatTextView) bindings[3];
        statusText.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (OrderListBinding.this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setOrderDetail(OrderDetail orderDetail) {
        // Swaps the observed object in slot 0. Notifications from a previous detail stop, and the
        // new one's changes reach onFieldChange.
        updateRegistration(0, orderDetail);
        this.orderDetail = orderDetail;
        synchronized (OrderListBinding.this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the order detail. Any other slot is not handled and returns false.
            case 0 :
                return onOrderDetailChange(fieldId);
        }
        return false;
    }

    private boolean onOrderDetailChange(int fieldId) {
        // Only field id 0 marks the row dirty. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        int loadingProgressProgressBarGONEProgressBarVISIBLE = 0;
        OrderDetail orderDetail = this.orderDetail;
        String dataState = null;
        String orderStatusString = null;
        String orderDateFormattedInvoiceDate = null;
        String orderOrderIncrementId = null;
        String orderIdTextString = null;
        boolean loadingInt0 = ViewDataBinding.safeUnbox(loading);
        // 0x6 is loading or full rebind. Example: the first pass has 0x4, so 0x4 & 0x6 is nonzero,
        // and a null loading unboxes to false, leaving the bar GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (loadingInt0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            loadingProgressProgressBarGONEProgressBarVISIBLE = loadingInt0 ? View.VISIBLE : View.GONE;
        }
        // 0x5 is orderDetail or full rebind. A null detail leaves every string null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (orderDetail != null) {
                orderStatusString = orderDetail.statusLabel;
                orderOrderIncrementId = orderDetail.incrementId;
                orderDateFormattedInvoiceDate = orderDetail.orderDate;
                dataState = orderDetail.state;
            }

            // The increment id is formatted into the order_x resource even when it is null, so the
            // id text always takes that resource's form.
            orderIdTextString = orderIdText.getResources().getString(R.string.order_x, orderOrderIncrementId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, orderIdTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateText, orderDateFormattedInvoiceDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderStatusString);
            // The raw state, not the label, decides the status styling. The state is null when no
            // detail is set.
            ViewHelper.applyStatusStyle(this.statusText, dataState);
        }
        // Applied after the text updates, only when loading or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(loadingProgressProgressBarGONEProgressBarVISIBLE);
        }
    }

}
