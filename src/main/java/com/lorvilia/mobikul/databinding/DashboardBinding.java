/*
 * Abstract binding for a product screen layout whose views are held as final fields: price, stock
 * and rating labels, image tabs with a ViewPager, description, information and review sections,
 * several RecyclerViews, a pie chart, a shimmer container, a Lottie animation and add-to-cart and
 * buy-now controls in both inline and floating form. The constructor only stores views that its
 * caller has already resolved from the inflated layout. State arrives through abstract setters for
 * the loading flag, title, ProductDetail model and ProductDetailPresenter. The model, handler and
 * loading flag can be read back through final getters; the title has no getter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.product.ProductDetail;
import com.lorvilia.mobikul.presenters.ProductDetailPresenter;

public abstract class DashboardBinding extends ViewDataBinding {
    /**
     * All view fields are final and marked NonNull, so they are fixed for the binding's lifetime
     * and callers can use them without null checks.
     */
    @NonNull
    public final LinearLayoutCompat description;
    @NonNull
    public final AppCompatTextView moreInformationHeading;
    @NonNull
    public final LinearLayoutCompat chartLayout;
    /**
     * floatingAddToCart and floatingBuyNow are separate views from addToCart and buyNow; setting
     * text, state or listeners on one pair leaves the other pair unchanged.
     */
    @NonNull
    public final AppCompatTextView floatingAddToCart;
    @NonNull
    public final MaterialCardView summaryCard;
    @NonNull
    public final AppCompatTextView floatingBuyNow;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final LinearLayoutCompat moreInformation;
    @NonNull
    public final AppCompatTextView reviewsHeading;
    @NonNull
    public final ShimmerFrameLayout badgeShimmer;
    @NonNull
    public final AppCompatTextView priceAlert;
    @NonNull
    public final AppCompatTextView stockAlert;
    @NonNull
    public final AppCompatTextView addToCart;
    @NonNull
    public final LinearLayoutCompat quantityLayout;
    @NonNull
    public final LinearLayoutCompat statsContainer;
    @NonNull
    public final AppCompatTextView oldPriceTitle;
    @NonNull
    public final AppCompatTextView priceRangeLabel;
    @NonNull
    public final AppCompatTextView minPriceLabel;
    @NonNull
    public final AppCompatTextView discountLabel;
    @NonNull
    public final AppCompatTextView oldPriceLabel;
    @NonNull
    public final AppCompatTextView formattedPriceLabel;
    @NonNull
    public final AppCompatTextView ratingLabel;
    /**
     * imageTabs and viewPager are independent views here; selecting a tab moves the pager only if
     * the two are linked, for example with TabLayout.setupWithViewPager.
     */
    @NonNull
    public final TabLayout imageTabs;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final AppCompatTextView specialPriceLabel;
    @NonNull
    public final LinearLayoutCompat tierPricesLayout;
    @NonNull
    public final RecyclerView topProductsList;
    /**
     * MPAndroidChart pie chart; it draws no slices until data is assigned to it through the
     * chart's own API.
     */
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final LinearLayoutCompat reviews;
    @NonNull
    public final AppCompatTextView noReviewsLabel;
    @NonNull
    public final RecyclerView ordersList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView buyNow;
    @NonNull
    public final LinearLayoutCompat buyButtonsLayout;
    @NonNull
    public final AppCompatTextView descriptionHeading;
    @NonNull
    public final RecyclerView alertList;
    @NonNull
    public final RecyclerView activityList;
    @NonNull
    public final LottieAnimationView wishListAnimation;
    /**
     * Boxed Boolean returned as is by getIsLoading, so callers must check for null before
     * unboxing.
     */
    protected Boolean mIsLoading;
    /**
     * No getter exists for the title, so outside this package only subclasses can read it.
     */
    protected String mTitle;
    /**
     * Backing field for getDashboardModel; it starts as null.
     */
    protected ProductDetail dashboardModel;
    protected ProductDetailPresenter mHandler;

    /**
     * Arguments arrive in the same order as the fields are declared; many share a type
     * (AppCompatTextView, LinearLayoutCompat, RecyclerView), so a misordered call still compiles
     * and silently assigns the wrong view.
     */
    protected DashboardBinding(DataBindingComponent dataBindingComponent, View view,
                               LinearLayoutCompat description,
                               AppCompatTextView moreInformationHeading,
                               LinearLayoutCompat chartLayout,
                               AppCompatTextView floatingAddToCart,
                               MaterialCardView summaryCard,
                               AppCompatTextView floatingBuyNow,
                               RecyclerView recentList,
                               LinearLayoutCompat moreInformation,
                               AppCompatTextView reviewsHeading,
                               ShimmerFrameLayout badgeShimmer,
                               AppCompatTextView priceAlert,
                               AppCompatTextView stockAlert,
                               AppCompatTextView addToCart,
                               LinearLayoutCompat quantityLayout,
                               LinearLayoutCompat statsContainer,
                               AppCompatTextView oldPriceTitle,
                               AppCompatTextView priceRangeLabel,
                               AppCompatTextView minPriceLabel,
                               AppCompatTextView discountLabel,
                               AppCompatTextView oldPriceLabel,
                               AppCompatTextView formattedPriceLabel,
                               AppCompatTextView ratingLabel,
                               TabLayout imageTabs,
                               ViewPager viewPager,
                               AppCompatTextView specialPriceLabel,
                               LinearLayoutCompat tierPricesLayout,
                               RecyclerView topProductsList,
                               PieChart pieChart,
                               LinearLayoutCompat reviews,
                               AppCompatTextView noReviewsLabel,
                               RecyclerView ordersList,
                               NestedScrollView scrollView,
                               AppCompatTextView buyNow,
                               LinearLayoutCompat buyButtonsLayout,
                               AppCompatTextView descriptionHeading,
                               RecyclerView alertList,
                               RecyclerView activityList,
                               LottieAnimationView wishListAnimation) {
        // One observable slot is reserved, allowing a single variable to be registered for change
        // callbacks.
        super(dataBindingComponent, view, 1);
        this.description = description;
        this.moreInformationHeading = moreInformationHeading;
        this.chartLayout = chartLayout;
        this.floatingAddToCart = floatingAddToCart;
        this.summaryCard = summaryCard;
        this.floatingBuyNow = floatingBuyNow;
        this.recentList = recentList;
        this.moreInformation = moreInformation;
        this.reviewsHeading = reviewsHeading;
        this.badgeShimmer = badgeShimmer;
        this.priceAlert = priceAlert;
        this.stockAlert = stockAlert;
        this.addToCart = addToCart;
        this.quantityLayout = quantityLayout;
        this.statsContainer = statsContainer;
        this.oldPriceTitle = oldPriceTitle;
        this.priceRangeLabel = priceRangeLabel;
        this.minPriceLabel = minPriceLabel;
        this.discountLabel = discountLabel;
        this.oldPriceLabel = oldPriceLabel;
        this.formattedPriceLabel = formattedPriceLabel;
        this.ratingLabel = ratingLabel;
        this.imageTabs = imageTabs;
        this.viewPager = viewPager;
        this.specialPriceLabel = specialPriceLabel;
        this.tierPricesLayout = tierPricesLayout;
        this.topProductsList = topProductsList;
        this.pieChart = pieChart;
        this.reviews = reviews;
        this.noReviewsLabel = noReviewsLabel;
        this.ordersList = ordersList;
        this.scrollView = scrollView;
        this.buyNow = buyNow;
        this.buyButtonsLayout = buyButtonsLayout;
        this.descriptionHeading = descriptionHeading;
        this.alertList = alertList;
        this.activityList = activityList;
        this.wishListAnimation = wishListAnimation;
    }

    /**
     * Returns the stored model directly without triggering a rebind; the result may be null.
     */
    public final ProductDetail getDashboardModel() {
        return dashboardModel;
    }

    /**
     * The getter reads only dashboardModel, so an implementation must assign that field for
     * getDashboardModel to see the new value.
     */
    public abstract void setDashboardModel(ProductDetail productDetail);

    /**
     * Returns mHandler as last stored, possibly null.
     */
    public final ProductDetailPresenter getHandler() {
        return mHandler;
    }

    /**
     * getHandler reads mHandler, so an implementation must store the presenter there for the
     * getter to reflect it.
     */
    public abstract void setHandler(ProductDetailPresenter productDetailPresenter);

    public abstract void setTitle(String str);

    /**
     * getIsLoading reads mIsLoading, so the implementation must assign that field for the new flag
     * to be visible through the getter.
     */
    public abstract void setIsLoading(Boolean bool);

    public final Boolean getIsLoading() {
        return mIsLoading;
    }
}
