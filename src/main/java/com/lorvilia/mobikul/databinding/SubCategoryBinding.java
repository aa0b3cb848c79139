/*
 * Binds a subcategory to a row with its name and a direction arrow, and opens the next level or
 * the catalog on tap. Setters store a value, set a dirty bit and request a rebind;
 * executeBindings() clears the bits, rewrites the name when the item or full-refresh bit is set,
 * and picks the arrow only on a full refresh. The subcategory is observed, so a change it reports
 * marks the name dirty again.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.SubCategoryActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model2.Category;
import com.lorvilia.mobikul.presenters.ContextHolder;

public final class SubCategoryBinding extends SubCategoryBaseBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat containerLayout;
    private final TextView labelView;
    private final AppCompatImageView iconView;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks the subcategory, bit 2 the presenter and bit 4 a full refresh; every access
     * holds the lock on this.
     */
    private long dirtyFlags = -1L;

    public SubCategoryBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three views are collected: the container, the label and the arrow icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubCategoryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        this.containerLayout = (LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Bit 4 from invalidateAll() makes the first pass attach the listener, choose the arrow
        // and write the label.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int sourceId) {
        switch (localFieldId) {
            case 0:
                return onSubCategoryChanged(sourceId);
        }
        return false;
    }

    /**
     * Bit 2 lies outside both masks in executeBindings(), because the presenter is used only on click.
     */
    @Override
    public final void setPresenter(final ContextHolder presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setSubCategoryItem(final Category item) {
        // Slot 0 is watched so that a change the subcategory reports reaches onSubCategoryChanged.
        updateRegistration(0, item);
        this.subCategoryItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private boolean onSubCategoryChanged(final int sourceId) {
        switch (sourceId) {
            case 0: {
                synchronized (this) {
                    // Source id 0 counts as a change to the whole subcategory and marks the label
                    // dirty; any other id returns false and changes nothing.
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under one lock, so a setter that runs during this pass keeps its
            // bit for the next one.
            this.dirtyFlags = 0;
        }
        final Category item = this.subCategoryItem;
        String label = null;
        // Example: setSubCategoryItem alone leaves flags 1, so 1 & 5 rewrites the label and 1 & 4
        // leaves the listener and arrow as they are.
        if ((dirtyFlags & 5) != 0) {
            if (item != null)
                label = item.name;
        }
        if ((dirtyFlags & 4) != 0) {
            final boolean rtl = LocaleHelper.getCurrentLanguage(getRoot().getContext()).equals("ar");
            dirtyFlags |= rtl ? 16 : 8;
        }
        // The arrow depends on the current language, read at bind time, so it is chosen again only
        // after invalidateAll(); setting a new item does not refresh it.
        if ((dirtyFlags & 4) != 0) {
            this.containerLayout.setOnClickListener(this.clickListener);
            // Arabic layouts point the arrow to the left
            ViewHelper.setImageDrawable(this.iconView, LocaleHelper.getCurrentLanguage(getRoot().getContext()).equals("ar") ? getDrawableFromResource(this.iconView, R.drawable.ic_left_arrow_accent) : getDrawableFromResource(this.iconView, R.drawable.ic_right_arrow_accent));
        }
        if ((dirtyFlags & 5) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final ContextHolder presenter = this.presenter;
        final Category item = this.subCategoryItem;
        final boolean presenterIsNotNull = presenter != null;
        final boolean itemIsNotNull = item != null;
        if (presenterIsNotNull && itemIsNotNull) {
            final boolean hasChildren = item.hasChildren;
            final String name = item.name;
            final String id = item.id;
            // A null name or id fails here with an exception before any screen starts.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
            // Children lead to SubCategoryActivity for the next level; a leaf opens
            // CatalogActivity. Both get type category plus the name and id.
            final Intent intent = hasChildren ? new Intent(presenter.context, SubCategoryActivity.class) : new Intent(presenter.context, CatalogActivity.class);
            intent.putExtra("catalogType", "category");
            intent.putExtra("catalogTitle", name);
            intent.putExtra("catalogId", id);
            presenter.context.startActivity(intent);
        }
    }
}
