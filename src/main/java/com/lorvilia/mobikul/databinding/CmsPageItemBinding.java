/*
 * Binds a CMS page list row to a CmsData entry: the entry's title is shown in the inherited title
 * view, and a tap on the row opens CmsPageActivity for that entry. setItem and setData mark bits
 * 0x1 and 0x2 in mDirtyFlags, and invalidateAll sets 0x4. executeBindings reads and clears those
 * bits under the lock before touching views. The PlaceholderThree item serves only as a non-null
 * guard in onClick; nothing from it reaches the screen or the intent.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.activities.CmsPageActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.model2.CmsData;
import com.lorvilia.mobikul.presenters.PlaceholderThree;

public final class CmsPageItemBinding extends TitleBinding implements ClickListener.ClickHandler {

    private final LinearLayoutCompat container;
    // views for binding

    private final View.OnClickListener clickListener;

    private final LinearLayout row;

    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CmsPageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The layout holds three tagged views: index 0 is the outer container, 1 is the clickable
        // row, and 2 is the title handed to TitleBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CmsPageItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[2]);
        this.title.setTag(null);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.row = (LinearLayout) bindings[1];
        this.row.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Forces the first full bind, so the row gets its click listener even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setItem(PlaceholderThree Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so a new item changes no view;
            // it matters only for the guard in onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setData(CmsData Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x2 is within mask 0x6, so the next bind re-reads data.title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String dataTitle = null;
        // localize variables for thread safety
        CmsData data = this.data;

        // A null data leaves dataTitle null, which is still bound and clears the title text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        // The listener does not depend on data, so it is attached on full rebinds (0x4) and not on
        // every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.row.setOnClickListener(clickListener);
        }
    }

    // callback impls
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // data
        CmsData data = this.data;
        // item
        PlaceholderThree item = this.item;
        // data != null
        boolean dataJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // Both item and data must be set, or the tap does nothing. For example, data with id "5"
        // and title "About" starts CmsPageActivity with extras cmsPageId "5" and cmsPageTitle
        // "About".
        if (itemJavaLangObjectNull&&dataJavaLangObjectNull) {

            java.lang.String id = data.id;
            java.lang.String title = data.title;
            // open the CMS page with the clicked entry's id and title
            Intent intent = new Intent(callbackArg_0.getContext(), CmsPageActivity.class);
            intent.putExtra("cmsPageId", id);
            intent.putExtra("cmsPageTitle", title);
            // Starts the activity from the clicked view's context; the intent carries only the two
            // extras.
            callbackArg_0.getContext().startActivity(intent);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so only the setters and invalidateAll schedule binds.
        return false;
    }
}
