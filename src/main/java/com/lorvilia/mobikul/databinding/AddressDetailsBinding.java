/*
 * Binds an OrderItem to a row of two text views inside a linear layout. The public constructor
 * finds the three views, clears their tags and calls invalidateAll, which marks the row dirty and
 * asks for a rebind. setAddress stores the item, sets its own dirty bit and asks again.
 * executeBindings then takes and clears the dirty bits under the lock and copies the item's value
 * and total strings into the two text views.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.models.OrderItem;

public final class AddressDetailsBinding extends AddressBinding {

    private final LinearLayoutCompat container;
    private final AppCompatTextView nameView;
    private final AppCompatTextView valueView;

    public AddressDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddressDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        this.valueView = (AppCompatTextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full redraw; it replaces all other bits, including the all-ones
            // start value of mDirtyFlags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setAddress(OrderItem Address) {
        this.address = Address;
        synchronized (this) {
            // Bit 0x1 marks a new address; it is ORed in so that a pending full redraw is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItem Address = this.address;
        String total = null;
        String value = null;

        // Mask 0x3 covers both the address bit and the full-redraw bit, so either one refreshes
        // both texts; a null address writes null to both views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Address != null) {
                total = Address.total;
                value = Address.value;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, value);
            TextViewBindingAdapter.setText(this.valueView, total);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
