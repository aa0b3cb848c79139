/*
 * Binds a drawer screen's views to a store configuration, a visibility flag and a presenter, and
 * hides each home section whose list is empty. Each setter stores its value, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The store configuration is also registered
 * as an observable, so its property changes return through onFieldChange and mark it dirty again.
 * A tap on the action text reaches onClick, which closes the drawers through the presenter.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.model2.BannerImage;
import com.lorvilia.mobikul.model2.Carousel;
import com.lorvilia.mobikul.model2.FeaturedCategory;
import com.lorvilia.mobikul.model2.StoreConfig;
import com.lorvilia.mobikul.presenters.HomePresenter;

import java.util.ArrayList;

public final class MainDrawerBindingImpl extends MainDrawerBinding implements ClickListener.ClickHandler  {

    /**
     * There are no included layouts, so mapBindings resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 15 of the bindings array. Slots 0 to 6 hold the views that carry
     * binding expressions, and those are found by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.main_scroller, 9);
        sViewsWithIds.put(R.id.recently_viewed_products, 10);
        sViewsWithIds.put(R.id.recently_viewed_products_image, 11);
        sViewsWithIds.put(R.id.recently_viewed_products_heading, 12);
        sViewsWithIds.put(R.id.recently_viewed_products__rv, 13);
        sViewsWithIds.put(R.id.nav_drawer_start, 14);
        sViewsWithIds.put(R.id.nav_drawer_start_frame, 15);
    }
    
    /**
     * Bit 0x1 marks the store configuration, 0x2 the presenter and 0x8 a full refresh. 0x8
     * together with 0x4 gates the loading bar. Higher bits only record which branch a visibility
     * test took. Accessed under this object's lock.
     */
    private long dirtyFlags;

    private final AppCompatTextView actionText;
    private final View.OnClickListener clickListener;
    private final ProgressBar loadingBar;
    private final AppCompatTextView emptyText;
    public MainDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the total number of slots (0 to 15), one for each view that has either a binding
        // or an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * These slot indices must match the ones assigned during mapping; a wrong index fails with a
     * ClassCastException during construction.
     */
    private MainDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[9]
            , (NavigationView) bindings[14]
            , (FrameLayout) bindings[15]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[13]
            , (SwipeRefreshLayout) bindings[8]
            , (Toolbar) bindings[7]
            );
        // Overwritten with 0x8 moments later, when invalidateAll runs at the end of this
        // constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        // Clearing the tags removes the markers mapBindings used to find these views, which leaves
        // the tags free for app code.
        this.recentlyViewedContainer.setTag(null);
        this.drawerLayout.setTag(null);
        this.recentlyViewedList.setTag(null);
        this.emptyText = (AppCompatTextView) bindings[3];
        this.emptyText.setTag(null);
        this.actionText = (AppCompatTextView) bindings[5];
        this.actionText.setTag(null);
        this.loadingBar = (ProgressBar) bindings[6];
        this.loadingBar.setTag(null);
        this.productsList.setTag(null);
        // Tags the root so the binding can later be retrieved from the view.
        setRootTag(root);
        // Source id 1 is passed back to onClick; there is only one clickable source here, so
        // onClick does not check the id.
        this.clickListener = new ClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings, which attaches the
        // click listener and computes every visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means that a setter running during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.visible;
        StoreConfig product = this.product;
        int bannerImagesVisibility = 0;
        int loadingVisibility = 0;
        int featuredCategoriesVisibility = 0;
        int carouselVisibility = 0;

        // Mask 0xc matches when bit 0x4 is set or a full refresh is due.
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns null into false, so an unset flag hides the loading bar.
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0xcL) != 0) {
                if (visibleValue) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            loadingVisibility = (visibleValue) ? View.VISIBLE : View.GONE;
        }
        // Mask 0x9 matches when the store configuration changed or a full refresh is due. A null
        // configuration leaves all three lists null, which gives sizes of 0 and hides every
        // section.
        if ((dirtyFlags & 0x9L) != 0) {
            ArrayList<FeaturedCategory> productFeaturedCategories = null;
            ArrayList<Carousel> productCarousel = null;
            ArrayList<BannerImage> productBannerImages = null;
            if (product != null) {
                productFeaturedCategories = product.featuredCategories;
                productCarousel = product.carousel;
                productBannerImages = product.bannerImages;
            }
            int featuredCategoriesSize = productFeaturedCategories != null ? productFeaturedCategories.size() : 0;
            int carouselSize = productCarousel != null ? productCarousel.size() : 0;
            int bannerImagesSize = productBannerImages != null ? productBannerImages.size() : 0;
            // each section is only shown when it has entries
            boolean hasFeaturedCategories = featuredCategoriesSize > 0;
            boolean hasCarousel = carouselSize > 0;
            boolean hasBannerImages = bannerImagesSize > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasFeaturedCategories) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasCarousel) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasBannerImages) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: a configuration with 3 carousel entries, no featured categories and a null
            // banner list gives carousel VISIBLE, featured categories GONE and banners GONE.
            featuredCategoriesVisibility = (hasFeaturedCategories) ? View.VISIBLE : View.GONE;
            carouselVisibility = (hasCarousel) ? View.VISIBLE : View.GONE;
            bannerImagesVisibility = (hasBannerImages) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The carousel controls the recently viewed container, featured categories control the
            // recently viewed list, and banner images control both the empty text and the products
            // list.
            this.recentlyViewedContainer.setVisibility(carouselVisibility);
            this.recentlyViewedList.setVisibility(featuredCategoriesVisibility);
            this.emptyText.setVisibility(bannerImagesVisibility);
            this.productsList.setVisibility(bannerImagesVisibility);
        }
        // Runs only on a full refresh. setProduct and setCart never set 0x8, so the listener is
        // attached once and then kept.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionText.setOnClickListener(clickListener);
        }
        // The loading bar is VISIBLE when the flag is true and GONE otherwise.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingBar.setVisibility(loadingVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is waiting for executeBindings, including right after
        // construction.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them. This drops the branch bits but keeps
            // one bit that falls inside every mask used for view updates (0x9, 0x8 and 0xc).
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the store configuration registered in setProduct; any other id is
        // ignored and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onProductChanged(fieldId);
        }
        return false;
    }
    private boolean onProductChanged(int fieldId) {
        // Field id 0 means all properties changed. Changes reported under any other property id
        // return false and do not mark the binding dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setProduct(@Nullable StoreConfig Product) {
        // Registers the new object in local slot 0 and drops the previous registration, so only
        // the current configuration's changes reach onFieldChange.
        updateRegistration(0, Product);
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 3 changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }
    @Override
    public final void setCart(@Nullable HomePresenter Cart) {
        // Only onClick reads the presenter, and it reads the field at click time, so a new
        // presenter takes effect without any rebinding.
        this.cart = Cart;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId , View view) {
        // Reads the field into a local once so the null check and the call see the same object;
        // with no presenter the click does nothing.
        HomePresenter cart = this.cart;
        if (cart != null) {
            cart.activity.getBinding().drawerLayout.closeDrawers();
        }
    }
}
