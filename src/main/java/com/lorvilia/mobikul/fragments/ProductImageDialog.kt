/*
 * Shows one product image in a dialog. onCreateView inflates the full-image layout.
 * onActivityCreated loads the "imageUrl" argument into it and makes a tap open
 * ProductDetailsActivity for the same product. The dialog must be built with newInstance so that
 * all three arguments exist, because every read goes through arguments!!.
 */
package com.lorvilia.mobikul.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.databinding.ImageBaseBinding
import com.lorvilia.mobikul.helpers.GlideHelper

/**
 * The image of an ordered product; tapping it opens the product.
 */
class ProductImageDialog : DialogFragment() {

    lateinit var contentViewBinding: ImageBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_image_dialog, container, false)
        return contentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        GlideHelper.loadImage(contentViewBinding.imageView, arguments!!.getString("imageUrl"), null)
        contentViewBinding.imageView.setOnClickListener {
            // The id and name are read from the arguments at tap time and passed on as extras
            // under the same keys. dismiss then closes the dialog, so it is gone when the user
            // comes back from the product page.
            startActivity(Intent(context, ProductDetailsActivity::class.java)
                    .putExtra("productId", arguments!!.getString("productId"))
                    .putExtra("productName", arguments!!.getString("productName")))
            dismiss()
        }
    }

    companion object {
        fun newInstance(productId: String, productName: String, imageUrl: String): ProductImageDialog {
            val productImageDialog = ProductImageDialog()
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("productName", productName)
            bundle.putString("imageUrl", imageUrl)
            productImageDialog.arguments = bundle
            return productImageDialog
        }
    }
}
