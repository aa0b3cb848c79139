/*
 * Binds one estimate string to one text view of the map layout. setEstimate stores the value, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the bits under the object lock and writes the text if either bit is set. The
 * other views are only looked up and exposed to callers.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.maps.MapView;
import com.hardwood4pro.android.R;

public final class EstimateMapBindingImpl extends EstimateMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with these ids go to the given slots of the array built by mapBindings. Slot 0
        // (the root) and slot 1 (the estimate text) are found through their binding tags instead.
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.estimate_layout, 3);
        sViewsWithIds.put(R.id.estimate_time_text, 4);
        sViewsWithIds.put(R.id.colon, 5);
    }
    // views
    private final RelativeLayout mboundView0;

    public EstimateMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EstimateMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (MapView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.estimateText.setTag(null);
        setRootTag(root);
        // Starting from the invalidate-all bit makes the first pass write the text even if
        // setEstimate is never called; in that case a null estimate is written.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits, because 0x2 alone already makes the pass write
                // the text.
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
    public final void setEstimate(String Estimate) {
        this.estimate = Estimate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified after the new value is stored, so they see it before the rebind
        // runs.
        notifyPropertyChanged(41);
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
            // Copying and zeroing under the lock means a setter that runs during the pass marks a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String estimate = this.estimate;
        // Mask 0x3 covers the estimate bit and the invalidate-all bit; for example, setEstimate
        // alone leaves 0x1, and 0x1 & 0x3 is nonzero, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.estimateText, estimate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): estimate
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
