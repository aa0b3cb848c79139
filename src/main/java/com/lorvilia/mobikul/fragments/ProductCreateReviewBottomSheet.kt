/*
 * Builds a bottom sheet for writing a product review. onCreateView binds the product id, a card
 * item made from the name and thumbnail arguments, and a vertical list, then calls callApi to
 * fetch the store's rating form. The loading flag stays set while the request runs. A successful
 * answer fills the list with the form's rating entries; a failure clears the flag and shows a
 * toast. CardSettingsModel receives the fragment itself, and close lets it dismiss the sheet with
 * or without state loss.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.ProductReviewRatingAdapter
import com.lorvilia.mobikul.databinding.ProductCreateReviewBinding
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.CardSettingsModel
import com.lorvilia.mobikul.product.OptionSelection
import com.lorvilia.mobikul.product.RatingForm
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Writes a review of the product in the "productId" argument, shown by its "productName" and
 * "thumbNail": one rating per rating option of the store, a nickname, a summary and a comment.
 */
class ProductCreateReviewBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView before callApi starts, so the network callbacks always find it set.
     */
    lateinit var mContentViewBinding: ProductCreateReviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_create_review_bottom_sheet, container, false)
        mContentViewBinding.setSettings(CardSettingsModel(this))
        // newInstance stores only productId, so on a sheet made that way the card item gets an
        // empty label and an empty image URL from the getString defaults.
        mContentViewBinding.setProductId(arguments!!.getString("productId"))
        mContentViewBinding.setCartItem(OptionSelection().apply { label = arguments!!.getString("productName", ""); imageUrl = arguments!!.getString("thumbNail", "") })
        mContentViewBinding.ratingDataRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // callApi runs last, once the binding and layout manager it relies on exist.
        callApi()
        return mContentViewBinding.root
    }

    private fun callApi() {
        mContentViewBinding.setLoading(true)
        ApiClient.api().getRatingForm(SessionHelper.getStoreId(context!!))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<RatingForm>(context!!, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        // The answer can arrive after the sheet is closed; with no context the
                        // binding and adapter are left untouched.
                        if (context == null) return
                        mContentViewBinding.setLoading(false)
                        // Each entry of the form's rating data becomes a row of the list.
                        mContentViewBinding.ratingDataRv.adapter = ProductReviewRatingAdapter(context!!, (response as RatingForm).ratingFormData)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (context == null) return
                        mContentViewBinding.setLoading(false)
                        ToastHelper.showToast(context!!, NetworkUtils.getErrorMessage(context!!, e), Toast.LENGTH_LONG)
                    }
                })
    }

    /**
     * With true the sheet closes even after the host has saved its state; with false dismiss is
     * used, which throws if the state is already saved.
     */
    fun close(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        /**
         * The id goes into the arguments bundle, which survives recreation of the fragment, rather
         * than into a field.
         */
        fun newInstance(productId: String): ProductCreateReviewBottomSheet {
            val productCreateReviewBottomSheet = ProductCreateReviewBottomSheet()
            val bundle = Bundle()
            bundle.putString("productId", productId)
            productCreateReviewBottomSheet.arguments = bundle
            return productCreateReviewBottomSheet
        }
    }
}
