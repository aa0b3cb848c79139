/*
 * Wraps a list of product images; the field refers to the caller's list itself, not a copy.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.product.ProductImage
import java.util.ArrayList

class ProductListHolder(mListData: ArrayList<ProductImage>) {

    @JvmField val imageGalleryData: ArrayList<ProductImage>

    init {
        this.imageGalleryData = mListData
    }
}
