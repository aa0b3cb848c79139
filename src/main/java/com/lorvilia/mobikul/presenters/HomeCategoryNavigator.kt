package com.lorvilia.mobikul.presenters

import android.content.Intent
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.HomeActivity

/**
 * Navigator class for the HomeActivity.
 */
class HomeCategoryNavigator
/**
 * Constructor for HomeCategoryNavigator class.
 *
 * @param mContext Activity object.
 */
(private val mContext: HomeActivity) {

    /**
     * Method to open the categoryActivity.
     *
     * @param name Name of the category.
     * @param id   Id of the category.
     */
    fun openCategory(name: String, id: String) {
        val intent = Intent(mContext, CatalogActivity::class.java)
        // These extras match the "category" branch of ProductOrCategoryNavigator, so both open
        // CatalogActivity the same way.
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", name)
        intent.putExtra("catalogId", id)
        mContext.startActivity(intent)
    }


}
