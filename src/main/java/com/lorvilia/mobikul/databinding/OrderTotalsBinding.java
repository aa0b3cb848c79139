/*
 * Binds an OrderItem2 product line to name, price, quantity and subtotal texts, plus an options
 * table that is hidden when the item has no options. The table layout is handed to the
 * TableBindingBase constructor, and the inherited tableView and item fields are used here. setItem
 * and invalidateAll mark the binding dirty and request a rebind. executeBindings snapshots and
 * clears the bits, reads the item's fields once, decides the table's visibility and writes every
 * view in one pass.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.models.OrderItem2;
import com.lorvilia.mobikul.models.ProductOption;

import java.util.ArrayList;

public final class OrderTotalsBinding extends TableBindingBase {

    private final LinearLayoutCompat container;
    private final AppCompatTextView labelView;
    private final AppCompatTextView valueView;
    private final AppCompatTextView subtotalView;
    private final AppCompatTextView totalView;

    public OrderTotalsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderTotalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings returns six views in tag order; index 2 is the options table, and the rest
        // are the container and four text views.
        super(bindingComponent, root, (TableLayout) bindings[2]);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.labelView = (AppCompatTextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (AppCompatTextView) bindings[3];
        this.valueView.setTag(null);
        this.subtotalView = (AppCompatTextView) bindings[4];
        this.subtotalView.setTag(null);
        this.totalView = (AppCompatTextView) bindings[5];
        this.totalView.setTag(null);
        this.tableView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-redraw bit and bit 0x1 marks a new item; either one refreshes
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any dirty bit is set; executeBindings resets the bits to zero under
        // the same lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(OrderItem2 Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItem2 Item = this.item;
        ArrayList<ProductOption> options = null;
        String subTotal;
        String label;
        String value;
        String total;
        boolean optionsNull;

        // A null item leaves every field null, including options.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                subTotal = Item.subTotal;
                label = Item.productName;
                value = Item.price;
                options = Item.options;
                total = Item.qty;
            } else {
                subTotal = null;
                value = null;
                total = null;
                label = null;
            }
            // Bits 0x20 and 0x10 note, in the local copy, whether options were missing or present;
            // 0x10 feeds hideOptions below.
            optionsNull = options == null;
            if (optionsNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        } else {
            subTotal = null;
            value = null;
            total = null;
            label = null;
            optionsNull = false;
        }

        // The options table is hidden when the item has no options.
        boolean hideOptions = (dirtyFlags & 0x10L) != 0
                && (options != null ? options.size() : 0) == 0;
        int optionsVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null options list always hides the table, the same as an empty one.
            if (optionsNull) {
                hideOptions = true;
            }
            if (hideOptions) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            // With an options list of size 0, or a null list, the table is GONE; with two options
            // it stays VISIBLE.
            optionsVisibility = hideOptions ? View.GONE : View.VISIBLE;
        } else {
            optionsVisibility = View.VISIBLE;
        }

        // A null item clears all four texts and, since its options count as null, hides the table.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
            TextViewBindingAdapter.setText(this.valueView, value);
            TextViewBindingAdapter.setText(this.subtotalView, total);
            TextViewBindingAdapter.setText(this.totalView, subTotal);
            this.tableView.setVisibility(optionsVisibility);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
