/*
 * Declares a screen binding built on a CoordinatorLayout. It holds ten views, among them an app
 * bar, a toolbar, two RecyclerViews and several text views, and five variables kept in protected
 * fields. Every setter is abstract, so values reach the views only through a concrete subclass.
 * The base reserves one observed-field slot with ViewDataBinding.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorContentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The catalog list context has a setter but no getter here, so only subclass code reads it.
     */
    protected com.lorvilia.mobikul.presenters.CatalogListContext settings;
    /**
     * Stored by the subclass in setFilter() and returned as-is by getFilter().
     */
    protected com.lorvilia.mobikul.model.catalog.ProductListResponse filter;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionsLayout;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Each view is stored in the public field of the same role, and subclasses must pass the views
     * from their mapped array in exactly this parameter order.
     */
    protected CoordinatorContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, com.google.android.material.appbar.AppBarLayout appBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.RelativeLayout contentLayout
        , androidx.appcompat.widget.LinearLayoutCompat actionsLayout
        , RecyclerView secondaryRecycler
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The 1 gives one slot for observable registration, so a subclass can follow changes on
        // one observed object.
        super(bindingComponent, root, 1);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.secondaryRecycler = secondaryRecycler;
        this.emptyText = emptyText;
        this.countText = countText;
        this.toolbar = toolbar;
    }
    public abstract void setSettings(@Nullable com.lorvilia.mobikul.presenters.CatalogListContext settings);
    public abstract void setFilter(@Nullable com.lorvilia.mobikul.model.catalog.ProductListResponse filter);
    /**
     * Returns filter, which stays null until a concrete binding assigns it.
     */
    @Nullable
    public final com.lorvilia.mobikul.model.catalog.ProductListResponse getFilter() {
        return filter;
    }
    public abstract void setLoggedIn(@Nullable Boolean loggedIn);
    @Nullable
    public final Boolean getLoggedIn() {
        // Returns loggedIn, which stays null until a concrete binding assigns it.
        return loggedIn;
    }
    /**
     * darkMode and guestMode have setters but no getters here. Their values are kept in darkMode
     * and guestMode.
     */
    public abstract void setDarkMode(@Nullable Boolean darkMode);
    public abstract void setGuestMode(@Nullable Boolean guestMode);
    /**
     * These are Boolean objects rather than primitives, so each can be true, false or null while
     * unset.
     */
    protected Boolean loggedIn;
    protected Boolean darkMode;
    protected Boolean guestMode;
}
