/*
 * A bottom sheet that shows a text-input layout, reads a position and title text from its
 * arguments, and binds a CommentSheetCallback built with the sheet itself.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.TextInputBinding
import com.lorvilia.mobikul.presenters.CommentSheetCallback

class ProductCommentBottomSheet : BaseBottomSheetDialog() {
    lateinit var contentViewBinding: TextInputBinding
    var selectedItemPosition: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is discarded, so only the binding root below is shown.
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false for attachToParent leaves it to the dialog to attach the root.
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_comment_bottom_sheet, container, false)
        return contentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so contentViewBinding is already set; arguments!! throws if no
        // Bundle was given, and a missing key yields 0.
        selectedItemPosition = arguments!!.getInt("selectedItemPosition")
        contentViewBinding.setTitle(arguments!!.getString("productComment"))
        contentViewBinding.setModel(CommentSheetCallback(this))
    }

    /** Called with false once the comment is kept or dropped: the sheet closes. */
    fun setLoading(loading: Boolean) {
        if (!loading) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
