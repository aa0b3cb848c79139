/*
 * Binds a category to one text view and opens the next screen when that view is tapped. Setters
 * store a value, set a bit in dirtyFlags and request a rebind; executeBindings() then reads and
 * clears the bits and rewrites the name only when the category bit or the full-refresh bit is set.
 * The category is also observed, so a change it reports marks it dirty again.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.SubCategoryActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.model2.Category;
import com.lorvilia.mobikul.presenters.ProductActions;

public final class CategoryBinding extends CategoryBaseBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatTextView nameView;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks the category, bit 2 the presenter and bit 4 a full refresh; every read and write
     * holds the lock on this.
     */
    private long dirtyFlags = -1L;

    public CategoryBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CategoryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        this.nameView = (AppCompatTextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        // One listener with source id 1 serves the row; onClick does not read the id.
        this.clickListener = new ClickListener(this, 1);
        // Sets bit 4 so the first pass attaches the listener and writes the name.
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
                return onCategoryChanged(sourceId);
        }
        return false;
    }

    /**
     * The presenter is read only in onClick, and bit 2 lies outside both masks checked in executeBindings().
     */
    @Override
    public final void setPresenter(final ProductActions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setCategoryItem(final Category item) {
        // Watching slot 0 sends later changes the category reports through onFieldChange into
        // onCategoryChanged.
        updateRegistration(0, item);
        this.categoryItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private boolean onCategoryChanged(final int sourceId) {
        switch (sourceId) {
            case 0: {
                synchronized (this) {
                    // Source id 0 counts as a change to the whole category and marks the name
                    // dirty; any other id is ignored.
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
            // Snapshot and reset under the lock: a setter that runs after this point leaves its
            // bit set for the next pass rather than being lost.
            this.dirtyFlags = 0;
        }
        final Category item = this.categoryItem;
        String itemName = null;
        // Example: after setCategoryItem alone the flags are 1, so 1 & 5 passes and the name is
        // rewritten, while 1 & 4 fails and the listener stays as it is. A null category writes
        // null text.
        if ((dirtyFlags & 5) != 0) {
            if (item != null)
                itemName = item.name;
        }
        if ((dirtyFlags & 4) != 0)
            this.nameView.setOnClickListener(this.clickListener);
        if ((dirtyFlags & 5) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final ProductActions presenter = this.presenter;
        final Category item = this.categoryItem;
        final boolean presenterIsNotNull = presenter != null;
        final boolean itemIsNotNull = item != null;
        if (presenterIsNotNull && itemIsNotNull) {
            final String name = item.name;
            final String id = item.id;
            final boolean hasChildren = item.hasChildren;
            // A null name or id fails here with an exception, before any screen starts.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
            // A category with children opens SubCategoryActivity for the next level; any other
            // opens CatalogActivity. Both receive the same type, title and id extras.
            final Intent intent = hasChildren ? new Intent(presenter.searchView.getContext(), SubCategoryActivity.class) : new Intent(presenter.searchView.getContext(), CatalogActivity.class);
            intent.putExtra("catalogType", "category");
            intent.putExtra("catalogTitle", name);
            intent.putExtra("catalogId", id);
            presenter.searchView.getContext().startActivity(intent);
        }
    }
}
