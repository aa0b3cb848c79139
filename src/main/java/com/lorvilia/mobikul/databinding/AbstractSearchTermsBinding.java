/*
 * Base binding for a search-terms list. It exposes the recycler view and holds the terms response
 * and loading flag for a subclass to set, and getSearchTerms returns the stored response to code
 * that fills the list.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.content.SearchTermsResponse;

@SuppressWarnings("ALL")
public abstract class AbstractSearchTermsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected SearchTermsResponse searchTerms;

    protected java.lang.Boolean loading;

    protected AbstractSearchTermsBinding(DataBindingComponent _bindingComponent, android.view.View _root
            , RecyclerView recyclerView
    ) {
        // Reserves one observed-field slot for subclasses.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
    public abstract void setSearchTerms(SearchTermsResponse searchTerms);

    public final SearchTermsResponse getSearchTerms() {
        return searchTerms;
    }

    public abstract void setLoading(java.lang.Boolean loading);
}
