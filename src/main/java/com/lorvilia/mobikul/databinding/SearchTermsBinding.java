/*
 * Binds a search-terms layout in which the loading flag drives the progress bar and the recycler
 * view is exposed for the list. setLoading sets bit 2 and requests a rebind, and invalidateAll
 * sets bit 4. On either bit, executeBindings rewrites only the progress bar's visibility.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.content.SearchTermsResponse;

@SuppressWarnings("ALL")
public final class SearchTermsBinding extends AbstractSearchTermsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private final ProgressBar progressBar;
    /**
     * Bit 1 is set by onFieldChangeFlag, bit 2 by setLoading and bit 4 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The recycler view is found by id into slot 2; slots 0 and 1 are views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.search_terms_rv, 2);
    }

    public SearchTermsBinding(DataBindingComponent bindingComponent, android.view.View view) {
        // mapBindings fills three slots for the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SearchTermsBinding(DataBindingComponent e,
                               android.view.View view,
                               Object[] bindings) {
        super(e, view,
                (RecyclerView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the 0x6 mask, so a full refresh also rewrites the progress bar.
            mDirtyFlags = 4L;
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
    public final void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setSearchTerms(SearchTermsResponse searchTerms) {
        // The response is stored for getSearchTerms and sets no dirty bit, so no view changes from
        // this call.
        this.searchTerms = searchTerms;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeFlag(fieldId);
        }
        return false;
    }
    private boolean onFieldChangeFlag(int fieldId) {
        // Field id 0 on slot 0 sets bit 1 and reports the change as handled; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask together under the lock keeps any bits set during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        int progressBarVisibleloadingView8View0 = 0;
        java.lang.Boolean loading = this.loading;
        boolean loadingBoolean0xd;

        if ((dirtyFlags & 0x6) != 0) {
            // A null flag unboxes to false, which hides the progress bar; true shows it.
            loadingBoolean0xd = safeUnbox(loading);
            if ((dirtyFlags & 0x6) != 0) {
                if (loadingBoolean0xd) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            progressBarVisibleloadingView8View0 = (loadingBoolean0xd) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6) != 0) {
            progressBar.setVisibility(progressBarVisibleloadingView8View0);
        }
    }
}
