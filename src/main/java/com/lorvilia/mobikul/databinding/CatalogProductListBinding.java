/*
 * Binds the catalog product list layout to five values: filter, darkMode, settings, loggedIn and
 * guestMode. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the object lock and updates only the
 * views whose bits are set. The filter controls whether recyclerView shows and whether a banner is
 * loaded into sortIcon, while darkMode, guestMode and loggedIn show or hide filterIcon,
 * viewModeIcon and progressBar. Clicks arrive through three ClickListener ids at onCallbackClick,
 * which reads settings to open the sort sheet or filter dialog, or to switch the secondary list
 * between grid and list.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.fragments.FilterOptionsDialog;
import com.lorvilia.mobikul.fragments.SortBottomSheet;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.presenters.CatalogListContext;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ToastHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;
import com.lorvilia.mobikul.model.catalog.ProductListResponse;

import java.util.ArrayList;

public final class CatalogProductListBinding extends CoordinatorContentBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings fills the bindings array only from this layout's own
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its index in the array mapBindings returns; indexes 0 to 8 are not
     * listed here and are filled from the layout's binding tags instead.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.catalog_product_list_layout, 9);
        viewIds.put(R.id.app_bar_layout, 10);
        viewIds.put(R.id.products_options_layout, 11);
        viewIds.put(R.id.sort_tv, 12);
        viewIds.put(R.id.filter_tv, 13);
        viewIds.put(R.id.product_list_container, 14);
        viewIds.put(R.id.products_rv, 15);
        viewIds.put(R.id.toolbar, 16);
    }

    private final RelativeLayout sortLayout;

    private final RelativeLayout sortContainer;

    private final RelativeLayout filterContainer;

    private final AppCompatImageView filterIcon;

    private final AppCompatImageView viewModeIcon;

    private final AppCompatImageView sortIcon;

    private final ProgressBar progressBar;

    /**
     * Bit meanings: 1 filter, 2 darkMode, 4 settings, 8 loggedIn, 16 guestMode, 32 full rebind;
     * the starting value of -1 is replaced by 32 when the constructor calls invalidateAll().
     */
    private long dirtyFlags = -1;

    /**
     * Built with id 1; onCallbackClick routes that id to the sort branch.
     */
    private final View.OnClickListener sortClickListener;

    private final View.OnClickListener filterClickListener;

    private final View.OnClickListener viewModeClickListener;

    public CatalogProductListBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 17 slots because the highest index used, in viewIds or in the casts
        // below, is 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }

    private CatalogProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes its shared views by index, so each index here must match the
        // one mapped in viewIds, and slots 6 and 7 must match the layout's tags.
        super(bindingComponent, root, (AppBarLayout) bindings[10], (CoordinatorLayout) bindings[9], (RecyclerView) bindings[7], (AppCompatTextView) bindings[13], (RelativeLayout) bindings[14], (LinearLayoutCompat) bindings[11], (RecyclerView) bindings[15], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[6], (Toolbar) bindings[16]);
        // Clears the binding tag this view carried in the layout, so the tag is not left on the
        // view for other code to read.
        recyclerView.setTag(null);
        sortLayout = (RelativeLayout) bindings[0];
        sortLayout.setTag(null);
        sortIcon = (AppCompatImageView) bindings[1];
        sortIcon.setTag(null);
        sortContainer = (RelativeLayout) bindings[2];
        sortContainer.setTag(null);
        filterIcon = (AppCompatImageView) bindings[3];
        filterIcon.setTag(null);
        filterContainer = (RelativeLayout) bindings[4];
        filterContainer.setTag(null);
        viewModeIcon = (AppCompatImageView) bindings[5];
        viewModeIcon.setTag(null);
        progressBar = (ProgressBar) bindings[8];
        progressBar.setTag(null);
        countText.setTag(null);
        // Links the root view to this binding so the binding can later be found from its root.
        setRootTag(root);
        // The ids 2, 3 and 1 passed here select the filter, view-mode and sort branches of
        // onCallbackClick.
        filterClickListener = new ClickListener(this, 2);
        viewModeClickListener = new ClickListener(this, 3);
        sortClickListener = new ClickListener(this, 1);
        // Sets only bit 32, so the first executeBindings pass applies every view update and the
        // one-time listener setup.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, because bit 32 alone is enough: every mask tested in
            // executeBindings (33, 34, 40, 48, 32) includes 32.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also true before the constructor has run invalidateAll(), since -1 is nonzero.
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns true only for fieldId 0, which sets the filter bit so the next pass rebinds
     * filter-driven views; any other id returns false and leaves the flags unchanged.
     */
    private boolean markDirtyFor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirtyFor(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setDarkMode(Boolean darkMode) {
        // darkMode only drives filterIcon's visibility through bit 2.
        this.darkMode = darkMode;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setSettings(CatalogListContext settings) {
        // Bit 4 is set here, but no view update in executeBindings tests it; settings is read when
        // a click reaches onCallbackClick.
        this.settings = settings;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setFilter(ProductListResponse filter) {
        // Registering before storing routes the filter's change notifications to onFieldChange() with local id
        // 0.
        updateRegistration(0, filter);
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setGuestMode(Boolean guestMode) {
        this.guestMode = guestMode;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of having them cleared here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean darkMode = this.darkMode;
        int darkModeViewVISIBLEViewGONE = 0;
        Boolean loggedIn = this.loggedIn;
        int loggedInViewVISIBLEViewGONE = 0;
        ProductListResponse filter = this.filter;
        ArrayList<String> filterSubCategories = null;
        String filterStrBanner = null;
        String filterBannerColor = null;
        boolean filterStrBannerNotNull = false;
        int recyclerViewVisibility = 0;
        Boolean guestMode = this.guestMode;
        int guestModeViewVISIBLEViewGONE = 0;

        // Mask 34 is bits 2 and 32, covering a darkMode change or a full rebind. safeUnbox turns
        // null into false, so a null darkMode hides filterIcon.
        if ((dirtyFlags & 34) != 0) {
            boolean darkModeUnboxed = ViewDataBinding.safeUnbox(darkMode);
            if ((dirtyFlags & 34) != 0) {
                if (darkModeUnboxed) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            darkModeViewVISIBLEViewGONE = darkModeUnboxed ? View.VISIBLE : View.GONE;
        }
        // Mask 40 is bits 8 and 32; for example, loggedIn set to true shows progressBar and null
        // hides it.
        if ((dirtyFlags & 40) != 0) {
            boolean loggedInUnboxed = ViewDataBinding.safeUnbox(loggedIn);
            if ((dirtyFlags & 40) != 0) {
                if (loggedInUnboxed) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            loggedInViewVISIBLEViewGONE = loggedInUnboxed ? View.VISIBLE : View.GONE;
        }
        // Mask 33 is bits 1 and 32. A null filter leaves the sub-category list and the banner
        // null, which hides recyclerView and the banner.
        if ((dirtyFlags & 33) != 0) {
            if (filter != null) {
                filterSubCategories = filter.criteriaData;
                filterBannerColor = filter.dominantColor;
                filterStrBanner = filter.bannerImage;
            }

            // A null or empty criteriaData list both give size 0, and size 0 hides recyclerView.
            int filterSubCategoriesSize = filterSubCategories != null ? filterSubCategories.size() : 0;
            filterStrBannerNotNull = filterStrBanner != null;

            if ((dirtyFlags & 33) != 0) {
                if (filterStrBannerNotNull) {
                    // Bit 131072 is read again below as the condition for checking whether the
                    // banner string is empty.
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }

            boolean filterSubCategoriesEmpty = filterSubCategoriesSize == 0;
            if ((dirtyFlags & 33) != 0) {
                if (filterSubCategoriesEmpty) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            recyclerViewVisibility = filterSubCategoriesEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 48 is bits 16 and 32, covering a guestMode change or a full rebind.
        if ((dirtyFlags & 48) != 0) {
            boolean guestModeUnboxed = ViewDataBinding.safeUnbox(guestMode);
            if ((dirtyFlags & 48) != 0) {
                if (guestModeUnboxed) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            guestModeViewVISIBLEViewGONE = guestModeUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 32) != 0) {
            if (LocaleHelper.getViewMode(mRoot.getContext()) == 1) {
                dirtyFlags |= 2048;
                dirtyFlags |= 32768;
            } else {
                dirtyFlags |= 1024;
                dirtyFlags |= 16384;
            }
        }

        // True only when the banner is non-null in this pass and has at least one character; for
        // example, an empty banner string gives false.
        boolean filterStrBannerNotEmpty = (dirtyFlags & 131072) != 0 && (filterStrBanner != null ? !filterStrBanner.isEmpty() : true);
        if ((dirtyFlags & 33) != 0) {
            // Forces false for a null banner. The else branch below gives false when neither the
            // filter bit nor the full-rebind bit is set, and in that case no filter-driven view is
            // touched.
            if (!filterStrBannerNotNull) {
                filterStrBannerNotEmpty = false;
            }
            if ((dirtyFlags & 33) != 0) {
                if (filterStrBannerNotEmpty) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
        } else {
            filterStrBannerNotEmpty = false;
        }

        // The banner shows only when it is non-empty (bit 2097152) and filter.showBanner is
        // nonzero. For example, a non-empty banner with showBanner 0 gives GONE, and a null filter
        // counts as 0.
        boolean bannerShown = (dirtyFlags & 2097152) != 0 && (filter != null ? filter.showBanner : 0) != 0;
        int sortIconVisibility = 0;
        if ((dirtyFlags & 33) != 0) {
            if (!filterStrBannerNotEmpty) {
                bannerShown = false;
            }
            if ((dirtyFlags & 33) != 0) {
                if (bannerShown) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            sortIconVisibility = bannerShown ? View.VISIBLE : View.GONE;
        }

        // recyclerView, the banner visibility and the image load are all driven by filter, so they
        // are all refreshed together on the same mask.
        if ((dirtyFlags & 33) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            sortIcon.setVisibility(sortIconVisibility);
            ViewHelper.loadImage(sortIcon, filterStrBanner, filterBannerColor);
        }
        if ((dirtyFlags & 32) != 0) {
            // Sets the banner height to two-thirds of the screen width. Multiplying before
            // dividing keeps precision: a width of 1001 gives 2002 / 3 = 667, whereas dividing
            // first would give 333 * 2 = 666.
            ViewHelper.setLayoutHeight(sortIcon, ViewHelper2.getScreenWidth() * 2 / 3);
            sortContainer.setOnClickListener(sortClickListener);
            filterContainer.setOnClickListener(filterClickListener);
            // A stored view mode of 1 means list and any other value means grid; this matches what
            // the view-mode click stores (1 for list, 2 for grid).
            TextViewBindingAdapter.setDrawableStart(this.countText, getDrawableFromResource(this.countText, LocaleHelper.getViewMode(mRoot.getContext()) == 1 ? R.drawable.ic_list_view_wrapper :
                    R.drawable.ic_grid_view_wrapper));
            countText.setOnClickListener(viewModeClickListener);
            TextViewBindingAdapter.setText(countText, LocaleHelper.getViewMode(mRoot.getContext()) == 1 ? this.countText.getResources().getString(R.string.list) :
                    this.countText.getResources().getString(R.string.grid));
        }
        if ((dirtyFlags & 34) != 0) {
            filterIcon.setVisibility(darkModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 48) != 0) {
            viewModeIcon.setVisibility(guestModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 40) != 0) {
            progressBar.setVisibility(loggedInViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is the id given to each ClickListener in the constructor. When settings is null,
     * every branch does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // localize variables for thread safety
                // settings
                CatalogListContext settings1 = settings;
                // settings != null
                boolean settingsJavaLangObjectNull = settings1 != null;

                if (settingsJavaLangObjectNull) {
                    // Opens the sort sheet only when the current filter has sorting options;
                    // otherwise it shows a long toast saying none are available.
                    if (!settings1.mContext.getContentViewBinding().getFilter().getSortingData().isEmpty()) {
                        SortBottomSheet sortByBottomSheet = new SortBottomSheet();
                        sortByBottomSheet.show(settings1.mContext.getSupportFragmentManager(), sortByBottomSheet.getTag());
                    } else {
                        ToastHelper.Companion.show(settings1.mContext, settings1.mContext.getString(R.string.sort_options_not_available), Toast.LENGTH_LONG);
                    }
                }
                break;
            case 2:
                // localize variables for thread safety
                // settings
                CatalogListContext settings2 = settings;
                // settings != null
                boolean settingsJavaLangObjectNull1 = settings2 != null;

                if (settingsJavaLangObjectNull1) {
                    // Opens the filter dialog when a category id is set or the filter has layered
                    // data; only when both are empty does it show the not-available toast.
                    if (settings2.mContext.categoryId.length() > 0 || !settings2.mContext.getContentViewBinding().getFilter().getLayeredData().isEmpty()) {
                        FilterOptionsDialog filterByDialog = new FilterOptionsDialog();
                        filterByDialog.show(settings2.mContext.getSupportFragmentManager(), filterByDialog.getTag());
                    } else {
                        ToastHelper.Companion.show(settings2.mContext, settings2.mContext.getString(R.string.filter_options_not_available), Toast.LENGTH_LONG);
                    }
                }
                break;
            case 3:
                // localize variables for thread safety
                // settings
                CatalogListContext settings3 = settings;
                // settings != null
                boolean settingsJavaLangObjectNull2 = settings3 != null;

                if (settingsJavaLangObjectNull2) {
                    // The view type of the adapter's first item tells which layout is current:
                    // type 1 switches to a 2-column grid and stores mode 2, and any other type
                    // switches to a vertical list and stores mode 1.
                    RecyclerView.Adapter adapter = settings3.mContext.getContentViewBinding().secondaryRecycler.getAdapter();
                    int type = adapter.getItemViewType(0);
                    if (type == 1) {
                        settings3.mContext.getContentViewBinding().secondaryRecycler.setLayoutManager(new GridLayoutManager(settings3.mContext, 2));
                        // The click arrives from countText through viewModeClickListener, so the
                        // clicked view is the label whose icon and text are updated here.
                        AppCompatTextView appCompatTextView = (AppCompatTextView) view;
                        appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(settings3.mContext, R.drawable.ic_grid_view_wrapper), null, null, null);
                        appCompatTextView.setText(settings3.mContext.getResources().getString(R.string.grid));
                        LocaleHelper.Companion.setViewMode(settings3.mContext, 2);
                    } else {
                        settings3.mContext.getContentViewBinding().secondaryRecycler.setLayoutManager(new LinearLayoutManager(settings3.mContext));
                        AppCompatTextView appCompatTextView = (AppCompatTextView) view;
                        appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(settings3.mContext, R.drawable.ic_list_view_wrapper), null, null, null);
                        appCompatTextView.setText(settings3.mContext.getResources().getString(R.string.list));
                        LocaleHelper.Companion.setViewMode(settings3.mContext, 1);
                    }
                }
                break;
            default:
                break;
        }
    }
}
