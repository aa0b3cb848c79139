/*
 * Binds a NamedCount to a user menu row. executeBindings() shows item.count as an image resource
 * in the icon and item.name as the subtitle, and a click on the container passes item.id to the
 * AccountNavigator. Bits are snapshotted and cleared under the lock before any view is touched,
 * and the listener is attached only on the initial bind. Views come from the five-slot bindings
 * array that mapBindings fills from the root.
 */
package com.lorvilia.mobikul.databinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.NamedCount;
import com.lorvilia.mobikul.presenters.AccountNavigator;

public final class UserMenuBinding extends LinearLayoutBinding implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The description view is found by id and lands in slot 4, which the constructor passes up
        // as titleView.
        sViewsWithIds.put(R.id.user_menu_desc, 4);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public UserMenuBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserMenuBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            android.view.View root,
                            java.lang.Object[] bindings) {
        // Slot 1 is the clickable container, 4 the id-mapped title and 3 the subtitle. Slots 0
        // (the root RelativeLayout) and 2 (the icon) stay private.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks in executeBindings(), so the first pass sets icon and
            // subtitle and attaches the listener. Within this class no other code sets a bit.
            mDirtyFlags = 4;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameInt0 = null;
        NamedCount item = this.item;
        int itemCount = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves name null and count 0, so the subtitle is cleared and
            // loadImageResource receives 0.
            if (item != null) {
                // read item.name
                itemNameInt0 = item.name;
                // read item.count
                itemCount = item.count;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // item.count is passed as a resource id, not shown as a number.
            ViewHelper.loadImageResource(this.iconView, itemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemNameInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // the click listener is only attached on the initial bind
            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        AccountNavigator actions = this.actions;
        // item != null
        boolean itemJavaLangObjectNull = false;
        NamedCount item = this.item;

        actionsJavaLangObjectNull = (actions) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Both fields are read at click time, and the click is ignored unless actions and item are
        // both non-null.
        if ((actionsJavaLangObjectNull) && (itemJavaLangObjectNull)) {
            actions.navigate(item.id);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
