package com.lorvilia.mobikul.presenters

import android.content.Intent
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity

class ProductOrCategoryNavigator
/**
 * Constructor for ProductOrCategoryNavigator class.
 *
 * @param mContext Activity object.
 */
(private val mContext: BaseActivity) {

    /**
     * Opens the category or the product, depending on [type].
     *
     * @param type           "category" or "product"
     * @param name           Name of the category or product
     * @param id             id of the category or product
     * @param dominantColor  color code of the product
     */
    fun openDetails(type: String, name: String, id: String, dominantColor: String) {
        // Any type other than "category" or "product" is ignored and opens nothing.
        when (type) {
            "category" -> {
                val intent = Intent(mContext, CatalogActivity::class.java)
                intent.putExtra("catalogType", "category")
                intent.putExtra("catalogTitle", name)
                intent.putExtra("catalogId", id)
                mContext.startActivity(intent)
            }
            "product" -> {
                val intent = Intent(mContext, ProductDetailsActivity::class.java)
                // Only products receive dominantColor. The category branch drops it.
                intent.putExtra("productDominantColor", dominantColor)
                intent.putExtra("productName", name)
                intent.putExtra("productId", id)
                mContext.startActivity(intent)
            }
        }

    }

}
