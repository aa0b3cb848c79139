/*
 * Shows a product's large images in a swipeable pager of zoomable views, with a row of small
 * images under it. Tapping a small image jumps the pager to the page with the same index, and the
 * screen opens on the page given by the position extra.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.customviews.ZoomImageView
import com.lorvilia.mobikul.databinding.ImageItemBinding2
import com.lorvilia.mobikul.databinding.ProductGalleryBinding
import com.lorvilia.mobikul.helpers.GlideHelper
import com.lorvilia.mobikul.product.ProductImage

/**
 * The product gallery full screen (extras position, imageGalleryData, largeImageGalleryData):
 * zoomable large images to swipe, with a strip of the gallery's small images to jump to one.
 */
class FullScreenImageScrollActivity : BaseActivity() {

    lateinit var mContentViewBinding: ProductGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image_scroll)
        val largeImages = intent.getStringArrayListExtra("largeImageGalleryData") ?: ArrayList()
        mContentViewBinding.galleryPager.adapter = object : PagerAdapter() {
            override fun getCount() = largeImages.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            // Each page is a new zoom view loaded by GlideHelper and added to the container;
            // destroyItem removes it again.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ZoomImageView(this@FullScreenImageScrollActivity)
                GlideHelper.loadImage(imageView, largeImages[position], null)
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        val gallery = intent.getParcelableArrayListExtra<ProductImage>("imageGalleryData") ?: ArrayList()
        // Thumbnails are matched to pages only by index, so the two extras must list the same
        // images in the same order.
        gallery.forEachIndexed { index, image ->
            val thumbnail = DataBindingUtil.inflate<ImageItemBinding2>(layoutInflater, R.layout.item_product_small_image_view, mContentViewBinding.smallImageContainer, true)
            thumbnail.setItem(image)
            thumbnail.root.setOnClickListener { mContentViewBinding.galleryPager.setCurrentItem(index) }
        }
        // Set after the adapter so the start page exists; a missing extra opens the first image.
        mContentViewBinding.galleryPager.setCurrentItem(intent.getIntExtra("position", 0))
    }
}
