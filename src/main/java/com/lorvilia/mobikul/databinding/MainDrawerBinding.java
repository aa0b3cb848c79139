/*
 * Exposes the views of a screen built around a navigation drawer: a toolbar, a pull-to-refresh
 * container, scrolling content, several product and recently viewed lists and a navigation panel.
 * It also holds the store configuration, presenter and visibility flag that drive those views. The
 * views arrive once through the constructor and sit in public final fields. The configuration and
 * presenter are assigned through abstract setters that a subclass implements, and only the
 * configuration can be read back.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.lorvilia.mobikul.model2.StoreConfig;
import com.lorvilia.mobikul.presenters.HomePresenter;

/**
 * Subclasses map inflated views onto these fields and decide how product and cart changes reach
 * the views.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout recentlyViewedContainer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RecyclerView recentlyViewedList;

    @NonNull
    public final NestedScrollView mainScroller;

    @NonNull
    public final NavigationView navigationView;

    /**
     * Holds the constructor argument named navDrawerStart; the field and the parameter have
     * different names, so search for both when tracing it.
     */
    @NonNull
    public final FrameLayout navDrawerStartFrame;

    @NonNull
    public final RecyclerView productsList;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout headingContainer;

    @NonNull
    public final ImageView headingImage;

    @NonNull
    public final RecyclerView recentlyViewedRecycler;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Store configuration whose list contents decide which sections a subclass shows; null until
     * setProduct runs.
     */
    @Nullable
    protected StoreConfig product;
    /**
     * Presenter kept for subclasses to use on clicks; null until setCart runs.
     */
    @Nullable
    protected HomePresenter cart;
    /**
     * No setter for this flag is declared here; subclasses read the field directly.
     */
    @Nullable
    protected Boolean visible;

    protected MainDrawerBinding(DataBindingComponent bindingComponent, View root, LinearLayout recentlyViewedContainer, DrawerLayout drawerLayout, RecyclerView recentlyViewedList, NestedScrollView mainScroller, NavigationView navigationView, FrameLayout navDrawerStart, RecyclerView productsList, ConstraintLayout contentLayout, LinearLayout headingContainer, ImageView headingImage, RecyclerView recentlyViewedRecycler, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        // Reserves one observable slot in ViewDataBinding for tracking changes inside a bound
        // object.
        super(bindingComponent, root, 1);
        this.recentlyViewedContainer = recentlyViewedContainer;
        this.drawerLayout = drawerLayout;
        this.recentlyViewedList = recentlyViewedList;
        this.mainScroller = mainScroller;
        this.navigationView = navigationView;
        this.navDrawerStartFrame = navDrawerStart;
        this.productsList = productsList;
        this.contentLayout = contentLayout;
        this.headingContainer = headingContainer;
        this.headingImage = headingImage;
        this.recentlyViewedRecycler = recentlyViewedRecycler;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setProduct(@Nullable StoreConfig product);

    public abstract void setCart(@Nullable HomePresenter cart);

    /**
     * Returns whatever setProduct last stored, or null.
     */
    @Nullable
    public final StoreConfig getProduct() {
        return product;
    }
}
