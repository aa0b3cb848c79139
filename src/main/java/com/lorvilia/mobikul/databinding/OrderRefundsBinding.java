/*
 * Binds an OrderDetail to a refunds header. The date, the increment id (formatted through a string
 * resource), the status label and the state go to three text views, and a progress bar's
 * visibility follows hasItems. setOrderModel registers the model as observable field 0, sets dirty
 * bit 0x1 and requests a rebind; onFieldChange sets the same bit when the model reports property
 * 0. executeBindings snapshots and clears the bits under the lock, then updates only the views
 * whose bits are set; bit 0x4, set by invalidateAll, stands for everything.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.OrderDetail;

public final class OrderRefundsBinding extends OrderRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RecyclerView id maps to index 5; views 0 to 4 are found through their binding tags.
    sViewsWithIds.put(R.id.order_refunds_rv, 5);
  }
  /**
   * Starts with every bit set, but the constructor replaces this value through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout layout;
  private final androidx.appcompat.widget.AppCompatTextView orderDateText;
  private final androidx.appcompat.widget.AppCompatTextView orderIdText;
  private final androidx.appcompat.widget.AppCompatTextView orderStatusText;
  private final android.widget.ProgressBar progress;

  public OrderRefundsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OrderRefundsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[5] becomes orderList in OrderRecyclerBinding.
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.layout = (android.widget.RelativeLayout) bindings[0];
    this.layout.setTag(null);
    this.orderDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.orderDateText.setTag(null);
    // Index 1 is the id text and index 2 the date text; the indices follow the layout's binding
    // tags, not the order of the fields.
    this.orderIdText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.orderIdText.setTag(null);
    this.orderStatusText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.orderStatusText.setTag(null);
    this.progress = (android.widget.ProgressBar) bindings[4];
    this.progress.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 alone overlaps both masks, 0x5 and 0x6, so the first pass after construction fills
        // the texts and also sets the progress visibility.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final void setOrderModel(OrderDetail OrderModel) {
    // Registering slot 0 replaces any model observed before, so changes on an old model no longer
    // reach onFieldChange.
    updateRegistration(0, OrderModel);
    this.orderModel = OrderModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's own property listeners, then schedules executeBindings.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; any other id returns false, so no rebind follows.
        return onChangeOrderModel(fieldId);
    }
    return false;
  }
  private boolean onChangeOrderModel(int fieldId) {
    // Only fieldId 0 marks the model dirty; other ids return false and leave the flags as they
    // are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderModelState = null;
    android.content.res.Resources androidxDatabindingViewDataBindingDefVO = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderModelOrderDate = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasItems = false;
    int androidPlusAndroidxDatabindingViewDataBindingDefVOGetResColorAndroi = 0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderModelStatusLabel = null;
    java.lang.String stringOrGlobalStringKeyAndroidStringOrderX = null;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs meanwhile adds its bit for
      // the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hasItems = this.hasItems;
    OrderDetail orderModel = this.orderModel;
    // 0x6 is hasItems (0x2) or invalidate-all (0x4); safeUnbox turns a null Boolean into false.
    if ((dirtyFlags & 0x6L) != 0) {

      androidxDatabindingViewDataBindingSafeUnboxHasItems = ViewDataBinding.safeUnbox(hasItems);
      if ((dirtyFlags & 0x6L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxHasItems) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // read !hasItems ? View.GONE : View.VISIBLE
        androidPlusAndroidxDatabindingViewDataBindingDefVOGetResColorAndroi = ((androidxDatabindingViewDataBindingSafeUnboxHasItems) ? View.VISIBLE : View.GONE);
    }
    // 0x5 is a model change (0x1) or invalidate-all. After setOrderModel only 0x1 is set: 0x1 &
    // 0x5 is 1, so the texts update, and 0x1 & 0x6 is 0, so the progress bar keeps its visibility.
    if ((dirtyFlags & 0x5L) != 0) {

        // With a null model all four strings stay null, so the texts are cleared and the id
        // resource is formatted with a null argument.
        if (orderModel != null) {
            // read orderModel.statusLabel
            androidxDatabindingViewDataBindingSafeUnboxOrderModelStatusLabel = orderModel.statusLabel;
            // read orderModel.incrementId
            stringOrGlobalStringKeyAndroidStringOrderX = orderModel.incrementId;
            // read orderModel.orderDate
            androidxDatabindingViewDataBindingSafeUnboxOrderModelOrderDate = orderModel.orderDate;
            // read orderModel.state
            androidxDatabindingViewDataBindingSafeUnboxOrderModelState = orderModel.state;
        }

        // read @string/order_x with the increment id
        androidxDatabindingViewDataBindingDefVO = orderIdText.getResources();
        // Resources are taken from the id text view and used to fill the order_x format with the
        // increment id.
        stringOrGlobalStringKeyAndroidStringOrderX = androidxDatabindingViewDataBindingDefVO.getString(R.string.order_x, stringOrGlobalStringKeyAndroidStringOrderX);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.orderDateText, androidxDatabindingViewDataBindingSafeUnboxOrderModelOrderDate);
      TextViewBindingAdapter.setText(this.orderIdText, stringOrGlobalStringKeyAndroidStringOrderX);
      TextViewBindingAdapter.setText(this.orderStatusText, androidxDatabindingViewDataBindingSafeUnboxOrderModelStatusLabel);
      // Passes the raw state string for the status view; what changes on the view is decided by
      // ViewHelper.
      ViewHelper.setOrderState(this.orderStatusText, androidxDatabindingViewDataBindingSafeUnboxOrderModelState);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // VISIBLE when hasItems is true, GONE when it is false or null.
        this.progress.setVisibility(androidPlusAndroidxDatabindingViewDataBindingDefVOGetResColorAndroi);
    }
  }
}
