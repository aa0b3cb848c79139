/*
 * Holds the views of the account dashboard screen: a coordinator layout with an app bar whose
 * collapsing toolbar carries a banner image, title and subtitle texts and three icons, then a tab
 * strip above a pager. The generated subclass passes every view into the constructor once, and
 * each stays in a public final field. The presenter, sign-in flag and loader flag are protected
 * and written by the subclass through the three abstract setters, which is how the layout's
 * expressions get new values; until a setter runs, its field is null.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.presenters.StoragePermissionHelper;

/**
 * Base of the account dashboard layout: the collapsing header with the customer's images and texts,
 * the tabs and their pager, and the presenter, sign-in state and loader the layout binds.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    public final ImageView bannerImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppCompatTextView headerSubtitle;
    public final AppCompatTextView headerTitle;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconOne;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    protected StoragePermissionHelper presenter;
    protected Boolean loggedIn;
    protected Boolean showLoader;

    protected DataBindingBase(DataBindingComponent bindingComponent, View root, CoordinatorLayout coordinatorLayout,
            AppBarLayout appBarLayout, ImageView bannerImage, CollapsingToolbarLayout collapsingToolbar,
            AppCompatTextView headerSubtitle, AppCompatTextView headerTitle, AppCompatImageView iconFour,
            AppCompatImageView iconTwo, AppCompatImageView iconOne, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
        // The count of observed local fields is zero, so this base registers no observable
        // objects; updates come through the setters.
        super(bindingComponent, root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.bannerImage = bannerImage;
        this.collapsingToolbar = collapsingToolbar;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.iconFour = iconFour;
        this.iconTwo = iconTwo;
        this.iconOne = iconOne;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setPresenter(StoragePermissionHelper presenter);

    /**
     * Takes a boxed Boolean, so null is a possible value besides true and false.
     */
    public abstract void setLoggedIn(Boolean loggedIn);

    public abstract void setShowLoader(Boolean showLoader);
}
