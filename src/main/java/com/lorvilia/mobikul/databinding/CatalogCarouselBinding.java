/*
 * Binds a category page. It maps the layout's views once and tracks which of its variables changed
 * in a bit mask. On each rebind it shows or hides the banner pager, tabs, hot sellers, product
 * heading and sub-category sections according to the sizes of the catalog's lists. Each setter
 * records a dirty bit and asks for a rebind, and executeBindings takes and clears the mask under
 * the lock, then touches only the views whose inputs changed. The explore button routes clicks to
 * onClick, which opens the catalog screen for the current category through the context holder.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ScreenHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model.catalog.CategoryDetail;
import com.lorvilia.mobikul.model2.BannerImage;
import com.lorvilia.mobikul.model2.Category;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ContextHolder;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class CatalogCarouselBinding extends AbstractCatalogCarouselBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 11 to 15 of the bindings array, for views located by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private final ProgressBar progressBar;
    private final RelativeLayout productsContainer;
    private final RelativeLayout hotSellersContainer;
    private final RelativeLayout productsHeadingContainer;
    private final Button exploreButton;
    private final LinearLayoutCompat subCategoriesContainer;
    private final TextView exploreLabel;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Dirty mask: bit 1 is the catalog, bit 2 the category, bit 4 loading and bit 8 a full
     * refresh. It starts with every bit set, and the constructor's invalidateAll replaces that
     * with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.carousel_heading, 11);
        sViewsWithIds.put(R.id.hot_sellers_carousel_rv, 12);
        sViewsWithIds.put(R.id.products_carousel_heading, 13);
        sViewsWithIds.put(R.id.products_carousel_rv, 14);
        sViewsWithIds.put(R.id.sub_categories_rv, 15);
    }

    public CatalogCarouselBinding(DataBindingComponent bindingComponent, android.view.View view) {
        // mapBindings collects 16 views into the array that the private constructor unpacks by
        // index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private CatalogCarouselBinding(DataBindingComponent e,
                                  android.view.View view,
                                  Object[] bindings) {
        super(e, view,
                (LinearLayout) bindings[11],
                (ViewPager) bindings[3],
                (TabLayout) bindings[4],
                (RecyclerView) bindings[12],
                (NestedScrollView) bindings[1],
                (LinearLayout) bindings[13],
                (RecyclerView) bindings[14],
                (RecyclerView) bindings[15]);
        // Views in slots 0 to 10 have their tags cleared here; the id-mapped views in slots 11 to
        // 15 are left untouched.
        this.pager.setTag(null);
        this.tabs.setTag(null);
        this.scrollView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.productsContainer = (RelativeLayout) bindings[2];
        this.productsContainer.setTag(null);
        this.hotSellersContainer = (RelativeLayout) bindings[5];
        this.hotSellersContainer.setTag(null);
        this.productsHeadingContainer = (RelativeLayout) bindings[6];
        this.productsHeadingContainer.setTag(null);
        this.exploreButton = (Button) bindings[7];
        this.exploreButton.setTag(null);
        this.subCategoriesContainer = (LinearLayoutCompat) bindings[8];
        this.subCategoriesContainer.setTag(null);
        this.exploreLabel = (TextView) bindings[9];
        this.exploreLabel.setTag(null);
        setRootTag(view);
        // A single listener with id 1 serves the explore button and forwards each click to
        // onClick.
        this.clickListener = new ClickListener(this, 1);
        // Forces the first executeBindings to refresh every view before any setter runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because executeBindings tests it in each of its masks (0x8,
            // 0x9 and 0xc), so every section is recomputed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero mask means a setter or an invalidation has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCategory(ContextHolder category) {
        this.category = category;
        synchronized (this) {
            // No branch of executeBindings tests bit 2. The category is read only when onClick
            // fires, so setting it changes no view.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 4 reruns only the progress-bar branch (mask 0xc).
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setCatalog(CategoryDetail catalog) {
        // Slot 0 observes the catalog, so its property changes come back through onFieldChange() with
        // localFieldId 0.
        updateRegistration(0, catalog);
        this.catalog = catalog;
        synchronized (this) {
            // Bit 1 reruns the catalog branch (mask 0x9), which drives section visibility and the
            // explore label.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0, the catalog, is registered, so any other slot is ignored.
                return onFieldChangeFlag(fieldId);
        }
        return false;
    }
    private boolean onFieldChangeFlag(int fieldId) {
        // Field id 0 sets the catalog bit just as setCatalog does; other ids return false and
        // trigger nothing.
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
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        CategoryDetail catalog = this.catalog;
        int subCategoriesContainerVisibleListModelSubCategoriesSizeView8View0 = 0;
        // The banner pager takes two thirds of the screen width
        int productsContainerLayoutParamsWidthViewHelperGetScreenWidthInt0x2x0 = (dirtyFlags & 0x8) != 0 ? ScreenHelper.getScreenWidth() * 2 / 3 : 0;
        int progressBarVisibleloadingView8View0;
        if ((dirtyFlags & 0xc) != 0) {
            // safeUnbox turns a null loading flag into false, so the progress bar stays hidden
            // until loading is set to true.
            boolean loadingBoolean = safeUnbox(loading);
            if ((dirtyFlags & 0xc) != 0) {
                if (loadingBoolean) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            progressBarVisibleloadingView8View0 = (loadingBoolean) ? View.VISIBLE : View.GONE;
        } else {
            progressBarVisibleloadingView8View0 = 0;
        }

        java.lang.String categoryNameExploreLabelAndroidStringXExploreXCategoryName;
        int scrollViewVisibleint0x0x0;
        int hotSellersContainerVisibleListModelHotSellerSizeView8View0;
        int productsHeadingContainerVisible0x0int0View8View0;
        int tabsVisibleListModelSliderImageSize0x1View8View0;
        int productsContainerVisible0x0int0View8View0;
        if ((dirtyFlags & 0x9) != 0) {
            ArrayList<ProductItem> hotSellers = null;
            ArrayList<ProductItem> productList = null;
            java.lang.String categoryName = null;
            ArrayList<BannerImage> bannerImages = null;
            ArrayList<Category> subCategories = null;
            // With a null catalog every list stays null, and every size below becomes 0.
            if (catalog != null) {
                hotSellers = catalog.hotSeller;
                productList = catalog.productList;
                categoryName = catalog.categoryName;
                bannerImages = catalog.bannerImage;
                subCategories = catalog.categories;
            }
            // A null catalog hides the whole scroll view. The remaining sections are still
            // computed, from sizes of zero.
            boolean catalogIsNull = catalog == null;
            if ((dirtyFlags & 0x9) != 0) {
                if (catalogIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            int hotSellersSize = hotSellers != null ? hotSellers.size() : 0;
            int productListSize = productList != null ? productList.size() : 0;
            // The label is recomputed on every catalog change by formatting the explore_x string
            // with the category name.
            categoryNameExploreLabelAndroidStringXExploreXCategoryName = exploreLabel.getResources().getString(R.string.explore_x, categoryName);
            scrollViewVisibleint0x0x0 = catalogIsNull ? View.GONE : View.VISIBLE;
            int bannerImagesSize = bannerImages != null ? bannerImages.size() : 0;
            int subCategoriesSize = subCategories != null ? subCategories.size() : 0;
            boolean hasHotSellers = hotSellersSize > 0;
            boolean hasProducts = productListSize > 0;
            // Tabs need more than one banner, while the banner container needs at least one. With
            // a single banner the pager shows but the tabs are hidden; with three banners both
            // show.
            boolean hasMultipleBanners = bannerImagesSize > 1;
            boolean hasBanners = bannerImagesSize > 0;
            boolean hasSubCategories = subCategoriesSize > 0;
            if ((dirtyFlags & 0x9) != 0) {
                if (hasHotSellers) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9) != 0) {
                if (hasProducts) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9) != 0) {
                if (hasMultipleBanners) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9) != 0) {
                if (hasBanners) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9) != 0) {
                if (hasSubCategories) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            hotSellersContainerVisibleListModelHotSellerSizeView8View0 = hasHotSellers ? View.VISIBLE : View.GONE;
            productsHeadingContainerVisible0x0int0View8View0 = hasProducts ? View.VISIBLE : View.GONE;
            tabsVisibleListModelSliderImageSize0x1View8View0 = hasMultipleBanners ? View.VISIBLE : View.GONE;
            productsContainerVisible0x0int0View8View0 = hasBanners ? View.VISIBLE : View.GONE;
            // Sub-categories are only ever hidden here. When the list is non-empty, the value
            // keeps its initial 0, which equals View.VISIBLE.
            if (!hasSubCategories) {
                subCategoriesContainerVisibleListModelSubCategoriesSizeView8View0 = View.GONE;
            }
        } else {
            // These values belong to an untouched catalog branch and are not applied, because the
            // setVisibility block below uses the same mask.
            categoryNameExploreLabelAndroidStringXExploreXCategoryName = null;
            scrollViewVisibleint0x0x0 = 0;
            productsContainerVisible0x0int0View8View0 = 0;
            hotSellersContainerVisibleListModelHotSellerSizeView8View0 = 0;
            productsHeadingContainerVisible0x0int0View8View0 = 0;
            tabsVisibleListModelSliderImageSize0x1View8View0 = 0;
        }

        if ((dirtyFlags & 0x8) != 0) {
            // The pager width and the explore button's listener are applied only on a full
            // refresh, so later setter calls leave both in place. With a 1080-pixel screen the
            // width is 1080 * 2 / 3 = 720, and integer division drops any remainder.
            ViewHelper.setLayoutWidth(this.pager, productsContainerLayoutParamsWidthViewHelperGetScreenWidthInt0x2x0);
            exploreButton.setOnClickListener(clickListener);
        }
        // Visibility and the label are written only when a catalog change or a full refresh is
        // pending.
        if ((dirtyFlags & 0x9) != 0) {
            tabs.setVisibility(tabsVisibleListModelSliderImageSize0x1View8View0);
            scrollView.setVisibility(scrollViewVisibleint0x0x0);
            productsContainer.setVisibility(productsContainerVisible0x0int0View8View0);
            hotSellersContainer.setVisibility(hotSellersContainerVisibleListModelHotSellerSizeView8View0);
            productsHeadingContainer.setVisibility(productsHeadingContainerVisible0x0int0View8View0);
            subCategoriesContainer.setVisibility(subCategoriesContainerVisibleListModelSubCategoriesSizeView8View0);
            TextViewBindingAdapter.setText(exploreLabel, categoryNameExploreLabelAndroidStringXExploreXCategoryName);
        }
        // A loading change alone rewrites only the progress bar.
        if ((dirtyFlags & 0xc) != 0) {
            progressBar.setVisibility(progressBarVisibleloadingView8View0);
        }
    }

    @Override
    public final void onClick(int id, android.view.View view) {
        final ContextHolder category = this.category;
        final CategoryDetail catalog = this.catalog;
        // Clicks that arrive before both the context holder and the catalog are set do nothing.
        if((category != null ? true : false) && (catalog != null ? true : false)) {
            java.lang.String name = catalog.categoryName;
            java.lang.String id1 = catalog.categoryId;
            // The new screen is started from the holder's context and receives the type "category"
            // with this catalog's name and id. The id passed to onClick is not consulted.
            Intent intent = new Intent(category.context, CatalogActivity.class);
            intent.putExtra("catalogType", "category");
            intent.putExtra("catalogTitle", name);
            intent.putExtra("catalogId", id1);
            category.context.startActivity(intent);
        }
    }
}
