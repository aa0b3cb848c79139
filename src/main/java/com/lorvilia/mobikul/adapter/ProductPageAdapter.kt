/*
 * Supplies a ViewPager with one page per ProductImage in mListData, binding each page to its
 * image, the product name, its index and a ProductListHolder built over the whole list. The page
 * view is itself the key object that ties the pager's calls together: instantiateItem adds and
 * returns it, isViewFromObject matches it by identity, and destroyItem removes it.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.databinding.ProductImageBinding
import com.lorvilia.mobikul.product.ProductImage
import com.lorvilia.mobikul.presenters.ProductListHolder
import java.util.ArrayList

class ProductPageAdapter(private val mContext: ProductDetailsActivity, private val mProductName: String, private val mListData: ArrayList<ProductImage>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated detached so it can be bound before being added to the container below; the !!
        // throws if no binding is returned.
        val productImageBinding = DataBindingUtil.bind<ProductImageBinding>(LayoutInflater.from(mContext).inflate(R.layout.item_product_page_view_pager, container, false))!!
        productImageBinding.setMedia(mListData[position])
        productImageBinding.setListener(ProductListHolder(mListData))
        productImageBinding.setProductName(mProductName)
        productImageBinding.setPosition(position)
        // Applies the bound values now rather than on the next frame.
        productImageBinding.executePendingBindings()

        container.addView(productImageBinding.root)

        return productImageBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int = mListData.size

    /**
     * Identity works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
