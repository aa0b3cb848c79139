package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.customviews.ZoomImageView
import com.lorvilia.mobikul.databinding.ProductGalleryBinding
import com.lorvilia.mobikul.helpers.GlideHelper

/**
 * The product gallery full screen (extras position, smallImageGalleryData,
 * largeImageGalleryData): zoomable large images to swipe, with a strip of small images to jump to
 * one.
 */
class FullScreenImageScrollActivity : BaseActivity() {

    lateinit var mContentViewBinding: ProductGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image_scroll)
        val largeImages = intent.getStringArrayListExtra("largeImageGalleryData") ?: ArrayList()
        val smallImages = intent.getStringArrayListExtra("smallImageGalleryData") ?: ArrayList()
        mContentViewBinding.galleryPager.adapter = object : PagerAdapter() {
            override fun getCount() = largeImages.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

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
        val size = resources.getDimensionPixelSize(R.dimen.small_image_size)
        smallImages.forEachIndexed { index, smallImage ->
            val imageView = ImageView(this)
            imageView.layoutParams = LinearLayout.LayoutParams(size, size)
            GlideHelper.loadImage(imageView, smallImage, null)
            imageView.setOnClickListener { mContentViewBinding.galleryPager.setCurrentItem(index) }
            mContentViewBinding.smallImageContainer.addView(imageView)
        }
        mContentViewBinding.galleryPager.setCurrentItem(intent.getIntExtra("position", 0))
    }
}
