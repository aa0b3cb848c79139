/*
 * Binds a popular search term to a text view whose size grows with the term's ratio, and opens a
 * catalog search for that term on tap. Setters store a value, set a dirty bit and request a
 * rebind; executeBindings() clears the bits and, when the term or full-refresh bit is set, writes
 * the text and size. onClick checks the presenter only for null and takes the context from the
 * tapped view.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.content.SearchTerm;
import com.lorvilia.mobikul.presenters.PlaceholderOne;

public final class SearchTermBinding extends SearchTermBaseBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat containerLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks the presenter, bit 2 the search term and bit 4 a full refresh, all under the
     * lock on this.
     */
    private long dirtyFlags = -1L;

    public SearchTermBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchTermBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The term's text view is the second collected view and goes to the base class, which
        // exposes it as termView.
        super(bindingComponent, root, (TextView) bindings[1]);
        this.containerLayout = (LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        this.termView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Bit 4 alone makes the first pass attach the listener and apply text and size.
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

    @Override
    public final void setPresenter(final PlaceholderOne presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setSearchTerm(final SearchTerm searchTerm) {
        this.searchTerm = searchTerm;
        synchronized (this) {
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
            // Flags are taken and cleared in one locked step, so updates arriving mid-pass wait
            // for the next one.
            this.dirtyFlags = 0;
        }
        final SearchTerm searchTerm = this.searchTerm;
        String itemTerm = null;
        float itemPopularity = 0;
        // With no search term, the text is set to null and the size to 0px, since the clamp runs
        // only for a present term.
        if ((dirtyFlags & 6) != 0) {
            if (searchTerm != null) {
                itemPopularity = searchTerm.ratio;
                itemTerm = searchTerm.term;
                // Text size scales with popularity, never below 25px
                itemPopularity = itemPopularity / 2.5f;
                // Example: a ratio of 100 gives 40px; a ratio of 50 gives 20px, which is raised to
                // 25px.
                if (itemPopularity < 25)
                    itemPopularity = 25;
            }
        }
        if ((dirtyFlags & 4) != 0)
            this.containerLayout.setOnClickListener(this.clickListener);
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termView, itemTerm);
            // The size is in raw pixels, so it does not follow screen density or the user's font
            // scale.
            this.termView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemPopularity);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final PlaceholderOne presenter = this.presenter;
        final SearchTerm item = this.searchTerm;
        final boolean presenterIsNotNull = presenter != null;
        final boolean itemIsNotNull = item != null;
        if (presenterIsNotNull && itemIsNotNull) {
            final String term = item.term;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
            // A null view or term fails here with an exception before the activity starts.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(term, "term");
            final Intent intent = new Intent(view.getContext(), CatalogActivity.class);
            // The term serves as both the title and the id of the catalog, with type search.
            intent.putExtra("catalogType", "search");
            intent.putExtra("catalogTitle", term);
            intent.putExtra("catalogId", term);
            view.getContext().startActivity(intent);
        }
    }
}
