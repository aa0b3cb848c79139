/*
 * Base binding for a category screen. It exposes the scroll view, the banner pager with its tabs,
 * and three lists for hot sellers, products and sub-categories as public final views. It holds the
 * loading flag, context holder and catalog as protected fields, which a concrete subclass fills
 * through the abstract setters. Callers attach adapters to the exposed views and push data through
 * the setters, and getCatalog returns whatever catalog was last set.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.model.catalog.CategoryDetail;
import com.lorvilia.mobikul.presenters.ContextHolder;

@SuppressWarnings("ALL")
public abstract class AbstractCatalogCarouselBinding extends ViewDataBinding {
    public final LinearLayout catalogContainer;
    public final ViewPager pager;
    public final TabLayout tabs;
    public final RecyclerView hotSellersList;
    public final NestedScrollView scrollView;
    public final LinearLayout productsHeading;
    public final RecyclerView productsList;
    public final RecyclerView subCategoriesList;

    protected java.lang.Boolean loading;
    protected ContextHolder category;
    protected CategoryDetail catalog;

    protected AbstractCatalogCarouselBinding(DataBindingComponent _bindingComponent, android.view.View _root
            , LinearLayout catalogContainer
            , ViewPager pager
            , TabLayout tabs
            , RecyclerView hotSellersList
            , NestedScrollView scrollView
            , LinearLayout productsHeading
            , RecyclerView productsList
            , RecyclerView subCategoriesList
    ) {
        // The last argument reserves one observed-field slot, which the subclass uses to watch the
        // catalog for property changes.
        super(_bindingComponent, _root, 1);
        this.catalogContainer = catalogContainer;
        this.pager = pager;
        this.tabs = tabs;
        this.hotSellersList = hotSellersList;
        this.scrollView = scrollView;
        this.productsHeading = productsHeading;
        this.productsList = productsList;
        this.subCategoriesList = subCategoriesList;
    }
    public abstract void setCategory(ContextHolder category);

    public abstract void setCatalog(CategoryDetail catalog);

    public abstract void setLoading(java.lang.Boolean loading);

    /**
     * Returns the last catalog passed to setCatalog, or null before the first call.
     */
    public final CategoryDetail getCatalog() {
        return catalog;
    }
}
