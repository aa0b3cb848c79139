/*
 * Declares the abstract binding for a search screen laid out in a CoordinatorLayout. It holds
 * final references to the app bar, the search bar with its back, search, clear and voice buttons,
 * the text field, a loader, an empty view and four RecyclerViews for categories, popular products,
 * recent searches and suggestion tags. A concrete subclass passes the views in through the
 * constructor and implements the two setters, which store the productActions handler and the
 * productData suggestions for its own binding pass to read.
 */
package com.lorvilia.mobikul.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.content.SearchSuggestions;
import com.lorvilia.mobikul.presenters.ProductActions;

public abstract class CoordinatorLayoutBinding extends ViewDataBinding {
    // variables
    protected ProductActions productActions;
    /**
     * Holds the SearchSuggestions model given to setProductData(). It is protected so the concrete
     * subclass can read it while binding.
     */
    protected SearchSuggestions productData;
    // views
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final androidx.appcompat.widget.AppCompatImageButton searchButton;
    public final androidx.appcompat.widget.AppCompatImageButton actionClear;
    public final androidx.appcompat.widget.AppCompatImageButton actionVoice;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.recyclerview.widget.RecyclerView categoriesRv;
    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    public final android.view.View emptyView;
    public final android.widget.ProgressBar loader;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout materialSearchLayout;
    public final androidx.recyclerview.widget.RecyclerView popularProductsRv;
    public final androidx.recyclerview.widget.RecyclerView recentSearchRv;
    public final androidx.appcompat.widget.LinearLayoutCompat recentSearchesLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat searchBar;
    public final androidx.core.widget.NestedScrollView searchLayout;
    public final androidx.recyclerview.widget.RecyclerView suggestionTagsRv;

    /**
     * Each view reference is assigned once here and is final, so a binding's views cannot be
     * swapped after construction.
     */
    protected CoordinatorLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatImageButton backButton, androidx.appcompat.widget.AppCompatImageButton searchButton, androidx.appcompat.widget.AppCompatImageButton actionClear, androidx.appcompat.widget.AppCompatImageButton actionVoice, com.google.android.material.appbar.AppBarLayout appBar, androidx.recyclerview.widget.RecyclerView categoriesRv, androidx.appcompat.widget.AppCompatEditText etSearch, android.view.View emptyView, android.widget.ProgressBar loader, androidx.coordinatorlayout.widget.CoordinatorLayout materialSearchLayout, androidx.recyclerview.widget.RecyclerView popularProductsRv, androidx.recyclerview.widget.RecyclerView recentSearchRv, androidx.appcompat.widget.LinearLayoutCompat recentSearchesLayout, androidx.appcompat.widget.LinearLayoutCompat searchBar, androidx.core.widget.NestedScrollView searchLayout, RecyclerView suggestionTagsRv) {
        // The 1 passed to ViewDataBinding is the number of local observable-field slots the base
        // class allocates for this layout.
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.actionClear = actionClear;
        this.actionVoice = actionVoice;
        this.appBar = appBar;
        this.categoriesRv = categoriesRv;
        this.etSearch = etSearch;
        this.emptyView = emptyView;
        this.loader = loader;
        this.materialSearchLayout = materialSearchLayout;
        this.popularProductsRv = popularProductsRv;
        this.recentSearchRv = recentSearchRv;
        this.recentSearchesLayout = recentSearchesLayout;
        this.searchBar = searchBar;
        this.searchLayout = searchLayout;
        this.suggestionTagsRv = suggestionTagsRv;
    }

    /**
     * Abstract: the concrete subclass stores the value and schedules any rebind, and this class
     * does neither.
     */
    public abstract void setProductActions(ProductActions productActions);

    public abstract void setProductData(SearchSuggestions productData);
}
