package com.lorvilia.mobikul.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.content.SearchSuggestions;
import com.lorvilia.mobikul.presenters.ProductActions;

/**
 * Abstract view holder. The sixteen view fields are final and fixed at construction, while
 * productActions and productData change only through the abstract setters.
 */
public abstract class CoordinatorLayoutBinding extends ViewDataBinding {
    // variables
    protected ProductActions productActions;
    protected SearchSuggestions productData;
    // views
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final androidx.appcompat.widget.AppCompatImageButton searchButton;
    public final androidx.appcompat.widget.AppCompatImageButton filterButton;
    public final androidx.appcompat.widget.AppCompatImageButton cartButton;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final android.view.View emptyView;
    public final android.widget.ProgressBar progressBar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.recyclerview.widget.RecyclerView primaryList;
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    public final androidx.appcompat.widget.LinearLayoutCompat leftPanel;
    public final androidx.appcompat.widget.LinearLayoutCompat rightPanel;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView bottomList;

    /**
     * Each parameter is stored in its own field, in declaration order. Several share a type (four
     * image buttons, four recycler views), so a swapped argument still compiles. Subclasses must
     * keep the order exact.
     */
    protected CoordinatorLayoutBinding(androidx.databinding.e bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatImageButton backButton, androidx.appcompat.widget.AppCompatImageButton searchButton, androidx.appcompat.widget.AppCompatImageButton filterButton, androidx.appcompat.widget.AppCompatImageButton cartButton, com.google.android.material.appbar.AppBarLayout appBar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatEditText searchInput, android.view.View emptyView, android.widget.ProgressBar progressBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, androidx.recyclerview.widget.RecyclerView primaryList, androidx.recyclerview.widget.RecyclerView secondaryList, androidx.appcompat.widget.LinearLayoutCompat leftPanel, androidx.appcompat.widget.LinearLayoutCompat rightPanel, androidx.core.widget.NestedScrollView scrollView, RecyclerView bottomList) {
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.cartButton = cartButton;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.scrollView = scrollView;
        this.bottomList = bottomList;
    }

    public abstract void setProductActions(ProductActions productActions);

    public abstract void setProductData(SearchSuggestions productData);
}
