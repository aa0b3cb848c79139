package com.lorvilia.mobikul.presenters

import android.content.Intent
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity

class CustomCarouselNavigator
/**
 * Constructor for CustomCarouselNavigator class.
 *
 * @param mContext Activity object.
 */
(private val mContext: BaseActivity) {

    /**
     * @param name Name of the carousel
     * @param id   id of the carousel
     */
    fun openCustomCarousel(name: String, id: String) {
        val intent = Intent(mContext, CatalogActivity::class.java)
        // Uses the same extras as a category, but with type "customCarousel", so CatalogActivity
        // gets a carousel id.
        intent.putExtra("catalogType", "customCarousel")
        intent.putExtra("catalogTitle", name)
        intent.putExtra("catalogId", id)
        mContext.startActivity(intent)
    }
}
