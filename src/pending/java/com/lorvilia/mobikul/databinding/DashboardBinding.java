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

/**
 * Abstract binding that exposes the dashboard's views as public fields. Its variables are a
 * loading flag, a title, a ProductDetail model and a presenter, and subclasses implement their
 * setters.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat headerLayout;
    @NonNull
    public final AppCompatTextView headerTitle;
    @NonNull
    public final LinearLayoutCompat chartLayout;
    @NonNull
    public final AppCompatTextView chartTitle;
    @NonNull
    public final MaterialCardView summaryCard;
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final LinearLayoutCompat summaryLayout;
    @NonNull
    public final AppCompatTextView summaryValue;
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final AppCompatTextView salesText;
    @NonNull
    public final AppCompatTextView ordersText;
    @NonNull
    public final AppCompatTextView revenueText;
    @NonNull
    public final LinearLayoutCompat statsLayout;
    @NonNull
    public final LinearLayoutCompat statsContainer;
    @NonNull
    public final AppCompatTextView customersText;
    @NonNull
    public final AppCompatTextView productsText;
    @NonNull
    public final AppCompatTextView reviewsText;
    @NonNull
    public final AppCompatTextView visitorsText;
    @NonNull
    public final AppCompatTextView cartText;
    @NonNull
    public final AppCompatTextView wishlistText;
    @NonNull
    public final AppCompatTextView checkoutText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final AppCompatTextView tabTitle;
    @NonNull
    public final LinearLayoutCompat tabContainer;
    @NonNull
    public final RecyclerView topProductsList;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final LinearLayoutCompat pieContainer;
    @NonNull
    public final AppCompatTextView pieTitle;
    @NonNull
    public final RecyclerView ordersList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final AppCompatTextView footerLabel;
    @NonNull
    public final RecyclerView alertList;
    @NonNull
    public final RecyclerView activityList;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    /**
     * Boxed, so the flag can be unset (null) as well as true or false.
     */
    protected Boolean mIsLoading;
    protected String mTitle;
    protected ProductDetail dashboardModel;
    protected ProductDetailPresenter mHandler;

    /**
     * Thirty-eight views arrive by position and many share a type, so a swapped pair compiles and
     * binds the wrong view. Keep this order identical to the caller's.
     */
    protected DashboardBinding(DataBindingComponent dataBindingComponent, View view,
                               LinearLayoutCompat headerLayout,
                               AppCompatTextView headerTitle,
                               LinearLayoutCompat chartLayout,
                               AppCompatTextView chartTitle,
                               MaterialCardView summaryCard,
                               AppCompatTextView summaryText,
                               RecyclerView recentList,
                               LinearLayoutCompat summaryLayout,
                               AppCompatTextView summaryValue,
                               ShimmerFrameLayout shimmerContainer,
                               AppCompatTextView salesText,
                               AppCompatTextView ordersText,
                               AppCompatTextView revenueText,
                               LinearLayoutCompat statsLayout,
                               LinearLayoutCompat statsContainer,
                               AppCompatTextView customersText,
                               AppCompatTextView productsText,
                               AppCompatTextView reviewsText,
                               AppCompatTextView visitorsText,
                               AppCompatTextView cartText,
                               AppCompatTextView wishlistText,
                               AppCompatTextView checkoutText,
                               TabLayout tabLayout,
                               ViewPager viewPager,
                               AppCompatTextView tabTitle,
                               LinearLayoutCompat tabContainer,
                               RecyclerView topProductsList,
                               PieChart pieChart,
                               LinearLayoutCompat pieContainer,
                               AppCompatTextView pieTitle,
                               RecyclerView ordersList,
                               NestedScrollView scrollView,
                               AppCompatTextView footerText,
                               LinearLayoutCompat footerLayout,
                               AppCompatTextView footerLabel,
                               RecyclerView alertList,
                               RecyclerView activityList,
                               LottieAnimationView loadingAnimation) {
        // Reserves one observable local field for a variable the subclass registers.
        super(dataBindingComponent, view, 1);
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.chartLayout = chartLayout;
        this.chartTitle = chartTitle;
        this.summaryCard = summaryCard;
        this.summaryText = summaryText;
        this.recentList = recentList;
        this.summaryLayout = summaryLayout;
        this.summaryValue = summaryValue;
        this.shimmerContainer = shimmerContainer;
        this.salesText = salesText;
        this.ordersText = ordersText;
        this.revenueText = revenueText;
        this.statsLayout = statsLayout;
        this.statsContainer = statsContainer;
        this.customersText = customersText;
        this.productsText = productsText;
        this.reviewsText = reviewsText;
        this.visitorsText = visitorsText;
        this.cartText = cartText;
        this.wishlistText = wishlistText;
        this.checkoutText = checkoutText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabTitle = tabTitle;
        this.tabContainer = tabContainer;
        this.topProductsList = topProductsList;
        this.pieChart = pieChart;
        this.pieContainer = pieContainer;
        this.pieTitle = pieTitle;
        this.ordersList = ordersList;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.footerLabel = footerLabel;
        this.alertList = alertList;
        this.activityList = activityList;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * Returns whatever dashboardModel holds, which is null until something assigns it. Unlike the
     * other variables, this field has no m prefix.
     */
    public final ProductDetail getDashboardModel() {
        return dashboardModel;
    }

    /**
     * Abstract, so the concrete binding decides how a new model reaches the views.
     */
    public abstract void setDashboardModel(ProductDetail productDetail);

    /**
     * Returns mHandler as it stands, null until a presenter is assigned.
     */
    public final ProductDetailPresenter getHandler() {
        return mHandler;
    }

    public abstract void setHandler(ProductDetailPresenter productDetailPresenter);

    /**
     * Abstract; the concrete binding stores the title and applies it in its own binding pass.
     */
    public abstract void setTitle(String str);

    public abstract void setIsLoading(Boolean bool);
}
