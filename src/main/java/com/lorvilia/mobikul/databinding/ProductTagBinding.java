/*
 * Binds a tag to a row showing its label and count, and on tap puts the label into the presenter's
 * search view as the query. Setters store their value, set a dirty bit and request a rebind;
 * executeBindings() clears the bits and rewrites both texts when the item or full-refresh bit is
 * set. Nothing is observed, so only the setters and invalidateAll() mark work.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.content.TagCount;
import com.lorvilia.mobikul.presenters.ProductActions;

public final class ProductTagBinding extends ProductTagBaseBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat containerLayout;
    private final AppCompatTextView titleView;
    private final AppCompatTextView subtitleView;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks the presenter, bit 2 the tag item and bit 4 a full refresh; the lock on this
     * guards every access.
     */
    private long dirtyFlags = -1L;

    public ProductTagBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three views are collected: the container, the title and the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductTagBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        this.containerLayout = (LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Starts with bit 4 alone, so the first pass attaches the listener and writes both texts.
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
        return false;
    }

    /**
     * The presenter is used only on click, so bit 1 alone causes no view work in executeBindings().
     */
    @Override
    public final void setPresenter(final ProductActions presenter) {
        this.tagPresenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setTagItem(final TagCount item) {
        this.tagItem = item;
        synchronized (this) {
            // Bit 2 is inside mask 6, so a new tag item rewrites both texts on the next pass.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear happen together under the lock, so a change made during binding is
            // kept for the next pass.
            this.dirtyFlags = 0;
        }
        final TagCount item = this.tagItem;
        String itemCount = null;
        String itemTag = null;
        // A null tag item writes null to both views, clearing any earlier text.
        if ((dirtyFlags & 6) != 0L) {
            if (item != null) {
                itemCount = item.count;
                itemTag = item.label;
            }
        }
        if ((dirtyFlags & 4) != 0)
            this.containerLayout.setOnClickListener(this.clickListener);
        if ((dirtyFlags & 6) != 0) {
            // The label is set through ViewHelper.setHtmlText, the count as plain text.
            ViewHelper.setHtmlText(this.titleView, itemTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemCount);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final ProductActions presenter = this.tagPresenter;
        final TagCount item = this.tagItem;
        final boolean presenterIsNotNull = presenter != null;
        final boolean itemIsNotNull = item != null;
        if (presenterIsNotNull && itemIsNotNull) {
            final String tag = item.label;
            // A null label fails here with an exception, so the query is only ever set to a
            // non-null tag.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
            // Nothing else runs on click: the presenter's search view receives the tag as its
            // query.
            MaterialSearchView.setQuery(presenter.searchView, tag);
        }
    }
}
