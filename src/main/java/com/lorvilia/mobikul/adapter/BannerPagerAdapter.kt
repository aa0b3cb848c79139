package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.databinding.ImageItemBinding
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model2.BannerImage

/**
 * One page per BannerImage. Pages are inflated when requested and removed again in destroyItem.
 */
class BannerPagerAdapter(
        private val mContext: BaseActivity,
        private val mListData: ArrayList<BannerImage>
) : PagerAdapter() {
    // Returns the number of pages
    override fun getCount(): Int {
        return mListData.size
    }

    // Returns true if a particular object is displaying a particular view
    override fun isViewFromObject(view: View, p1: Any): Boolean {
        // instantiateItem returns the page's root view as its key, so identity comparison is
        // enough.
        return view === p1
    }

    // Create the page for the given position. The adapter is responsible for adding the view to the
    // container given here, although it only must ensure this is done by the time it returns from
    // finishUpdate(ViewGroup).
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The !! throws if the inflated layout is not a data-binding layout, because bind returns
        // null then.
        val itemCategoryBannerViewPagerBinding = DataBindingUtil.bind<ImageItemBinding>(
                LayoutInflater.from(mContext).inflate(R.layout.item_category_banner_view_pager, container, false))!!
        itemCategoryBannerViewPagerBinding.setItem(mListData[position])
        itemCategoryBannerViewPagerBinding.executePendingBindings()
        container.addView(itemCategoryBannerViewPagerBinding.root)

        // For "ar" the page is mirrored by a 180° turn around the Y axis. Other language codes
        // keep the normal orientation.
        if (SessionHelper.getLanguageCode(mContext) == "ar") {
            itemCategoryBannerViewPagerBinding.rootLayout.rotationY = 180.0f
        }

        return itemCategoryBannerViewPagerBinding.root
    }

    // Destroy the page.
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The object is the root view returned by instantiateItem, hence the cast.
        collection.removeView(view as View)
    }
}
