/*
 * Dialog that shows one image. newInstance stores the URL under "imageUrl", and onCreateView
 * inflates the layout and makes the window transparent with no title. onActivityCreated then loads
 * that URL into the image view through GlideHelper. The lifecycle runs onCreateView before
 * onActivityCreated, so the binding is set before the load reads it.
 */
package com.lorvilia.mobikul.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ImageBaseBinding
import com.lorvilia.mobikul.helpers.GlideHelper

@Suppress("unused")
class FullImageDialog : androidx.fragment.app.DialogFragment() {

    lateinit var contentViewBinding: ImageBaseBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_image_dialog, container, false)
        // Any exception from window setup is printed and ignored, so the layout is still returned.
        try {
            isCancelable = true
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return contentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing "imageUrl" argument gives null here, which is passed on to GlideHelper.
        GlideHelper.loadImage(contentViewBinding.imageView, arguments!!.getString("imageUrl"), null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Suppress("unused")
    companion object {
        /**
         * Storing the URL in the arguments bundle lets it survive re-creation, because the
         * fragment manager restores arguments.
         */
        fun newInstance(imageUrl: String): FullImageDialog {
            val fullImageDialog = FullImageDialog()
            val bundle = Bundle()
            bundle.putString("imageUrl", imageUrl)
            fullImageDialog.arguments = bundle
            return fullImageDialog
        }
    }
}
