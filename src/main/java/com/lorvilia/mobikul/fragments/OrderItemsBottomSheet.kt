/*
 * Shows an order's items in a bottom sheet, from the OrderDetail that newInstance stores under
 * "orderDetails". The sheet itself goes to OrderItemsForReviewAdapter, so a row can act on it.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.OrderItemsForReviewAdapter
import com.lorvilia.mobikul.databinding.OrderItemsBinding
import com.lorvilia.mobikul.models.OrderDetail

/**
 * The items of an order (argument "orderDetails") in a sheet; picking one closes the sheet and
 * shows that product.
 */
class OrderItemsBottomSheet : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: OrderItemsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_item_list_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the sheet was not created through newInstance or the parcel is missing.
        val orderDetail = arguments!!.getParcelable<OrderDetail>("orderDetails")!!
        mContentViewBinding.itemsRecycler.adapter = OrderItemsForReviewAdapter(this, orderDetail.orderData.items)
    }

    companion object {
        /**
         * Sets only the key that onActivityCreated reads.
         */
        fun newInstance(orderDetail: OrderDetail): OrderItemsBottomSheet {
            val fragment = OrderItemsBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("orderDetails", orderDetail)
            fragment.arguments = bundle
            return fragment
        }
    }
}
