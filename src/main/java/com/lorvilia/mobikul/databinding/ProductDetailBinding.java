/*
 * Fills a product detail screen from a ProductDetail model and turns taps on it into product
 * actions. Each setter stores its value (model, title, loading flag or presenter), marks a bit in
 * mDirtyFlags1 and requests a rebind. executeBindings later takes and clears those bits,
 * recomputes only the derived texts and visibilities they cover, and writes them to the views.
 * Listener objects built once in the constructor each carry a number, and every tap or long press
 * comes back to handleClick or handleLongClick with that number. Most actions then read the
 * current model back through the presenter's context, change views through it, or start a network
 * request whose result goes to an observer object.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.binding.callback.LongClickListener;
import com.lorvilia.mobikul.fragments.ReviewFragment;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;
import com.lorvilia.mobikul.model.BaseResponse;
import com.lorvilia.mobikul.product.SelectOption;
import com.lorvilia.mobikul.product.ProductDetail;
import com.lorvilia.mobikul.product.ProductImage;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.network.ApiClient;
import com.lorvilia.mobikul.network.ApiDetails;
import com.lorvilia.mobikul.presenters.ProductDetailPresenter;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Retrofit;

/**
 * Binding for the product detail layout. It fills the views from a ProductDetail and routes
 * every bound click and long click to the ProductDetailPresenter held in mHandler. Clicks arrive
 * through the numeric ids given to the ClickListener and LongClickListener instances in the
 * constructor.
 */
public final class ProductDetailBinding extends DashboardBinding
    implements ClickListener.ClickHandler, LongClickListener.LongClickHandler {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slot in the array that
     * mapBindings returns; these slots sit after the ones the constructor reads for bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 63 to 69 are read only in the super constructor call, where they become the scroll
        // view, image pager, sample list, more-information list, pie chart, review list and
        // floating buy card.
        sViewsWithIds.put(R.id.scroll_view, 63);
        sViewsWithIds.put(R.id.product_slider_view_pager, 64);
        sViewsWithIds.put(R.id.downloadable_product_sample_ll, 65);
        sViewsWithIds.put(R.id.more_info_rv, 66);
        sViewsWithIds.put(R.id.review_pie_chart, 67);
        sViewsWithIds.put(R.id.reviews_rv, 68);
        sViewsWithIds.put(R.id.floating_buy_layout, 69);
    }

    /**
     * Dirty bits for the next executeBindings pass: 0x1 model, 0x2 presenter, 0x4 loading flag,
     * 0x8 title, 0x10 a field-34 change on the model, and 0x20 everything. The higher bits are set
     * only on local copies inside executeBindings. The -1 start value is replaced by invalidateAll
     * at the end of the constructor.
     */
    private long mDirtyFlags1 = -1L;
    /**
     * Second word of bits, used only for the branch bits executeBindings records on its local
     * copy, because those outcomes do not fit in one long. No setter writes it; only invalidateAll
     * and executeBindings clear it.
     */
    private long mDirtyFlags2 = -1L;

    /**
     * Views that the superclass does not expose as named fields, held by their binding slot
     * number. Each is final and is set once in the constructor.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayoutCompat mboundView14;
    private final AppCompatTextView mboundView17;
    private final AppCompatTextView mboundView18;
    private final AppCompatTextView mboundView19;
    private final AppCompatTextView mboundView2;
    private final View mboundView22;
    private final View mboundView24;
    private final LinearLayoutCompat mboundView25;
    private final LinearLayoutCompat mboundView26;
    private final RelativeLayout mboundView28;
    private final RelativeLayout mboundView29;
    private final MaterialCardView mboundView3;
    private final RelativeLayout mboundView30;
    private final WebView mboundView31;
    private final AppCompatTextView mboundView34;
    private final View mboundView35;
    private final AppCompatImageView mboundView37;
    private final AppCompatTextView mboundView38;
    private final AppCompatImageView mboundView39;
    private final WebView mboundView45;
    private final AppCompatTextView mboundView5;
    private final AppCompatImageView mboundView50;
    private final AppCompatTextView mboundView51;
    private final AppCompatTextView mboundView52;
    private final AppCompatTextView mboundView53;
    private final AppCompatTextView mboundView54;
    private final AppCompatButton mboundView55;
    private final AppCompatTextView mboundView56;
    private final AppCompatTextView mboundView58;
    private final LinearLayoutCompat mboundView6;
    private final ProgressBar mboundView62;
    /**
     * One listener per tappable action, each holding the number that handleClick or
     * handleLongClick switches on. They carry no model state, so executeBindings attaches them
     * only on a full rebind.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback11;
    private final View.OnLongClickListener mCallback12;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback9;
    private final View.OnLongClickListener mCallback10;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;

    /**
     * Resolves the 70 view slots in the inflated hierarchy and hands the resulting array to the
     * private constructor.
     */
    public ProductDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 70, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The casts must follow the superclass constructor's parameter order. A slot passed in the
        // wrong position fails with a ClassCastException when the types differ, and otherwise
        // binds the wrong view without any error.
        super(bindingComponent, view, (LinearLayoutCompat)os[44],
                (AppCompatTextView)os[43],(LinearLayoutCompat)os[65],
                (AppCompatTextView)os[60],(MaterialCardView)os[69],
                (AppCompatTextView)os[61], (RecyclerView)os[66],
                (LinearLayoutCompat)os[47], (AppCompatTextView)os[46],(ShimmerFrameLayout)os[1],
                (AppCompatTextView)os[16],(AppCompatTextView)os[20],
                (AppCompatTextView)os[21],(LinearLayoutCompat)os[33],
                (LinearLayoutCompat)os[32],(AppCompatTextView)os[9],
                (AppCompatTextView)os[13],(AppCompatTextView)os[12],
                (AppCompatTextView)os[11],(AppCompatTextView)os[10],
                (AppCompatTextView)os[7],(AppCompatTextView)os[15],
                (TabLayout)os[4],(ViewPager)os[64],
                (AppCompatTextView)os[8],(LinearLayoutCompat)os[36],
                (RecyclerView)os[57],(PieChart)os[67],
                (LinearLayoutCompat)os[49],(AppCompatTextView)os[48],
                (RecyclerView)os[68],(NestedScrollView)os[63],
                (AppCompatTextView)os[41],(LinearLayoutCompat)os[40],(AppCompatTextView)os[42],
                (RecyclerView)os[23],(RecyclerView)os[59],
                (LottieAnimationView)os[27]);

        // Clears the tags that marked these views for mapBindings.
        this.description.setTag(null);
        this.descriptionHeading.setTag(null);
        this.floatingAddToCart.setTag(null);
        this.floatingBuyNow.setTag(null);
        this.mboundView0 = (RelativeLayout) os[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (LinearLayoutCompat) os[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (AppCompatTextView) os[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (AppCompatTextView) os[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (AppCompatTextView) os[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (AppCompatTextView) os[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (View) os[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (View) os[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayoutCompat) os[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayoutCompat) os[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (RelativeLayout) os[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (RelativeLayout) os[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (MaterialCardView) os[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (RelativeLayout) os[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (WebView) os[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (AppCompatTextView) os[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (View) os[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (AppCompatImageView) os[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (AppCompatTextView) os[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (AppCompatImageView) os[39];
        this.mboundView39.setTag(null);
        this.mboundView45 = (WebView) os[45];
        this.mboundView45.setTag(null);
        this.mboundView5 = (AppCompatTextView) os[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (AppCompatImageView) os[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (AppCompatTextView) os[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (AppCompatTextView) os[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (AppCompatTextView) os[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (AppCompatTextView) os[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (AppCompatButton) os[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (AppCompatTextView) os[56];
        this.mboundView56.setTag(null);
        this.mboundView58 = (AppCompatTextView) os[58];
        this.mboundView58.setTag(null);
        this.mboundView6 = (LinearLayoutCompat) os[6];
        this.mboundView6.setTag(null);
        this.mboundView62 = (ProgressBar) os[62];
        this.mboundView62.setTag(null);
        this.moreInformation.setTag(null);
        this.moreInformationHeading.setTag(null);
        this.badgeShimmer.setTag(null);
        this.noReviewsLabel.setTag(null);
        this.priceAlert.setTag(null);
        this.stockAlert.setTag(null);
        this.statsContainer.setTag(null);
        this.tierPricesLayout.setTag(null);
        this.discountLabel.setTag(null);
        this.minPriceLabel.setTag(null);
        this.oldPriceLabel.setTag(null);
        this.oldPriceTitle.setTag(null);
        this.priceRangeLabel.setTag(null);
        this.formattedPriceLabel.setTag(null);
        this.ratingLabel.setTag(null);
        this.imageTabs.setTag(null);
        this.specialPriceLabel.setTag(null);
        this.quantityLayout.setTag(null);
        this.topProductsList.setTag(null);
        this.reviews.setTag(null);
        this.reviewsHeading.setTag(null);
        this.addToCart.setTag(null);
        this.buyButtonsLayout.setTag(null);
        this.buyNow.setTag(null);
        this.alertList.setTag(null);
        this.activityList.setTag(null);
        this.wishListAnimation.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(view);
        // Numbers 10 and 12 are long-click listeners and all others are click listeners. The
        // full-rebind block of executeBindings attaches them as follows: 1 mboundView3, 2
        // mboundView17, 3 mboundView18, 4 priceAlert, 5 stockAlert, 6 mboundView26, 7
        // mboundView28, 8 mboundView29, 9 and 10 mboundView37, 11 and 12 mboundView39, 13
        // addToCart, 14 buyNow, 15 to 17 the three section headings, 18 mboundView54, 19
        // mboundView55, and 20 and 21 the floating buttons.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback13 = new ClickListener(this, 13);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback11 = new ClickListener(this, 11);
        this.mCallback12 = new LongClickListener(this, 12);
        this.mCallback21 = new ClickListener(this, 21);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback10 = new LongClickListener(this, 10);
        this.mCallback19 = new ClickListener(this, 19);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback18 = new ClickListener(this, 18);
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback20 = new ClickListener(this, 20);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback16 = new ClickListener(this, 16);
        this.mCallback17 = new ClickListener(this, 17);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback14 = new ClickListener(this, 14);
        this.mCallback15 = new ClickListener(this, 15);
        // Starts with a full rebind, so the first executeBindings pass sets every view and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough, because executeBindings treats 0x20 as part of every
            // mask it checks (0x21, 0x24, 0x28 and 0x31) and derives all branch bits itself.
            this.mDirtyFlags1 = 32L;
            this.mDirtyFlags2 = 0L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, when a setter, invalidateAll or a field change
            // has run since executeBindings last took the bits.
            if (this.mDirtyFlags1 != 0L || this.mDirtyFlags2 != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void setHandler(ProductDetailPresenter presenter) {
        // No bound view reads mHandler, and bit 2 matches none of executeBindings' masks. Each
        // click case looks the presenter up when the tap arrives, so a new presenter takes effect
        // on the next tap even if no view changes.
        this.mHandler = presenter;
        synchronized(this) {
            this.mDirtyFlags1 |= 2L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setIsLoading(Boolean isLoading) {
        // Bit 4 drives only mboundView62: true makes it visible, while false or null hides it,
        // because safeUnbox maps a null Boolean to false.
        this.mIsLoading = isLoading;
        synchronized(this) {
            this.mDirtyFlags1 |= 4L;
        }

        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setDashboardModel(ProductDetail model) {
        // Moves observation to the new model, so its property changes arrive in onFieldChange() as local field
        // 0. A null model leaves nothing observed.
        updateRegistration(0, model);
        this.dashboardModel = model;
        synchronized(this) {
            // Bit 1 makes executeBindings redo every model-derived text and visibility, and the
            // quantity text as well.
            this.mDirtyFlags1 |= 1L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String s) {
        // Bit 8 reaches only the title text in mboundView5.
        this.mTitle = s;
        synchronized(this) {
            this.mDirtyFlags1 |= 8L;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setDashboardModel, is observed here; any
        // other id is reported as unhandled, so no rebind follows.
        if (localFieldId != 0) {
            return false;
        } else {
            return onFieldChangeInternal(fieldId);
        }
    }

    private boolean onFieldChangeInternal(int fieldId) {
        // Field 0 means all properties changed and is handled like a new model (bit 1). Field 34
        // sets 0x10, which only the quantity part of executeBindings checks, so that text is
        // redone without prices, reviews or sections. For example, if such a change leaves
        // getQuantity() at "2", mboundView38 moves from the x_unit string to the x_units string.
        // Returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags1 |= 1L;
            }

            return true;
        } else if (fieldId == 34) {
            synchronized(this) {
                this.mDirtyFlags1 |= 0x10L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock before any work starts, so a setter that
        // runs during this pass marks work for the next pass and is not lost. The model, title and
        // loading flag are each read once, and a view is written only when a bit covering it is
        // set: 0x21 for model views, 0x20 for listeners, 0x31 for the quantity text, 0x28 for the
        // title and 0x24 for the progress bar.
        long dirtyFlags1;
        long dirtyFlags2;
        synchronized(this) {
            dirtyFlags1 = this.mDirtyFlags1;
            this.mDirtyFlags1 = 0L;
            dirtyFlags2 = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }

        Boolean isLoading = this.mIsLoading;
        ProductDetail dashboardModel = this.dashboardModel;
        String title = this.mTitle;
        // 0x20 marks a full rebind
        long rebindAll = dirtyFlags1 & 0x20L;
        int imageWidth;
        if (rebindAll != 0L) {
            int screenWidth = ViewHelper2.getScreenWidth();
            // Each yes/no result in this method sets one bit of a pair to record which branch it
            // took. A later value is computed from the model only when the bit for the branch that
            // needs it is present, and otherwise keeps its default. For example, showStockAlert is
            // read only after the out-of-stock bit has been set.
            if (rebindAll != 0L) {
                dirtyFlags1 |= 0x80000L;
            }
            long rebindAllFlag = dirtyFlags1 & 0x20L;
            if (rebindAllFlag != 0L) {
                dirtyFlags2 |= 0x800000000L;
            }
            // mboundView50 gets a quarter of the width returned by ViewHelper2.getScreenWidth(),
            // so 1080 gives 270. The width is applied only on a full rebind, so a later change in
            // screen width takes effect only after invalidateAll runs again.
            imageWidth = screenWidth / 4;
            if (rebindAllFlag != 0L) {
                // This check only records a branch bit. mboundView26 is actually shown or hidden
                // by the same LocaleHelper check in the listener block further down.
                if (LocaleHelper.isWishlistEnabled(getRoot().getContext())) {
                    dirtyFlags1 |= 0x2000000000000000L;
                } else {
                    dirtyFlags1 |= 0x1000000000000000L;
                }
            }
        } else {
            // The zero is never applied, because the width is written only when 0x20 is set.
            imageWidth = 0;
        }

        // 0x24 covers a change to the loading flag or a full rebind.
        long loadingDirty = 0x24L & dirtyFlags1;
        int progressVisibility;
        if (loadingDirty != 0L) {
            boolean loading = ViewDataBinding.safeUnbox(isLoading);
            if (loadingDirty != 0L) {
                if (loading) {
                    dirtyFlags2 |= 0x200000000L;
                } else {
                    dirtyFlags2 |= 0x100000000L;
                }
            }
            if (!loading) {
                // 8 is View.GONE and 0 is View.VISIBLE; every visibility in this method uses these
                // two values.
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            // This value is not applied, because the progress bar is written only under the same
            // 0x24 mask.
            progressVisibility = 0;
        }

        ArrayList<String> tierPrices = null;
        ArrayList<String> features;
        int hasRegularPrice;
        int hasModel;
        int hasFeatures;
        int reviewCount;
        int hasReviews;
        boolean noRating;
        String discountText;
        int viewAllReviewsVisibility;
        int arVisibility;
        int formattedPriceVisibility;
        int priceRangeVisibility;
        String formattedPriceRange;
        boolean isInWishList;
        int badgeVisibility;
        String shortDescriptionHtml;
        int minPriceVisibility;
        String formattedMinPrice;
        String formattedPrice;
        String formattedSpecialPrice;
        int priceAlertVisibility;
        String reviewsText;
        String reviewsSummaryText;
        String formattedOldPrice;
        boolean singleQty;
        String qty;
        int availabilityColor;
        String descriptionHtml;
        String availability;
        int noModel;
        int outOfStock;
        int modelVisibility;
        int reviewsVisibility;
        int discountVisibility;
        String rating;
        int ratingVisibility;
        // 0x31 covers a new model, a field-34 change or a full rebind. Inside it, 0x21 narrows the
        // model-derived work, so a field-34 change alone recomputes only the quantity.
        if ((dirtyFlags1 & 0x31L) != 0L) {
            long dataDirty = dirtyFlags1 & 0x21L;
            if (dataDirty != 0L) {
                boolean showPriceAlert;
                boolean showBadge;
                boolean inStock;
                String discountPercent;
                boolean hasPriceRange;
                int showFormattedPrice;
                int showAr;
                boolean hasMinPrice;
                int showSpecialPrice;
                if (dashboardModel != null) {
                    formattedMinPrice = dashboardModel.formattedMinPrice;
                    hasRegularPrice = dashboardModel.price != 0.0 ? 1 : 0;
                    inStock = dashboardModel.available;
                    showPriceAlert = dashboardModel.showPriceDropAlert;
                    reviewCount = dashboardModel.reviewCount;
                    descriptionHtml = dashboardModel.description;
                    hasPriceRange = dashboardModel.hasPriceRange();
                    formattedPriceRange = dashboardModel.getFormattedPriceRange();
                    isInWishList = dashboardModel.inWishlist;
                    features = dashboardModel.features;
                    showBadge = dashboardModel.isNew;
                    shortDescriptionHtml = dashboardModel.shortDescription;
                    // This is the rounded percentage saved. Price 50.0 and finalPrice 40.0 give
                    // 100 - 80 = 20 and the text "20%", which is then placed in the x_off string.
                    // It is computed for every model but shown only when the special-price
                    // condition below holds.
                    discountPercent = String.valueOf(Math.round(100.0 - dashboardModel.finalPrice / dashboardModel.price * 100.0)) + "%";
                    // The plain formatted price shows only when the model has neither a price
                    // range nor a minimum price. In those cases priceRangeLabel or minPriceLabel
                    // shows instead.
                    if (!dashboardModel.hasPriceRange() && !dashboardModel.getHasMinPrice()) {
                        showFormattedPrice = 1;
                    } else {
                        showFormattedPrice = 0;
                    }
                    formattedPrice = dashboardModel.formattedPrice;
                    formattedSpecialPrice = dashboardModel.formattedFinalPrice;
                    // The old-price label shows the same formattedPrice text as
                    // formattedPriceLabel; the visibility of each is decided separately.
                    formattedOldPrice = dashboardModel.formattedPrice;
                    Context context = getRoot().getContext();
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    // The AR entry in mboundView3 shows when arUrl is not blank and arType is
                    // "2D", or when arType is "3D" and LocaleHelper reports AR support for this
                    // context. Any other type, including null, hides it.
                    if (!StringsKt.isBlank(dashboardModel.arUrl)) {
                        if (!Intrinsics.areEqual((Object) dashboardModel.arType, (Object) "2D")) {
                            if (!Intrinsics.areEqual((Object) dashboardModel.arType, (Object) "3D")) {
                                showAr = 0;
                            } else {
                                if (!LocaleHelper.SessionHelper.isArSupported(context)) {
                                    showAr = 0;
                                } else {
                                    showAr = 1;
                                }
                            }
                        } else {
                            showAr = 1;
                        }
                    } else {
                        showAr = 0;
                    }
                    rating = dashboardModel.rating;
                    hasMinPrice = dashboardModel.getHasMinPrice();
                    // The special price and the discount show only when finalPrice is non-zero,
                    // below price and inRange is true. With price 50.0, finalPrice 40.0 and
                    // inRange false, the discount stays hidden, but the old price still shows
                    // because its check ignores inRange.
                    if (dashboardModel.finalPrice != 0.0 && (dashboardModel.finalPrice < dashboardModel.price && dashboardModel.inRange)) {
                        showSpecialPrice = 1;
                    } else {
                        showSpecialPrice = 0;
                    }
                    availability = dashboardModel.availability;
                } else {
                    // With no model, every value falls back to null, zero or false. The no-model
                    // bits below then hide the model-dependent sections.
                    rating = null;
                    availability = null;
                    formattedSpecialPrice = null;
                    formattedOldPrice = null;
                    descriptionHtml = null;
                    formattedPriceRange = null;
                    features = null;
                    shortDescriptionHtml = null;
                    formattedMinPrice = null;
                    discountPercent = null;
                    formattedPrice = null;
                    showSpecialPrice = 0;
                    reviewCount = 0;
                    showPriceAlert = false;
                    isInWishList = false;
                    showBadge = false;
                    hasRegularPrice = 0;
                    inStock = false;
                    hasPriceRange = false;
                    showFormattedPrice = 0;
                    showAr = 0;
                    hasMinPrice = false;
                }

                if (dataDirty != 0L) {
                    if (hasRegularPrice != 0) {
                        dirtyFlags1 |= 0x800000L;
                    } else {
                        dirtyFlags1 |= 0x400000L;
                    }
                }
                long dataDirtyAfterModel = dirtyFlags1 & 0x21L;
                if (dataDirtyAfterModel != 0L) {
                    if (inStock) {
                        dirtyFlags2 |= 0x80000L;
                    } else {
                        dirtyFlags2 |= 0x40000L;
                    }
                }
                if (dataDirtyAfterModel != 0L) {
                    if (showPriceAlert) {
                        dirtyFlags2 |= 2L;
                    } else {
                        dirtyFlags2 |= 1L;
                    }
                }
                if (dataDirtyAfterModel != 0L) {
                    if (hasPriceRange) {
                        dirtyFlags2 |= 0x800000L;
                    } else {
                        dirtyFlags2 |= 0x400000L;
                    }
                }
                if (dataDirtyAfterModel != 0L) {
                    if (showBadge) {
                        dirtyFlags2 |= 0x20000000L;
                    } else {
                        dirtyFlags2 |= 0x10000000L;
                    }
                }
                if (dataDirtyAfterModel != 0L) {
                    if (showFormattedPrice != 0) {
                        dirtyFlags1 |= 0x800L;
                    } else {
                        dirtyFlags1 |= 0x400L;
                    }
                }
                if ((dirtyFlags1 & 0x21L) != 0L) {
                    if (showAr != 0) {
                        dirtyFlags1 |= 0x80000000L;
                    } else {
                        dirtyFlags1 |= 0x40000000L;
                    }
                }
                if ((dirtyFlags1 & 0x21L) != 0L) {
                    if (hasMinPrice) {
                        dirtyFlags1 |= 0x2000000L;
                    } else {
                        dirtyFlags1 |= 0x1000000L;
                    }
                }
                if ((dirtyFlags1 & 0x21L) != 0L) {
                    if (showSpecialPrice != 0) {
                        dirtyFlags1 |= 0x8000000000L;
                    } else {
                        dirtyFlags1 |= 0x4000000000L;
                    }
                }
                // hasModel and noModel are opposites kept as separate ints. Each one selects a
                // group of branch bits that lets the later list, description, gallery and type
                // checks read the model, or skip the model and keep their defaults.
                if (dashboardModel != null) {
                    hasModel = 1;
                } else {
                    hasModel = 0;
                }
                if (dashboardModel == null) {
                    noModel = 1;
                } else {
                    noModel = 0;
                }
                if ((dirtyFlags1 & 0x21L) != 0L) {
                    if (hasModel != 0) {
                        dirtyFlags1 = dirtyFlags1 | 0x20000L | 0x800000000000L | 0x20000000000000L | 0x80000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x800L | 0x8000L | 0x200000L;
                    } else {
                        dirtyFlags1 = dirtyFlags1 | 0x10000L | 0x400000000000L | 0x10000000000000L | 0x40000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x400L | 0x4000L | 0x100000L;
                    }
                }
                if ((dirtyFlags1 & 0x21L) != 0L) {
                    if (noModel != 0) {
                        dirtyFlags1 = dirtyFlags1 | 0x2000L | 0x8000000000000L | 0x800000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 8L | 0x2000000000L;
                    } else {
                        dirtyFlags1 = dirtyFlags1 | 0x1000L | 0x4000000000000L | 0x400000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 4L | 0x1000000000L;
                    }
                }
                // Out of stock means available is false, which also holds when there is no model.
                // It gives the availability text out_of_stock_color, and further down it hides the
                // buy buttons and allows the back-in-stock alert to show.
                if (!inStock) {
                    outOfStock = 1;
                } else {
                    outOfStock = 0;
                }
                AppCompatTextView availabilityView;
                int colorRes;
                if (inStock) {
                    availabilityView = mboundView19;
                    colorRes = R.color.text_color_primary;
                } else {
                    availabilityView = mboundView19;
                    colorRes = R.color.out_of_stock_color;
                }
                // getColorFromResource resolves the colour against the context of mboundView19.
                availabilityColor = getColorFromResource(availabilityView, colorRes);
                priceAlertVisibility = showPriceAlert ? 0 : 8;
                // The same x_reviews text is built twice, once for mboundView17 and once for
                // mboundView53. With 7 reviews, the number 7 is formatted into both.
                reviewsText = mboundView17.getResources().getString(R.string.x_reviews, Integer.valueOf(reviewCount));
                reviewsSummaryText = mboundView53.getResources().getString(R.string.x_reviews, Integer.valueOf(reviewCount));
                int fewReviews;
                // Fewer than 4 reviews hides the view-all button mboundView55, and 4 or more shows
                // it. Zero reviews hides the count texts mboundView17, mboundView52 and
                // mboundView53.
                if (reviewCount < 4) {
                    fewReviews = 1;
                } else {
                    fewReviews = 0;
                }
                if (reviewCount != 0) {
                    hasReviews = 1;
                } else {
                    hasReviews = 0;
                }
                priceRangeVisibility = hasPriceRange ? 0 : 8;
                // A null features list marks the features row hidden. A list that is not null but
                // empty is caught further down by a size check.
                if (features != null) {
                    hasFeatures = 1;
                } else {
                    hasFeatures = 0;
                }
                if (showBadge) {
                    badgeVisibility = 0;
                } else {
                    badgeVisibility = 8;
                }
                discountText = discountLabel.getResources().getString(R.string.x_off, discountPercent);
                formattedPriceVisibility = showFormattedPrice != 0 ? 0 : 8;
                arVisibility = showAr != 0 ? 0 : 8;
                minPriceVisibility = hasMinPrice ? 0 : 8;
                if (showSpecialPrice != 0) {
                    discountVisibility = 0;
                } else {
                    discountVisibility = 8;
                }
                modelVisibility = noModel != 0 ? 8 : 0;
                if ((dirtyFlags1 & 0x21L) != 0L) {
                    if (outOfStock != 0) {
                        dirtyFlags1 |= 0x2000000000000L;
                    } else {
                        dirtyFlags1 |= 0x1000000000000L;
                    }
                }
                long dataDirtyAfterReviews = dirtyFlags1 & 0x21L;
                if (dataDirtyAfterReviews != 0L) {
                    if (fewReviews != 0) {
                        dirtyFlags2 |= 0x80000000L;
                    } else {
                        dirtyFlags2 |= 0x40000000L;
                    }
                }
                if (dataDirtyAfterReviews != 0L) {
                    if (hasReviews != 0) {
                        dirtyFlags1 |= 0x20000000000L;
                    } else {
                        dirtyFlags1 |= 0x10000000000L;
                    }
                }
                long dataDirtyAfterFeatures = dirtyFlags1 & 0x21L;
                if (dataDirtyAfterFeatures != 0L) {
                    if (hasFeatures != 0) {
                        dirtyFlags2 |= 0x20000L;
                    } else {
                        dirtyFlags2 |= 0x10000L;
                    }
                }
                if (rating != null) {
                    // A rating of exactly "0" hides both rating texts, and if the review count is
                    // also 0 it shows noReviewsLabel. A null rating counts as rated.
                    noRating = rating.equals("0");
                } else {
                    noRating = false;
                }
                if (dataDirtyAfterFeatures != 0L) {
                    if (noRating) {
                        dirtyFlags1 |= 0x2000000000L;
                        dirtyFlags2 |= 0x20L;
                    } else {
                        dirtyFlags1 |= 0x1000000000L;
                        dirtyFlags2 |= 0x10L;
                    }
                }
                viewAllReviewsVisibility = fewReviews != 0 ? 8 : 0;
                reviewsVisibility = hasReviews != 0 ? 0 : 8;
                ratingVisibility = noRating ? 8 : 0;
            } else {
                // This branch is reached on a field-34 change alone. These defaults are never
                // written, because every model view sits under the 0x21 mask.
                discountText = null;
                rating = null;
                descriptionHtml = null;
                formattedPriceRange = null;
                features = null;
                shortDescriptionHtml = null;
                formattedMinPrice = null;
                formattedPrice = null;
                availability = null;
                formattedSpecialPrice = null;
                reviewsText = null;
                reviewsSummaryText = null;
                formattedOldPrice = null;
                hasReviews = 0;
                noRating = false;
                viewAllReviewsVisibility = 0;
                arVisibility = 0;
                noModel = 0;
                hasModel = 0;
                formattedPriceVisibility = 0;
                outOfStock = 0;
                priceRangeVisibility = 0;
                hasFeatures = 0;
                isInWishList = false;
                badgeVisibility = 0;
                hasRegularPrice = 0;
                minPriceVisibility = 0;
                modelVisibility = 0;
                reviewsVisibility = 0;
                ratingVisibility = 0;
                availabilityColor = 0;
                priceAlertVisibility = 0;
                reviewCount = 0;
                discountVisibility = 0;
            }
            if (dashboardModel != null) {
                // The quantity is read whenever 0x31 is set, so it follows both a new model and a
                // field-34 change.
                qty = dashboardModel.getQuantity();
            } else {
                qty = null;
            }
            if (qty != null) {
                // Exactly "1" selects the singular x_unit text. Any other value, such as "3" or
                // "01", selects x_units.
                singleQty = qty.equals("1");
            } else {
                singleQty = false;
            }
            if ((dirtyFlags1 & 0x31L) != 0L) {
                if (singleQty) {
                    dirtyFlags1 |= 0x20000000L;
                } else {
                    dirtyFlags1 |= 0x10000000L;
                }
            }
        } else {
            // No model, field or full-rebind bit is set, so none of these defaults reach a view.
            reviewsText = null;
            descriptionHtml = null;
            qty = null;
            availability = null;
            shortDescriptionHtml = null;
            features = null;
            formattedMinPrice = null;
            formattedPriceRange = null;
            reviewsSummaryText = null;
            discountText = null;
            formattedPrice = null;
            formattedSpecialPrice = null;
            formattedOldPrice = null;
            rating = null;
            reviewsVisibility = 0;
            outOfStock = 0;
            modelVisibility = 0;
            noModel = 0;
            availabilityColor = 0;
            hasModel = 0;
            singleQty = false;
            hasFeatures = 0;
            hasRegularPrice = 0;
            reviewCount = 0;
            hasReviews = 0;
            noRating = false;
            minPriceVisibility = 0;
            isInWishList = false;
            priceAlertVisibility = 0;
            ratingVisibility = 0;
            priceRangeVisibility = 0;
            badgeVisibility = 0;
            viewAllReviewsVisibility = 0;
            arVisibility = 0;
            formattedPriceVisibility = 0;
            discountVisibility = 0;
        }

        boolean showStockAlert;
        // The back-in-stock flag is read only when the out-of-stock branch bit is set, and an
        // in-stock product is forced to false below. stockAlert therefore shows only for an
        // unavailable product whose model asks for the alert.
        if ((dirtyFlags1 & 0x2000000000000L) != 0L && dashboardModel != null) {
            showStockAlert = dashboardModel.showBackInStockAlert;
        } else {
            showStockAlert = false;
        }
        int hasDescription;
        // The description counts as present when a model exists and its HTML is null or non-empty;
        // only an empty string hides description and descriptionHeading. The 0x8000 bit is set
        // only in the has-model branch.
        if ((dirtyFlags2 & 0x8000L) != 0L && (descriptionHtml != null ? !descriptionHtml.isEmpty() : true)) {
            hasDescription = 1;
        } else {
            hasDescription = 0;
        }
        int hasOptions;
        // Product options show when the model has at least one configurable attribute, custom
        // option, link item, link sample or bundle option. These nested lists are read without
        // null checks, so each of them must be non-null once a model is set.
        if ((dirtyFlags1 & 0x80000000000000L) != 0L && dashboardModel != null
                && (dashboardModel.configurableData.attributes.size() != 0 || dashboardModel.customOptions.size() != 0
                || dashboardModel.links.linkItems.size() != 0 || dashboardModel.samples.linkSamples.size() != 0
                || dashboardModel.bundleOptions.size() != 0)) {
            hasOptions = 1;
        } else {
            hasOptions = 0;
        }
        int singleImage;
        // Bit 0x4 of the second word marks the has-model branch. A null gallery, or one with fewer
        // than two images such as a single picture, hides imageTabs.
        if ((dirtyFlags2 & 4L) != 0L) {
            ArrayList<ProductImage> images;
            if (dashboardModel != null) {
                images = dashboardModel.imageGallery;
            } else {
                images = null;
            }
            int size;
            if (images != null) {
                size = images.size();
            } else {
                size = 0;
            }
            if (size < 2) {
                singleImage = 1;
            } else {
                singleImage = 0;
            }
        } else {
            singleImage = 0;
        }
        String singleUnitText;
        if ((dirtyFlags1 & 0x20000000L) != 0L) {
            // Built only when the singular branch was taken; qty is the format argument.
            singleUnitText = mboundView38.getResources().getString(R.string.x_unit, qty);
        } else {
            singleUnitText = null;
        }
        long dataDirtyForCart = dirtyFlags1 & 0x21L;
        int buyButtonsVisibility;
        int reviewSectionVisibility;
        if (dataDirtyForCart != 0L) {
            int hideBuyButtons;
            // The buy buttons are hidden when there is no model or the product is out of stock, so
            // they show only for an available product.
            if (noModel != 0) {
                hideBuyButtons = 1;
            } else {
                hideBuyButtons = outOfStock;
            }
            if (hasModel == 0) {
                hasReviews = 0;
            }
            if (dataDirtyForCart != 0L) {
                if (hideBuyButtons != 0) {
                    dirtyFlags2 |= 0x80L;
                } else {
                    dirtyFlags2 |= 0x40L;
                }
            }
            if (dataDirtyForCart != 0L) {
                if (hasReviews != 0) {
                    dirtyFlags1 |= 0x8000000000000000L;
                } else {
                    dirtyFlags1 |= 0x4000000000000000L;
                }
            }
            if (hideBuyButtons != 0) {
                buyButtonsVisibility = 8;
            } else {
                buyButtonsVisibility = 0;
            }
            // reviews and reviewsHeading take this value on every model rebind. That overwrites
            // any open or closed state left on them by the heading clicks in handleClick.
            if (hasReviews == 0) {
                reviewSectionVisibility = 8;
            } else {
                reviewSectionVisibility = 0;
            }
        } else {
            buyButtonsVisibility = 0;
            reviewSectionVisibility = 0;
        }
        int showOldPrice;
        // The old price shows when price is non-zero and finalPrice is below it. Unlike the
        // special price, this check does not consult inRange.
        if ((dirtyFlags1 & 0x800000L) != 0L && dashboardModel != null && dashboardModel.finalPrice < dashboardModel.price) {
            showOldPrice = 1;
        } else {
            showOldPrice = 0;
        }
        boolean isGrouped;
        // Bit 0x1000000000 of the second word marks the has-model branch. A typeId of "grouped"
        // hides the quantity controls, and a missing model hides them too through the override
        // below.
        if ((dirtyFlags2 & 0x1000000000L) != 0L) {
            String typeId;
            if (dashboardModel != null) {
                typeId = dashboardModel.typeId;
            } else {
                typeId = null;
            }
            if (typeId != null) {
                isGrouped = typeId.equals("grouped");
            } else {
                isGrouped = false;
            }
        } else {
            isGrouped = false;
        }
        int hasUpsellProducts;
        if ((dirtyFlags1 & 0x20000000000000L) != 0L) {
            ArrayList<ProductItem> upsellProducts;
            if (dashboardModel != null) {
                upsellProducts = dashboardModel.upsellProductList;
            } else {
                upsellProducts = null;
            }
            // The upsell and related lists show only when they hold at least one item; a null list
            // counts as empty.
            if ((upsellProducts != null ? upsellProducts.size() : 0) > 0) {
                hasUpsellProducts = 1;
            } else {
                hasUpsellProducts = 0;
            }
        } else {
            hasUpsellProducts = 0;
        }
        int unavailable;
        // unavailable is 1 when there is no model or available is false, and it hides
        // tierPricesLayout further down.
        if ((dirtyFlags1 & 0x4000000000000L) != 0L && (dashboardModel != null ? !dashboardModel.available : true)) {
            unavailable = 1;
        } else {
            unavailable = 0;
        }
        String multipleUnitsText;
        if ((dirtyFlags1 & 0x10000000L) != 0L) {
            multipleUnitsText = mboundView38.getResources().getString(R.string.x_units, qty);
        } else {
            multipleUnitsText = null;
        }
        int hasFeatureItems;
        // The features row needs a non-null list with at least one entry, so an empty list hides
        // both alertList and mboundView22.
        if ((dirtyFlags2 & 0x20000L) != 0L && (features != null ? features.size() : 0) > 0) {
            hasFeatureItems = 1;
        } else {
            hasFeatureItems = 0;
        }
        int hasShortDescription;
        // This follows the description rule: with a model, a null short description counts as
        // present and only an empty string hides mboundView30.
        if ((dirtyFlags1 & 0x20000L) != 0L && (shortDescriptionHtml != null ? !shortDescriptionHtml.isEmpty() : true)) {
            hasShortDescription = 1;
        } else {
            hasShortDescription = 0;
        }
        int noRatingAndReviews;
        // Computed only on the branch where the rating is "0"; a rated product resets it to 0
        // below.
        if ((dirtyFlags2 & 0x20L) != 0L && reviewCount == 0) {
            noRatingAndReviews = 1;
        } else {
            noRatingAndReviews = 0;
        }
        int hasAdditionalInformation;
        // Bit 0x200000 of the second word is the has-model branch. The more-information section
        // needs a non-empty additionalInformation list.
        if ((dirtyFlags2 & 0x200000L) != 0L) {
            ArrayList<SelectOption> additionalInformation;
            if (dashboardModel != null) {
                additionalInformation = dashboardModel.additionalInformation;
            } else {
                additionalInformation = null;
            }
            if ((additionalInformation != null ? additionalInformation.size() : 0) != 0) {
                hasAdditionalInformation = 1;
            } else {
                hasAdditionalInformation = 0;
            }
        } else {
            hasAdditionalInformation = 0;
        }
        int hasRelatedProducts;
        if ((dirtyFlags1 & 0x800000000000L) != 0L) {
            ArrayList<ProductItem> relatedProducts;
            if (dashboardModel != null) {
                relatedProducts = dashboardModel.relatedProductList;
            } else {
                relatedProducts = null;
            }
            if ((relatedProducts != null ? relatedProducts.size() : 0) > 0) {
                hasRelatedProducts = 1;
            } else {
                hasRelatedProducts = 0;
            }
        } else {
            hasRelatedProducts = 0;
        }
        long dataDirtyForSections = dirtyFlags1 & 0x21L;
        int shortDescriptionVisibility;
        int featuresVisibility;
        int additionalInformationVisibility;
        int stockAlertVisibility;
        int optionsVisibility;
        int noReviewsVisibility;
        int imageTabsVisibility;
        int descriptionVisibility;
        int quantityVisibility;
        int relatedProductsVisibility;
        int upsellProductsVisibility;
        int oldPriceVisibility;
        if (dataDirtyForSections != 0L) {
            // These overrides fold the no-model case into every section. With no model, every list
            // section is hidden, the gallery counts as single-image and the product as grouped, so
            // the image tabs and quantity controls disappear, and unavailable is forced so tier
            // prices hide as well.
            if (hasModel == 0) {
                hasShortDescription = 0;
            }
            if (hasRegularPrice == 0) {
                showOldPrice = 0;
            }
            if (hasModel == 0) {
                hasRelatedProducts = 0;
            }
            // A product in stock never shows the back-in-stock alert, even if the model's flag is
            // set.
            if (outOfStock == 0) {
                showStockAlert = false;
            }
            if (noModel != 0) {
                unavailable = 1;
            }
            if (hasModel == 0) {
                hasUpsellProducts = 0;
            }
            if (hasModel == 0) {
                hasOptions = 0;
            }
            if (noModel != 0) {
                singleImage = 1;
            }
            if (!noRating) {
                noRatingAndReviews = 0;
            }
            if (hasModel == 0) {
                hasDescription = 0;
            }
            if (hasFeatures == 0) {
                hasFeatureItems = 0;
            }
            if (hasModel == 0) {
                hasAdditionalInformation = 0;
            }
            if (noModel != 0) {
                isGrouped = true;
            }
            if (dataDirtyForSections != 0L) {
                if (hasShortDescription != 0) {
                    dirtyFlags2 |= 0x200L;
                } else {
                    dirtyFlags2 |= 0x100L;
                }
            }
            if (dataDirtyForSections != 0L) {
                if (showOldPrice != 0) {
                    dirtyFlags1 |= 0x80000000000L;
                } else {
                    dirtyFlags1 |= 0x40000000000L;
                }
            }
            if ((dirtyFlags1 & 0x21L) != 0L) {
                if (hasRelatedProducts != 0) {
                    dirtyFlags1 |= 0x200L;
                } else {
                    dirtyFlags1 |= 0x100L;
                }
            }
            long dataDirtyForStock = dirtyFlags1 & 0x21L;
            if (dataDirtyForStock != 0L) {
                if (showStockAlert) {
                    dirtyFlags2 |= 0x2000L;
                } else {
                    dirtyFlags2 |= 0x1000L;
                }
            }
            if (dataDirtyForStock != 0L) {
                if (unavailable != 0) {
                    dirtyFlags2 |= 0x2000000L;
                } else {
                    dirtyFlags2 |= 0x1000000L;
                }
            }
            if (dataDirtyForStock != 0L) {
                if (hasUpsellProducts != 0) {
                    dirtyFlags1 |= 0x80L;
                } else {
                    dirtyFlags1 |= 0x40L;
                }
            }
            if ((dirtyFlags1 & 0x21L) != 0L) {
                if (hasOptions != 0) {
                    dirtyFlags1 |= 0x200000000000L;
                } else {
                    dirtyFlags1 |= 0x100000000000L;
                }
            }
            if ((dirtyFlags1 & 0x21L) != 0L) {
                if (singleImage != 0) {
                    dirtyFlags1 |= 0x800000000L;
                } else {
                    dirtyFlags1 |= 0x400000000L;
                }
            }
            if ((dirtyFlags1 & 0x21L) != 0L) {
                if (noRatingAndReviews != 0) {
                    dirtyFlags1 |= 0x200000000000000L;
                } else {
                    dirtyFlags1 |= 0x100000000000000L;
                }
            }
            long dataDirtyForDescription = dirtyFlags1 & 0x21L;
            if (dataDirtyForDescription != 0L) {
                if (hasDescription != 0) {
                    dirtyFlags2 |= 0x8000000L;
                } else {
                    dirtyFlags2 |= 0x4000000L;
                }
            }
            if (dataDirtyForDescription != 0L) {
                if (hasFeatureItems != 0) {
                    dirtyFlags1 |= 0x8000000L;
                } else {
                    dirtyFlags1 |= 0x4000000L;
                }
            }
            if ((dirtyFlags1 & 0x21L) != 0L) {
                if (hasAdditionalInformation != 0) {
                    dirtyFlags1 |= 0x200000L;
                } else {
                    dirtyFlags1 |= 0x100000L;
                }
            }
            if ((dirtyFlags1 & 0x21L) != 0L) {
                if (isGrouped) {
                    dirtyFlags1 |= 0x200000000L;
                } else {
                    dirtyFlags1 |= 0x100000000L;
                }
            }
            // Each flag maps to VISIBLE when set and GONE otherwise, except for imageTabs and
            // quantity, which are hidden when their flag is set.
            shortDescriptionVisibility = hasShortDescription != 0 ? 0 : 8;
            oldPriceVisibility = showOldPrice != 0 ? 0 : 8;
            relatedProductsVisibility = hasRelatedProducts != 0 ? 0 : 8;
            stockAlertVisibility = showStockAlert ? 0 : 8;
            upsellProductsVisibility = hasUpsellProducts != 0 ? 0 : 8;
            optionsVisibility = hasOptions != 0 ? 0 : 8;
            imageTabsVisibility = singleImage != 0 ? 8 : 0;
            noReviewsVisibility = noRatingAndReviews != 0 ? 0 : 8;
            descriptionVisibility = hasDescription != 0 ? 0 : 8;
            if (hasFeatureItems != 0) {
                featuresVisibility = 0;
            } else {
                featuresVisibility = 8;
            }
            if (hasAdditionalInformation != 0) {
                additionalInformationVisibility = 0;
            } else {
                additionalInformationVisibility = 8;
            }
            quantityVisibility = isGrouped ? 8 : 0;
        } else {
            upsellProductsVisibility = 0;
            featuresVisibility = 0;
            relatedProductsVisibility = 0;
            additionalInformationVisibility = 0;
            shortDescriptionVisibility = 0;
            unavailable = 0;
            quantityVisibility = 0;
            descriptionVisibility = 0;
            imageTabsVisibility = 0;
            oldPriceVisibility = 0;
            optionsVisibility = 0;
            stockAlertVisibility = 0;
            noReviewsVisibility = 0;
        }
        // qtyText is null when 0x31 is clear, but mboundView38 is written only under that same
        // mask. For example, qty "1" gives the x_unit text with "1", and qty "4" gives x_units
        // with "4".
        String qtyText = (dirtyFlags1 & 0x31L) != 0L ? !singleQty ? multipleUnitsText : singleUnitText : null;
        int hideTierPrices;
        // Tier prices are read only for an available product, since 0x1000000 is set when
        // unavailable is 0. A null or empty list hides tierPricesLayout, and any unavailable
        // product hides it regardless of the list.
        if ((dirtyFlags2 & 0x1000000L) != 0L) {
            if (dashboardModel != null) {
                tierPrices = dashboardModel.tierPrices;
            }
            if ((tierPrices != null ? tierPrices.size() : 0) == 0) {
                hideTierPrices = 1;
            } else {
                hideTierPrices = 0;
            }
        } else {
            hideTierPrices = 0;
        }
        long dataDirtyForTierPrices = dirtyFlags1 & 0x21L;
        int tierPricesVisibility;
        if (dataDirtyForTierPrices != 0L) {
            if (unavailable != 0) {
                hideTierPrices = 1;
            }
            if (dataDirtyForTierPrices != 0L) {
                if (hideTierPrices != 0) {
                    dirtyFlags1 |= 0x8000L;
                } else {
                    dirtyFlags1 |= 0x4000L;
                }
            }
            if (hideTierPrices != 0) {
                tierPricesVisibility = 8;
            } else {
                tierPricesVisibility = 0;
            }
        } else {
            tierPricesVisibility = 0;
        }

        // Every model-derived view is written together under 0x21. A new model or a full rebind
        // therefore overwrites all of them, including the visibility that handleClick cases 15 to
        // 17 toggle on description, moreInformation and reviews.
        if ((dirtyFlags1 & 0x21L) != 0L) {
            this.description.setVisibility(descriptionVisibility);
            this.descriptionHeading.setVisibility(descriptionVisibility);
            this.mboundView14.setVisibility(modelVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, reviewsText);
            this.mboundView17.setVisibility(reviewsVisibility);
            TextViewBindingAdapter.setText(this.mboundView19, availability);
            this.mboundView19.setTextColor(availabilityColor);
            this.mboundView19.setVisibility(modelVisibility);
            this.mboundView2.setVisibility(discountVisibility);
            this.mboundView22.setVisibility(featuresVisibility);
            this.mboundView24.setVisibility(modelVisibility);
            this.mboundView25.setVisibility(modelVisibility);
            this.mboundView3.setVisibility(arVisibility);
            this.mboundView30.setVisibility(shortDescriptionVisibility);
            // ViewHelper.loadHtml gets the raw HTML string for each web view, which may be null.
            ViewHelper.loadHtml(this.mboundView31, shortDescriptionHtml);
            this.mboundView34.setVisibility(quantityVisibility);
            this.mboundView35.setVisibility(quantityVisibility);
            ViewHelper.loadHtml(this.mboundView45, descriptionHtml);
            TextViewBindingAdapter.setText(this.mboundView51, rating);
            this.mboundView51.setVisibility(ratingVisibility);
            this.mboundView52.setVisibility(reviewsVisibility);
            TextViewBindingAdapter.setText(this.mboundView53, reviewsSummaryText);
            this.mboundView53.setVisibility(reviewsVisibility);
            this.mboundView55.setVisibility(viewAllReviewsVisibility);
            this.mboundView56.setVisibility(relatedProductsVisibility);
            this.mboundView58.setVisibility(upsellProductsVisibility);
            this.mboundView6.setVisibility(modelVisibility);
            this.moreInformation.setVisibility(additionalInformationVisibility);
            this.moreInformationHeading.setVisibility(additionalInformationVisibility);
            this.badgeShimmer.setVisibility(badgeVisibility);
            this.noReviewsLabel.setVisibility(noReviewsVisibility);
            this.priceAlert.setVisibility(priceAlertVisibility);
            this.stockAlert.setVisibility(stockAlertVisibility);
            this.statsContainer.setVisibility(optionsVisibility);
            this.tierPricesLayout.setVisibility(tierPricesVisibility);
            TextViewBindingAdapter.setText(this.discountLabel, discountText);
            this.discountLabel.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.minPriceLabel, formattedMinPrice);
            this.minPriceLabel.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.oldPriceLabel, formattedOldPrice);
            this.oldPriceLabel.setVisibility(oldPriceVisibility);
            this.oldPriceTitle.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(this.priceRangeLabel, formattedPriceRange);
            this.priceRangeLabel.setVisibility(priceRangeVisibility);
            TextViewBindingAdapter.setText(this.formattedPriceLabel, formattedPrice);
            this.formattedPriceLabel.setVisibility(formattedPriceVisibility);
            TextViewBindingAdapter.setText(this.ratingLabel, rating);
            this.ratingLabel.setVisibility(ratingVisibility);
            this.imageTabs.setVisibility(imageTabsVisibility);
            TextViewBindingAdapter.setText(this.specialPriceLabel, formattedSpecialPrice);
            this.specialPriceLabel.setVisibility(discountVisibility);
            this.quantityLayout.setVisibility(quantityVisibility);
            this.topProductsList.setVisibility(relatedProductsVisibility);
            this.reviews.setVisibility(reviewSectionVisibility);
            this.reviewsHeading.setVisibility(reviewSectionVisibility);
            this.buyButtonsLayout.setVisibility(buyButtonsVisibility);
            this.alertList.setVisibility(featuresVisibility);
            this.activityList.setVisibility(upsellProductsVisibility);
            // The wishlist state is pushed to the Lottie view on every model rebind. Case 6 in
            // handleClick separately reads the model's inWishlist to choose between the popup and
            // a direct add.
            ViewHelper.setWishListStatus(this.wishListAnimation, isInWishList);
        }

        // Listeners and the fixed image width are set only on a full rebind, because the listener
        // objects never change. mboundView26 shows only when LocaleHelper reports the wishlist as
        // enabled, and mboundView28 is always made visible here.
        if ((0x20L & dirtyFlags1) != 0L) {
            this.descriptionHeading.setOnClickListener(this.mCallback15);
            this.floatingAddToCart.setOnClickListener(this.mCallback20);
            this.floatingBuyNow.setOnClickListener(this.mCallback21);
            this.mboundView17.setOnClickListener(this.mCallback2);
            this.mboundView18.setOnClickListener(this.mCallback3);
            this.mboundView26.setOnClickListener(this.mCallback6);
            this.mboundView26.setVisibility(LocaleHelper.isWishlistEnabled(getRoot().getContext()) ? 0 : 8);
            this.mboundView28.setOnClickListener(this.mCallback7);
            this.mboundView28.setVisibility(0);
            this.mboundView29.setOnClickListener(this.mCallback8);
            this.mboundView3.setOnClickListener(this.mCallback1);
            this.mboundView37.setOnClickListener(this.mCallback9);
            this.mboundView37.setOnLongClickListener(this.mCallback10);
            this.mboundView39.setOnClickListener(this.mCallback11);
            this.mboundView39.setOnLongClickListener(this.mCallback12);
            ViewHelper.setWidth(this.mboundView50, imageWidth);
            this.mboundView54.setOnClickListener(this.mCallback18);
            this.mboundView55.setOnClickListener(this.mCallback19);
            this.moreInformationHeading.setOnClickListener(this.mCallback16);
            this.priceAlert.setOnClickListener(this.mCallback4);
            this.stockAlert.setOnClickListener(this.mCallback5);
            this.reviewsHeading.setOnClickListener(this.mCallback17);
            this.addToCart.setOnClickListener(this.mCallback13);
            this.buyNow.setOnClickListener(this.mCallback14);
        }

        // This also runs for a field-34 change alone, so the quantity text follows the model
        // without the rest of the page being rewritten.
        if ((0x31L & dirtyFlags1) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView38, qtyText);
        }
        if ((0x28L & dirtyFlags1) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, title);
        }
        if ((dirtyFlags1 & 0x24L) != 0L) {
            this.mboundView62.setVisibility(progressVisibility);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        // Each case reads mHandler when the tap arrives and does nothing if it is null. Ids 10 and
        // 12 never arrive here, because they belong to the long-click listeners handled by
        // handleLongClick.
        switch (id) {
            case 1: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    // All three permissions must return 0, which is
                    // PackageManager.PERMISSION_GRANTED, for the AR view to start at once.
                    // Otherwise, on API 23 and later, the three permissions are requested with
                    // request code 1011, and the result goes to the context's permission callback.
                    // Below API 23 the tap does nothing more.
                    if (ContextCompat.checkSelfPermission(presenter.mContext, "android.permission.CAMERA") == 0
                            && ContextCompat.checkSelfPermission(presenter.mContext, "android.permission.WRITE_EXTERNAL_STORAGE")
                            == 0 && ContextCompat.checkSelfPermission(presenter.mContext,
                            "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        presenter.startArView();
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"};
                        presenter.mContext.requestPermissions(permissions, 1011);
                    }
                    return;
                }
                break;
            }
            // Unlike the reviews heading in case 17, this always opens the reviews section and
            // never closes it. It then scrolls to the section 200 ms later.
            case 2: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    LinearLayoutCompat reviewsLayout = presenter.mContext.getMContentViewBinding().reviews;
                    Intrinsics.checkExpressionValueIsNotNull(reviewsLayout, "mContext.mContentViewBinding.reviews");
                    reviewsLayout.setVisibility(0);
                    presenter.mContext.getMContentViewBinding().reviewsHeading
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(presenter.mContext,
                            R.drawable.ic_up_arrow_grey_wrapper), null);
                    new Handler().postDelayed(new com.lorvilia.mobikul.presenters.ScrollToReviewsRunnable(presenter), 200L);
                    return;
                }
                break;
            }
            // Ids 3 and 18 both open the add-review screen through the presenter.
            case 3: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    presenter.openAddReview();
                    return;
                }
                break;
            }
            // A logged-in user subscribes to a price-drop alert, while a guest only sees the
            // login_to_subscribe message. The loading flag is set on the content binding first.
            // The request runs on the io scheduler, and PriceAlertObserver receives the
            // BaseResponse on the main thread.
            case 4: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    if (LocaleHelper.SessionHelper.isLoggedIn(presenter.mContext)) {
                        presenter.mContext.getMContentViewBinding().setIsLoading(Boolean.TRUE);
                        Context context = presenter.mContext;
                        ProductDetail product = presenter.mContext.getMContentViewBinding().getDashboardModel();
                        // A missing model throws a null-pointer exception here instead of skipping
                        // the request. These cases therefore rely on the model being set before
                        // the tap.
                        if (product == null) {
                            Intrinsics.throwNpe();
                        }
                        String productId = product.productId;
                        Intrinsics.checkParameterIsNotNull(context, "context");
                        Intrinsics.checkParameterIsNotNull(productId, "productId");
                        Retrofit retrofit = ApiClient.ApiClientCompanion.getClient();
                        // A null Retrofit client throws in the same way.
                        if (retrofit == null) {
                            Intrinsics.throwNpe();
                        }
                        ApiDetails details = retrofit.create(ApiDetails.class);
                        String storeId = LocaleHelper.SessionHelper.getStoreId(context);
                        Observable<BaseResponse> request = details.addPriceAlert(storeId,
                                LocaleHelper.SessionHelper.getCustomerToken(context), productId).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                        request.subscribe(new com.lorvilia.mobikul.presenters.PriceAlertObserver(presenter, presenter.mContext));
                        return;
                    }
                    presenter.showMessage(presenter.mContext.getString(R.string.login_to_subscribe));
                    return;
                }
                break;
            }
            // This follows the same flow as case 4, but posts a back-in-stock alert through
            // addStockAlert and StockAlertObserver.
            case 5: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    if (LocaleHelper.SessionHelper.isLoggedIn(presenter.mContext)) {
                        presenter.mContext.getMContentViewBinding().setIsLoading(Boolean.TRUE);
                        Context context = presenter.mContext;
                        ProductDetail product = presenter.mContext.getMContentViewBinding().getDashboardModel();
                        if (product == null) {
                            Intrinsics.throwNpe();
                        }
                        String productId = product.productId;
                        Intrinsics.checkParameterIsNotNull(context, "context");
                        Intrinsics.checkParameterIsNotNull(productId, "productId");
                        Retrofit retrofit = ApiClient.ApiClientCompanion.getClient();
                        if (retrofit == null) {
                            Intrinsics.throwNpe();
                        }
                        ApiDetails details = retrofit.create(ApiDetails.class);
                        String storeId = LocaleHelper.SessionHelper.getStoreId(context);
                        Observable<BaseResponse> request = details.addStockAlert(storeId,
                                LocaleHelper.SessionHelper.getCustomerToken(context), productId).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                        request.subscribe(new com.lorvilia.mobikul.presenters.StockAlertObserver(presenter, presenter.mContext));
                        return;
                    }
                    presenter.showMessage(presenter.mContext.getString(R.string.login_to_subscribe));
                    return;
                }
                break;
            }
            // A guest gets login_first, and a tap is ignored while presenter.isLoading is true. An
            // item already in the wishlist opens a 350-pixel-wide popup 5 pixels below the button,
            // with a height equal to the measured content height plus 10. Otherwise the product is
            // added to the wishlist directly.
            case 6: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    if (LocaleHelper.SessionHelper.isLoggedIn(presenter.mContext)) {
                        if (!presenter.isLoading) {
                            ProductDetail product = presenter.mContext.getMContentViewBinding().getDashboardModel();
                            if (product == null) {
                                Intrinsics.throwNpe();
                            }
                            if (product.inWishlist) {
                                View layout = presenter.mContext.getLayoutInflater()
                                        .inflate(R.layout.wish_list_popup_menu, null);
                                layout.measure(-2, -2);
                                Intrinsics.checkExpressionValueIsNotNull(layout, "layout");
                                int popupHeight = layout.getMeasuredHeight() + 10;
                                PopupWindow popupWindow = new PopupWindow(layout, 350, popupHeight, true);
                                popupWindow.setOutsideTouchable(true);
                                popupWindow.setFocusable(true);
                                if (Build.VERSION.SDK_INT >= 21) {
                                    popupWindow.setElevation(10.0F);
                                }
                                // ColorDrawable(-1) is opaque white, giving the popup a solid
                                // background.
                                popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
                                popupWindow.showAsDropDown(view, 0, 5);
                                // The popup layout is bound with DataBindingUtil to reach its two
                                // text views. The add and remove listeners each receive the
                                // presenter and the popup window.
                                TextPairBinding popupBinding = (TextPairBinding) DataBindingUtil.bind(layout);
                                if (popupBinding != null) {
                                    TextView addText = popupBinding.addText;
                                    if (addText != null) {
                                        addText.setOnClickListener(new com.lorvilia.mobikul.presenters.DismissPopupClickListener(presenter, popupWindow));
                                    }
                                }
                                if (popupBinding != null) {
                                    TextView removeText = popupBinding.removeText;
                                    if (removeText != null) {
                                        removeText.setOnClickListener(new com.lorvilia.mobikul.presenters.RemoveWishlistClickListener(presenter, popupWindow));
                                    }
                                }
                                return;
                            }
                            presenter.addToWishList();
                            return;
                        }
                    } else {
                        presenter.showMessage(presenter.mContext.getString(R.string.login_first));
                    }
                    return;
                }
                break;
            }
            // Adds the product to the compare list. Unlike cases 4 and 5 there is no login check,
            // and the session's customer token is sent as it is.
            case 7: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    presenter.mContext.getMContentViewBinding().setIsLoading(Boolean.TRUE);
                    Context context = presenter.mContext;
                    ProductDetail product = presenter.mContext.getMContentViewBinding().getDashboardModel();
                    if (product == null) {
                        Intrinsics.throwNpe();
                    }
                    String productId = product.productId;
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    Intrinsics.checkParameterIsNotNull(productId, "productId");
                    Retrofit retrofit = ApiClient.ApiClientCompanion.getClient();
                    if (retrofit == null) {
                        Intrinsics.throwNpe();
                    }
                    ApiDetails details = retrofit.create(ApiDetails.class);
                    String storeId = LocaleHelper.SessionHelper.getStoreId(context);
                    Observable<BaseResponse> request = details.addToCompare(storeId,
                            LocaleHelper.SessionHelper.getCustomerToken(context), productId).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
                    request.subscribe(new com.lorvilia.mobikul.presenters.AddToCompareObserver(presenter, presenter.mContext));
                    return;
                }
                break;
            }
            // Shares productUrl as plain text through ACTION_SEND. On API 22 and later it goes
            // through a chooser titled choose_an_action with no result sender; on older versions
            // the intent starts directly.
            case 8: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    Context context = presenter.mContext;
                    ProductDetail product = presenter.mContext.getMContentViewBinding().getDashboardModel();
                    if (product == null) {
                        Intrinsics.throwNpe();
                    }
                    String url = product.productUrl;
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    Intrinsics.checkParameterIsNotNull(url, "url");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", url);
                    intent.setType("text/plain");
                    if (Build.VERSION.SDK_INT >= 22) {
                        context.startActivity(Intent.createChooser(intent,
                                context.getString(R.string.choose_an_action),
                                null));
                        return;
                    }
                    context.startActivity(intent);
                    return;
                }
                break;
            }
            case 9: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    ProductDetail product = presenter.mContext.getMContentViewBinding().getDashboardModel();
                    if (product == null) {
                        Intrinsics.throwNpe();
                    }
                    ProductDetail currentProduct = presenter.mContext.getMContentViewBinding().getDashboardModel();
                    if (currentProduct == null) {
                        Intrinsics.throwNpe();
                    }
                    // Subtracts one and writes the result back as a string, so "3" becomes "2".
                    // getQuantity must hold a decimal integer, or parseInt throws
                    // NumberFormatException.
                    product.setQuantity(String.valueOf(Integer.parseInt(currentProduct.getQuantity()) - 1));
                    return;
                }
                break;
            }
            case 11: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    ProductDetail product = presenter.mContext.getMContentViewBinding().getDashboardModel();
                    if (product == null) {
                        Intrinsics.throwNpe();
                    }
                    ProductDetail currentProduct = presenter.mContext.getMContentViewBinding().getDashboardModel();
                    if (currentProduct == null) {
                        Intrinsics.throwNpe();
                    }
                    // Adds one in the same way, so "3" becomes "4".
                    product.setQuantity(String.valueOf(Integer.parseInt(currentProduct.getQuantity()) + 1));
                    return;
                }
                break;
            }
            // Ids 13 and 20, the main and floating add-to-cart buttons, call addToCart(false); ids
            // 14 and 21, the two buy-now buttons, call addToCart(true).
            case 13: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    presenter.addToCart(false);
                    return;
                }
                break;
            }
            case 14: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    presenter.addToCart(true);
                    return;
                }
                break;
            }
            // Toggles the description section. A visible section is hidden and gets the down
            // arrow. A hidden one is shown, gets the up arrow and is scrolled to 200 ms later
            // through ScrollToDescriptionRunnable, after the visibility change has been made.
            case 15: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    LinearLayoutCompat descriptionLayout = presenter.mContext.getMContentViewBinding().description;
                    Intrinsics.checkExpressionValueIsNotNull(descriptionLayout, "mContext.mContentViewBinding.description");
                    if (descriptionLayout.getVisibility() == 0) {
                        LinearLayoutCompat visibleDescription = presenter.mContext.getMContentViewBinding().description;
                        Intrinsics.checkExpressionValueIsNotNull(visibleDescription, "mContext.mContentViewBinding.description");
                        visibleDescription.setVisibility(8);
                        presenter.mContext.getMContentViewBinding().descriptionHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(presenter.mContext,
                                R.drawable.ic_down_arrow_grey_wrapper), null);
                        return;
                    }
                    LinearLayoutCompat hiddenDescription = presenter.mContext.getMContentViewBinding().description;
                    Intrinsics.checkExpressionValueIsNotNull(hiddenDescription, "mContext.mContentViewBinding.description");
                    hiddenDescription.setVisibility(0);
                    presenter.mContext.getMContentViewBinding().descriptionHeading
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(presenter.mContext,
                            R.drawable.ic_up_arrow_grey_wrapper), null);
                    new Handler().postDelayed(new com.lorvilia.mobikul.presenters.ScrollToDescriptionRunnable(presenter), 200L);
                }
                break;
            }
            // Toggles the more-information section the same way as case 15, scrolling through
            // ScrollToMoreInfoRunnable.
            case 16: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    LinearLayoutCompat moreInformationLayout = presenter.mContext.getMContentViewBinding().moreInformation;
                    Intrinsics.checkExpressionValueIsNotNull(moreInformationLayout, "mContext.mContentViewBinding.moreInformation");
                    if (moreInformationLayout.getVisibility() == 0) {
                        LinearLayoutCompat visibleMoreInformation = presenter.mContext.getMContentViewBinding().moreInformation;
                        Intrinsics.checkExpressionValueIsNotNull(visibleMoreInformation, "mContext.mContentViewBinding.moreInformation");
                        visibleMoreInformation.setVisibility(8);
                        presenter.mContext.getMContentViewBinding().moreInformationHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(presenter.mContext,
                                R.drawable.ic_down_arrow_grey_wrapper), null);
                        return;
                    }
                    LinearLayoutCompat hiddenMoreInformation = presenter.mContext.getMContentViewBinding().moreInformation;
                    Intrinsics.checkExpressionValueIsNotNull(hiddenMoreInformation, "mContext.mContentViewBinding.moreInformation");
                    hiddenMoreInformation.setVisibility(0);
                    presenter.mContext.getMContentViewBinding().moreInformationHeading
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(presenter.mContext,
                            R.drawable.ic_up_arrow_grey_wrapper), null);
                    new Handler().postDelayed(new com.lorvilia.mobikul.presenters.ScrollToMoreInfoRunnable(presenter), 200L);
                    return;
                }
                break;
            }
            // Toggles the reviews section the same way as case 15. Case 2 uses the same scroll
            // runnable but only opens the section.
            case 17: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    LinearLayoutCompat reviewsLayout = presenter.mContext.getMContentViewBinding().reviews;
                    Intrinsics.checkExpressionValueIsNotNull(reviewsLayout, "mContext.mContentViewBinding.reviews");
                    if (reviewsLayout.getVisibility() == 0) {
                        LinearLayoutCompat visibleReviews = presenter.mContext.getMContentViewBinding().reviews;
                        Intrinsics.checkExpressionValueIsNotNull(visibleReviews, "mContext.mContentViewBinding.reviews");
                        visibleReviews.setVisibility(8);
                        presenter.mContext.getMContentViewBinding().reviewsHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(presenter.mContext,
                                R.drawable.ic_down_arrow_grey_wrapper), null);
                        return;
                    }
                    LinearLayoutCompat hiddenReviews = presenter.mContext.getMContentViewBinding().reviews;
                    Intrinsics.checkExpressionValueIsNotNull(hiddenReviews, "mContext.mContentViewBinding.reviews");
                    hiddenReviews.setVisibility(0);
                    presenter.mContext.getMContentViewBinding().reviewsHeading
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(presenter.mContext,
                            R.drawable.ic_up_arrow_grey_wrapper), null);
                    new Handler().postDelayed(new com.lorvilia.mobikul.presenters.ScrollToReviewsRunnable(presenter), 200L);
                    return;
                }
                break;
            }
            case 18: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    presenter.openAddReview();
                    return;
                }
                break;
            }
            // Opens the full review list. A ReviewFragment carrying the product id under
            // "productId" is added over android.R.id.content and placed on the back stack under
            // its simple class name, so Back removes it.
            case 19: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    FragmentTransaction transaction = presenter.mContext.getSupportFragmentManager().beginTransaction();
                    transaction.a();
                    ProductDetail product = presenter.mContext.getMContentViewBinding().getDashboardModel();
                    if (product == null) {
                        Intrinsics.throwNpe();
                    }
                    String productId = product.productId;
                    Intrinsics.checkParameterIsNotNull(productId, "productId");
                    ReviewFragment reviewFragment = new ReviewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productId);
                    reviewFragment.setArguments(bundle);
                    transaction.add(android.R.id.content, reviewFragment);
                    transaction.addToBackStack(ReviewFragment.class.getSimpleName());
                    transaction.commit();
                    return;
                }
                break;
            }
            case 20: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    presenter.addToCart(false);
                    return;
                }
                break;
            }
            case 21: {
                ProductDetailPresenter presenter = mHandler;
                if (presenter != null) {
                    presenter.addToCart(true);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean handleLongClick(int id, View view) {
        // A long press on minus (10) or plus (12) starts repeated quantity changes. The presenter
        // gets the current quantity, the direction and a 200 ms delay, a touch listener is
        // installed on the pressed view, and repeatRunnable is posted at once. Returning false,
        // for a missing presenter or model or for any other id, leaves the long press unhandled.
        boolean handled = true;
        if (id != 10) {
            if (id != 12) {
                return false;
            }
            ProductDetailPresenter presenter = mHandler;
            ProductDetail product = dashboardModel;
            if (presenter != null && product != null) {
                String qty = product.getQuantity();
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(qty, "qty");
                // parseInt throws NumberFormatException if the quantity is not a decimal integer.
                presenter.quantity = Integer.parseInt(qty);
                presenter.increment = true;
                presenter.repeatDelay = 200;
                view.setOnTouchListener(new com.lorvilia.mobikul.presenters.RepeatTouchStopListener(presenter));
                presenter.repeatHandler.postDelayed(presenter.repeatRunnable, 0L);
            } else {
                handled = false;
            }
            return handled;
        }
        ProductDetailPresenter presenter = mHandler;
        ProductDetail product = dashboardModel;
        if (presenter != null && product != null) {
            String qty = product.getQuantity();
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(qty, "qty");
            presenter.quantity = Integer.parseInt(qty);
            presenter.increment = false;
            presenter.repeatDelay = 200;
            view.setOnTouchListener(new com.lorvilia.mobikul.presenters.RepeatTouchStopListener(presenter));
            presenter.repeatHandler.postDelayed(presenter.repeatRunnable, 0L);
        } else {
            handled = false;
        }
        return handled;
    }
}
