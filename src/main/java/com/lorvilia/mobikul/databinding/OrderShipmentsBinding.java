/*
 * Binds an OrderDetail, set as the shipment model, to a header showing date, formatted increment
 * id, status label and state, and shows a progress bar only while hasItems is true. Two setters
 * feed it: setShipmentModel sets bit 0x1 and observes the model in slot 0, and setHasItems sets
 * bit 0x2 without observing anything. invalidateAll sets 0x4 to force every view. executeBindings
 * takes and clears the bits under the lock, then uses mask 0x5 for the texts and 0x6 for the
 * progress bar.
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

public final class OrderShipmentsBinding extends ShipmentRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RecyclerView id maps to index 5, the slot passed up as shipmentList; the other views
    // come from binding tags.
    sViewsWithIds.put(R.id.order_shipments_rv, 5);
  }
  /**
   * Replaced by invalidateAll in the constructor, so the all-ones start value never reaches a
   * binding pass.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout layout;
  private final androidx.appcompat.widget.AppCompatTextView shipmentDateText;
  private final androidx.appcompat.widget.AppCompatTextView shipmentIdText;
  private final androidx.appcompat.widget.AppCompatTextView shipmentStatusText;
  private final android.widget.ProgressBar progress;

  public OrderShipmentsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OrderShipmentsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.layout = (android.widget.RelativeLayout) bindings[0];
    this.layout.setTag(null);
    this.shipmentDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.shipmentDateText.setTag(null);
    // Index 1 is the id text and index 2 the date text, following the layout's tags rather than
    // field order.
    this.shipmentIdText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.shipmentIdText.setTag(null);
    this.shipmentStatusText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.shipmentStatusText.setTag(null);
    this.progress = (android.widget.ProgressBar) bindings[4];
    this.progress.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks, so the first pass sets every text and the progress visibility.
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
  public final void setHasItems(Boolean HasItems) {
    // The flag is stored but not observed, so later changes inside the Boolean's holder cannot
    // trigger a rebind; only another call to this setter does.
    this.hasItems = HasItems;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void setShipmentModel(OrderDetail ShipmentModel) {
    // Observing slot 0 replaces any earlier model, so only the current model's change events set
    // bit 0x1.
    updateRegistration(0, ShipmentModel);
    this.shipmentModel = ShipmentModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is handled; anything else returns false and schedules nothing.
        return onChangeShipmentModel(fieldId);
    }
    return false;
  }
  private boolean onChangeShipmentModel(int fieldId) {
    // Only fieldId 0 dirties the model bit; other ids return false.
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
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxShipmentModelState = null;
    android.content.res.Resources androidxDatabindingViewDataBindingDefVO = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxShipmentModelOrderDate = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasItems = false;
    int androidPlusAndroidxDatabindingViewDataBindingDefVOGetResColorAndroi = 0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxShipmentModelStatusLabel = null;
    java.lang.String stringOrGlobalStringKeyAndroidStringOrderX = null;
    synchronized(this) {
      // Snapshot and clear under the lock so a concurrent setter's bit lands in the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hasItems = this.hasItems;
    OrderDetail shipmentModel = this.shipmentModel;
    // After setHasItems(true) the flags are 0x2: 0x2 & 0x6 is nonzero, so the progress bar becomes
    // VISIBLE, while 0x2 & 0x5 is 0, so the texts stay as they were.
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
    if ((dirtyFlags & 0x5L) != 0) {

        // With no model all four values stay null, so the text views are cleared.
        if (shipmentModel != null) {
            // read shipmentModel.statusLabel
            androidxDatabindingViewDataBindingSafeUnboxShipmentModelStatusLabel = shipmentModel.statusLabel;
            // read shipmentModel.incrementId
            stringOrGlobalStringKeyAndroidStringOrderX = shipmentModel.incrementId;
            // read shipmentModel.orderDate
            androidxDatabindingViewDataBindingSafeUnboxShipmentModelOrderDate = shipmentModel.orderDate;
            // read shipmentModel.state
            androidxDatabindingViewDataBindingSafeUnboxShipmentModelState = shipmentModel.state;
        }

        // read @string/order_x with the increment id
        androidxDatabindingViewDataBindingDefVO = shipmentIdText.getResources();
        // The id text view's resources format order_x with the increment id, which is null when
        // there is no model.
        stringOrGlobalStringKeyAndroidStringOrderX = androidxDatabindingViewDataBindingDefVO.getString(R.string.order_x, stringOrGlobalStringKeyAndroidStringOrderX);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.shipmentDateText, androidxDatabindingViewDataBindingSafeUnboxShipmentModelOrderDate);
      TextViewBindingAdapter.setText(this.shipmentIdText, stringOrGlobalStringKeyAndroidStringOrderX);
      TextViewBindingAdapter.setText(this.shipmentStatusText, androidxDatabindingViewDataBindingSafeUnboxShipmentModelStatusLabel);
      // ViewHelper receives the status view and the raw state string; its effect on the view lives
      // in ViewHelper.
      ViewHelper.setOrderState(this.shipmentStatusText, androidxDatabindingViewDataBindingSafeUnboxShipmentModelState);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // GONE whenever hasItems is false or null, because safeUnbox maps null to false.
        this.progress.setVisibility(androidPlusAndroidxDatabindingViewDataBindingDefVOGetResColorAndroi);
    }
  }
}
