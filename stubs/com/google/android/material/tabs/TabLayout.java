// Stand-in for com.google.android.material.tabs.TabLayout (Material Components is not served): a
// row of tabs, one per page of a ViewPager, kept in step with the pager's current page.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public class Tab {
        final TextView mView;
        final int mPosition;

        Tab(CharSequence text, int position) {
            mPosition = position;
            mView = new TextView(getContext());
            mView.setText(text);
            mView.setGravity(Gravity.CENTER);
            // As Material's tabs: 48dp high, apart from each other, the chosen one in the accent colour.
            float dp = getResources().getDisplayMetrics().density;
            mView.setMinHeight((int) (48 * dp));
            mView.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
            TypedValue accent = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            mView.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {accent.data, mView.getCurrentTextColor()}));
            mView.setOnClickListener(v -> select());
        }

        public void select() {
            selectTab(this);
        }
    }

    private final LinearLayout mStrip;
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private ViewPager mViewPager;
    private int mSelected = -1;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrip = new LinearLayout(context);
        addView(mStrip);
    }

    /**
     * Unlike Material's TabLayout, which detaches its listeners from a pager set earlier and
     * rebuilds the tabs when the adapter's data changes, this stub builds the tabs once from the
     * adapter's count and titles, and adds one more page listener on each call.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = -1;
        if (viewPager == null || viewPager.getAdapter() == null) return;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            Tab tab = new Tab(viewPager.getAdapter().getPageTitle(i), i);
            mTabs.add(tab);
            mStrip.addView(tab.mView);
        }
        viewPager.addOnPageChangeListener(position -> {
            if (position < mTabs.size()) selectTab(mTabs.get(position));
        });
        if (!mTabs.isEmpty()) selectTab(mTabs.get(viewPager.getCurrentItem()));
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return mSelected;
    }

    void selectTab(Tab tab) {
        if (mSelected >= 0) mTabs.get(mSelected).mView.setSelected(false);
        mSelected = tab.mPosition;
        tab.mView.setSelected(true);
        if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) mViewPager.setCurrentItem(tab.mPosition);
    }
}
