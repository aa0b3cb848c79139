/*
 * Supplies the pages of a ViewPager banner carousel, one page per BannerImage. instantiateItem
 * inflates and data-binds a page, attaches it to the container and returns the page view itself as
 * the page key. isViewFromObject matches on that identity and destroyItem detaches the same view,
 * so all three methods must keep using the root view as the key.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.databinding.ProductMediaBinding
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.model2.BannerImage
import com.lorvilia.mobikul.presenters.ProductOrCategoryNavigator

class HomeBannerPagerAdapter(private val mContext: BaseActivity, private val mListData : ArrayList<BannerImage>): PagerAdapter(){

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The !! throws if the inflated layout yields no binding, rather than adding an empty
        // page.
        val itemViewPagerBannerBinding = androidx.databinding.DataBindingUtil.bind<ProductMediaBinding>(LayoutInflater.from(mContext).inflate(R.layout.item_home_banner_view_pager,container,false))!!
        itemViewPagerBannerBinding.setMedia(mListData[position])
        itemViewPagerBannerBinding.setHandler(ProductOrCategoryNavigator(mContext))
        itemViewPagerBannerBinding.executePendingBindings()

        // PagerAdapter leaves attaching to the adapter, so the view must be added here before it
        // is returned.
        container.addView(itemViewPagerBannerBinding.root)

        // Mirror the banner for the right-to-left Arabic locale
        if(LocaleHelper.getLanguageCode(mContext) == "ar"){
            // Applied to the inner root layout after attaching, and the locale is checked again
            // each time the pager creates a page.
            itemViewPagerBannerBinding.rootLayout.rotationY = 180F
        }
        return itemViewPagerBannerBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {collection.removeView(view as View)}

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        return mListData.size
    }
}
