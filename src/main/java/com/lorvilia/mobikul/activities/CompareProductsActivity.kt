/*
 * Loads the customer's compare list for the session's store, token and currency and lays it out as
 * a table. callApi raises the progress flag and, on success, hands the response to
 * showCompareList. That method fills two horizontal strips from the same product list, then adds
 * one row per attribute, each row a horizontal list of that attribute's values. Failures clear the
 * progress flag and show the error as a long toast. Columns line up only by position: the n-th
 * product, the n-th add-to-cart button and the n-th value of each attribute belong together.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.CompareAddToCartAdapter
import com.lorvilia.mobikul.adapter.CompareProductAdapter
import com.lorvilia.mobikul.databinding.CompareAttributesBinding
import com.lorvilia.mobikul.databinding.ProductDetailBinding4
import com.lorvilia.mobikul.databinding.ValueItemBinding
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model.catalog.SearchResult
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The compare list: the products side by side, their add-to-cart buttons and, per attribute, each
 * product's value.
 */
class CompareProductsActivity : BaseActivity() {

    lateinit var mContentViewBinding: ProductDetailBinding4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_compare_products)
        callApi()
    }

    fun callApi() {
        mContentViewBinding.setShowProgress(true)
        ApiClient.api().getCompareList(SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this), SessionHelper.getCurrencyCode(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<SearchResult>(this, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        // The flag is cleared before the list is drawn, so the spinner is already
                        // gone by the time showCompareList runs.
                        mContentViewBinding.setShowProgress(false)
                        showCompareList(response as SearchResult)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mContentViewBinding.setShowProgress(false)
                        ToastHelper.showToast(this@CompareProductsActivity, NetworkUtils.getErrorMessage(this@CompareProductsActivity, e), Toast.LENGTH_LONG)
                    }
                })
    }

    private fun showCompareList(compareList: SearchResult) {
        mContentViewBinding.setViewModel(compareList)
        // A null product list becomes empty, so both strips are still given adapters and simply
        // show nothing.
        val products = compareList.productList ?: ArrayList()
        mContentViewBinding.productsRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.productsRv.adapter = CompareProductAdapter(this, products)
        mContentViewBinding.addToCartRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.addToCartRv.adapter = CompareAddToCartAdapter(this, products)
        // Old attribute rows are removed first, so calling this again replaces the rows instead of
        // adding a second set.
        mContentViewBinding.attributesContainer.removeAllViews()
        for (attribute in compareList.attributeValueList) {
            // attachToParent is true, so each row is already in the container once inflated; rows
            // appear in the order of attributeValueList.
            val attributeBinding = DataBindingUtil.inflate<CompareAttributesBinding>(layoutInflater, R.layout.item_compare_products_attribute, mContentViewBinding.attributesContainer, true)
            attributeBinding.attributeName.text = attribute.attributeName
            attributeBinding.attributeRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // Each row gets its own adapter that captures its attribute; for an attribute with
            // three values, getItemCount is 3 and position 2 binds value[2].
            attributeBinding.attributeRv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_compare_products_attribute_value, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // The cell's layout is bound at each bind, so a recycled view is bound again
                    // to the value at its new position before executePendingBindings draws it at
                    // once.
                    val valueBinding = DataBindingUtil.bind<ValueItemBinding>(holder.itemView)!!
                    valueBinding.setValue(attribute.value[position])
                    valueBinding.executePendingBindings()
                }

                override fun getItemCount() = attribute.value.size
            }
        }
    }
}
