/*
 * Wires a click on one text view of a tracking details layout to show(false) on the handler's
 * host. The listener is attached on the invalidate-all pass and reads the handler at click time,
 * so a later setData takes effect for clicks without a rebind. The RecyclerView is only looked up
 * and exposed.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.presenters.TrackingHandler;

public final class TrackingDetailsBindingImpl extends TrackingDetailsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id and goes to slot 2; the root and text view are found by
        // binding tags.
        sViewsWithIds.put(R.id.tracking_details_rv, 2);
    }
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Listener with source id 1 that forwards to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;

    public TrackingDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrackingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setData(TrackingHandler Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings tests only 0x2, so the rebind it asks for writes
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a change during the pass mark a bit for the next pass.
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit attaches the listener; a later invalidateAll sets the same
        // listener again, replacing the one already there.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
    	}
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read at click time, so the latest handler is used.
        TrackingHandler data = this.data;
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        // A click before setData does nothing.
        if (dataJavaLangObjectNull) {
            data.host.show(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
