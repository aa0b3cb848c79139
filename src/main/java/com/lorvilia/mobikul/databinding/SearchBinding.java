/*
 * Binds one search-query row. The query string is shown through ViewHelper.setQueryText. Tapping
 * the row hands the query to the handler's search view, and tapping the icon deletes the query
 * from the recent-search store and reloads the list. Setters record dirty bits (0x1 handler, 0x2
 * query, 0x4 full invalidate) and request a rebind. executeBindings attaches the click listeners
 * only on a full invalidate and rewrites the text when the query or invalidate bit is set.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.presenters.ProductActions;

public final class SearchBinding extends com.lorvilia.mobikul.databinding.SearchItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayoutCompat rootLayout;

    private final AppCompatTextView queryView;

    private final AppCompatImageView searchIcon;

    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;

    /**
     * Starts all-ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.queryView = (AppCompatTextView) bindings[1];
        this.queryView.setTag(null);
        this.searchIcon = (AppCompatImageView) bindings[2];
        this.searchIcon.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values onClick switches on: 1 for the row layout and 2 for
        // the search icon.
        clickListenerOne = new ClickListener(this, 1);
        clickListenerTwo = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
    public final void setHandler(ProductActions handler) {
        // Bit 0x1 is outside both masks that executeBindings tests, so changing the handler
        // rewrites no view; onClick reads the current handler at click time.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setQuery(java.lang.String query) {
        this.searchQuery = query;
        synchronized(this) {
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
        final java.lang.String query = this.searchQuery;
        // Listeners do not depend on the query or handler, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListenerOne);
            this.searchIcon.setOnClickListener(this.clickListenerTwo);
        }
        // The mask 0x6 covers a query change (0x2) or a full invalidate (0x4); a null query is
        // passed through to setQueryText as is.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewHelper.setQueryText(this.queryView, query);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ProductActions handler = this.handler;
                java.lang.String query = this.searchQuery;

                // Both cases ignore the tap until a handler is set.
                if (handler != null) {
                    MaterialSearchView.setQuery(handler.searchView, query);
                    return;
                }
                break;
            }
            case 2: {
                ProductActions handler = this.handler;
                java.lang.String query = this.searchQuery;

                if (handler != null) {
                    // Removes the query from the app-wide database handler, then reloads recent
                    // searches on the handler's search view so the list reflects the deletion.
                    BaseActivity.Companion.getMDataBaseHandler().deleteRecentSearch(query);
                    handler.searchView.loadRecentSearches();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
