package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;

public final class NotificationsBindingImpl extends NotificationsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map the sheet, list and empty-layout views to slots 3, 4 and 5 of the bindings
        // array; slots 0 to 2 are filled from tagged views instead.
        sViewsWithIds.put(R.id.notifications_bottom_sheet, 3);
        sViewsWithIds.put(R.id.notification_list_rv, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mLayout;
    private final AppCompatImageView mIcon;
    private final ProgressBar mProgress;
    // listeners
    private final View.OnClickListener mCallback;

    public NotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5 that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 5 becomes container, slot 4 notificationList and slot 3 sheet in the superclass.
     */
    private NotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (LinearLayoutCompat) bindings[3]
            );
        this.mLayout = (RelativeLayout) bindings[0];
        // The tag is cleared once the view has been mapped, so it is not mistaken for a binding
        // tag later.
        this.mLayout.setTag(null);
        this.mIcon = (AppCompatImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mProgress = (ProgressBar) bindings[2];
        this.mProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is the setup bit: it makes executeBindings set up the root view, attach the icon
            // listener and compute the progress visibility.
            mDirtyFlags = 0x4L;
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
    public final void setViewModel(com.lorvilia.mobikul.presenters.ProductFragmentHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model. No branch in executeBindings tests it; a new view
            // model takes effect because onCallbackClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setEmpty(boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            // Bit 0x2 marks the empty flag, which executeBindings tests through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean empty = this.empty;
        int emptyRootViewVISIBLEEmptyRootViewGONE = 0;

        // 0x6 matches either the empty bit 0x2 or the setup bit 0x4, so the visibility is also
        // computed on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
                    boolean emptyUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(empty));
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (emptyUnboxed) {
                                dirtyFlags |= 0x10L;
                        } else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                    // Example: setEmpty(true) gives VISIBLE for the progress bar, and
                    // setEmpty(false) gives GONE.
                    emptyRootViewVISIBLEEmptyRootViewGONE = emptyUnboxed ?
                                                    View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only under the setup bit, so the root view settings are applied once per
            // invalidateAll rather than on every rebind.
            ViewHelper.setupRootView(this.mLayout, ViewHelper2.getRootViewSetting());
            this.mIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mProgress.setVisibility(emptyRootViewVISIBLEEmptyRootViewGONE);
        }
    }


    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.lorvilia.mobikul.presenters.ProductFragmentHolder ViewModel = viewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            // A click with no view model set does nothing; otherwise the view model's fragment
            // closes its sheet with false.
            ViewModel.fragment.dismissSheet(false);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // With no observed fields, no field change ever marks this binding dirty.
        return false;
    }

}
