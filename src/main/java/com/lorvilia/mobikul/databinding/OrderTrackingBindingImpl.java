package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.fragments.TrackingDialogFragment;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;

import java.util.ArrayList;

public final class OrderTrackingBindingImpl extends OrderTrackingBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is mapped by id into slot 7; slots 0 to 6 are filled from tagged views.
        sViewsWithIds.put(R.id.order_items_rv, 7);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mHeader;
    private final AppCompatImageView mIcon;
    private final AppCompatTextView mTitle;
    private final AppCompatTextView mSubtitle;
    private final MaterialCardView mCard;
    private final ProgressBar mProgress;
    // listeners
    private final View.OnClickListener mCallback;
    private final View.OnClickListener mCardCallback;

    public OrderTrackingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array size for slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes container and slot 7 trackingList in the superclass.
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[1]
            , (RecyclerView) bindings[7]
            );
        this.mHeader = (RelativeLayout) bindings[0];
        this.mHeader.setTag(null);
        this.mIcon = (AppCompatImageView) bindings[2];
        this.mIcon.setTag(null);
        this.mTitle = (AppCompatTextView) bindings[3];
        this.mTitle.setTag(null);
        this.mSubtitle = (AppCompatTextView) bindings[4];
        this.mSubtitle.setTag(null);
        this.mCard = (MaterialCardView) bindings[5];
        this.mCard.setTag(null);
        this.mProgress = (ProgressBar) bindings[6];
        this.mProgress.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        mCardCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is the setup bit; it lies inside every mask that executeBindings tests, so the
            // first pass draws everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setTrackingNumber(String TrackingNumber) {
        this.trackingNumber = TrackingNumber;
        synchronized(this) {
            // Bit 0x2 marks the tracking number; executeBindings tests it through the 0x12 mask to
            // redraw the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(com.lorvilia.mobikul.presenters.SearchFragmentHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model. No branch in executeBindings tests it; the click
            // handlers read the field when a view is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setPending(Boolean Pending) {
        this.pending = Pending;
        synchronized(this) {
            // Bit 0x8 marks pending, which executeBindings tests through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setOrder(com.lorvilia.mobikul.models.OrderDetails Order) {
        // Registration comes first, so the order placed in slot 0 is observed; a later setOrder
        // replaces the observed object, and null stops observation.
        updateRegistration(0, Order);
        this.order = Order;
        synchronized(this) {
            // Bit 0x1 marks the order, which drives the subtitle and the card visibility through
            // the 0x11 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the order; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeInternal(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which data binding sends for a change of the whole object, marks the order
     * dirty; returning true makes ViewDataBinding schedule a rebind.
     */
    private boolean onFieldChangeInternal(int mutableIndex) {
        switch (mutableIndex) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and gets a new rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String trackingNumber = this.trackingNumber;
        Boolean pending = this.pending;
        com.lorvilia.mobikul.models.OrderDetails order = this.order;
        ArrayList<com.lorvilia.mobikul.models.OrderItem> itemListOrder = null;
        String orderItemSizeXItems = null;
        int emptyRootViewVISIBLEEmptyRootViewGONE2 = 0;
        // The title is formatted only when the tracking number or setup bit is set, and it is
        // applied under the same 0x12 test.
        String orderTrackingTrackingNumberString = (dirtyFlags & 0x12L) != 0 ?
                mTitle.getResources().getString(R.string.shipment_x, trackingNumber) : null;
        int emptyRootViewVISIBLEEmptyRootViewGONE;

        if ((dirtyFlags & 0x18L) != 0) {
                    // safeUnbox turns a null pending into false, so the progress bar is hidden
                    // when pending was never set.
                    boolean pendingUnboxed = ViewDataBinding.safeUnbox(pending);
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (pendingUnboxed) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // Example: setPending(true) gives VISIBLE for mProgress, while false or null
                    // gives GONE.
                    emptyRootViewVISIBLEEmptyRootViewGONE = pendingUnboxed ?
                                                    View.VISIBLE : View.GONE;
        } else {
                    // When neither bit is set this value is unused, because mProgress is updated
                    // only under the same 0x18 test.
                    emptyRootViewVISIBLEEmptyRootViewGONE = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {


                    ArrayList<com.lorvilia.mobikul.models.TrackingInfo> trackingDataOrder = null;
                    // A null order leaves both lists null, which produces zero items and a visible
                    // card.
                    if (order != null) {
                        // read order.itemList
                        itemListOrder = order.itemList;
                        // read order.trackingData
                        trackingDataOrder = order.trackingData;
                    }


                    // read order.itemList != null ? order.itemList.size() : 0
                    int itemListOrderSize = itemListOrder != null ?
                                                    itemListOrder.size() : 0;
                    // read order.trackingData.isEmpty()
                    boolean trackingDataOrderIsEmpty = false;
                    // A null trackingData counts as not empty, so the card stays VISIBLE; only an
                    // empty list hides it.
                    if (trackingDataOrder != null) {
                        trackingDataOrderIsEmpty = trackingDataOrder.isEmpty();
                    }

                    if ((dirtyFlags & 0x11L) != 0) {
                        if (trackingDataOrderIsEmpty) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // Example: an order with 3 items formats R.string.x_items with 3; a null order
                    // or item list formats it with 0.
                    orderItemSizeXItems = mSubtitle.getResources().getString(R.string.x_items, Integer.valueOf(itemListOrderSize));

                    // read trackingDataOrderIsEmpty ? GONE : VISIBLE
                    emptyRootViewVISIBLEEmptyRootViewGONE2 = trackingDataOrderIsEmpty ?
                                                    View.GONE :
                                                    View.VISIBLE;
        }
        // One-time setup under the 0x10 bit: attach both listeners and apply the root view
        // settings to the container.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mIcon.setOnClickListener(mCallback);
            this.mCard.setOnClickListener(mCardCallback);
            ViewHelper.setupRootView(this.container, ViewHelper2.getRootViewSetting());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, orderTrackingTrackingNumberString);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.mSubtitle, orderItemSizeXItems);

            // Example: an order whose trackingData is an empty list hides the card, so source 2
            // cannot be clicked.
            this.mCard.setVisibility(emptyRootViewVISIBLEEmptyRootViewGONE2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mProgress.setVisibility(emptyRootViewVISIBLEEmptyRootViewGONE);
        }
    }


    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Icon click: with no view model nothing happens; otherwise the view model's fragment
            // closes its sheet with false.
            case 1: {
                // ViewModel
                com.lorvilia.mobikul.presenters.SearchFragmentHolder ViewModel = viewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.fragment.dismissSheet(false);
                    return;
                }
                break;
            }
            // Card click needs both a view model and an order; with either one null the tap is
            // ignored.
            case 2: {
                // ViewModel
                com.lorvilia.mobikul.presenters.SearchFragmentHolder ViewModel = viewModel;
                // Order
                com.lorvilia.mobikul.models.OrderDetails Order = order;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // Order != null
                boolean OrderJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                OrderJavaLangObjectNull = (Order) != (null);
                if ((ViewModelJavaLangObjectNull) && (OrderJavaLangObjectNull)) {


                        // read Order.trackingData
                    ArrayList<com.lorvilia.mobikul.models.TrackingInfo> OrderTrackingData = Order.trackingData;

                    // The dialog receives the order's trackingData as it stands, which may be
                    // null, and is shown in the fragment's child fragment manager tagged with the
                    // dialog's simple class name.
                    TrackingDialogFragment.Companion.newInstance(OrderTrackingData)
                            .show(ViewModel.fragment.getChildFragmentManager(), TrackingDialogFragment.class.getSimpleName());
                }
                break;
            }
            default:
                break;
        }
    }
}
