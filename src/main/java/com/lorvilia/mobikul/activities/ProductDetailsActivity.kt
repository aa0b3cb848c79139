/*
 * Loads one product and builds its whole page, then keeps the choices the shopper makes for add to
 * cart. callApi fetches the product by store, currency, customer token and productId. The fresh
 * response, or after a 304 or offline the stored one, goes to showProduct. showProduct fills the
 * lists, then builds swatch rows and bundle options into statsContainer, and saves the product as
 * recently viewed. mSwatchLists and mSwatchRows follow the order of configurable attributes, and
 * mBundleChoices follows the order of bundle options. cartParams and onOptionsChanged read these
 * lists back by that same index.
 */
package com.lorvilia.mobikul.activities

import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.ProductAdditionalInfoAdapter
import com.lorvilia.mobikul.adapter.ProductPageAdapter
import com.lorvilia.mobikul.adapter.ProductReviewAdapter
import com.lorvilia.mobikul.adapter.ProductSwatchAdapter
import com.lorvilia.mobikul.adapter.RelatedProductAdapter
import com.lorvilia.mobikul.adapter.TierPriceAdapter
import com.lorvilia.mobikul.databinding.BundleOptionQtyBinding
import com.lorvilia.mobikul.databinding.BundleOptionRadioBinding
import com.lorvilia.mobikul.databinding.ProductDetailBinding
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.ProductDetailPresenter
import com.lorvilia.mobikul.product.OptionsViewModel
import com.lorvilia.mobikul.product.ProductDetail
import com.lorvilia.mobikul.product.ProductItem
import com.lorvilia.mobikul.product.ProductOption
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * A product (extras productId, productName): gallery, prices, configurable options as swatches,
 * tier prices, details, reviews, related and up-sell products. Cart, wishlist, compare, alerts and
 * reviews act through ProductDetailPresenter. Each product opened is kept as recently viewed.
 */
class ProductDetailsActivity : BaseActivity() {

    lateinit var mContentViewBinding: ProductDetailBinding
    lateinit var mProductDetailPresenter: ProductDetailPresenter
    /**
     * Read from the extra once in onCreate; empty when the extra is absent.
     */
    private var productId = ""
    /** The swatches of each configurable attribute, in the attributes' order. */
    val mSwatchLists = ArrayList<ArrayList<OptionsViewModel>>()
    /**
     * One horizontal RecyclerView per configurable attribute, at the same index as its swatches in
     * mSwatchLists.
     */
    private val mSwatchRows = ArrayList<RecyclerView>()
    /** Each bundle option shown, with the position of its chosen value (-1 for none) and the view holding its quantity. */
    private val mBundleChoices = ArrayList<Triple<ProductOption, () -> Int, TextView>>()
    /** The cart line this page changes, when the cart opened it to edit one; else "". */
    var itemId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_details)
        productId = intent.getStringExtra("productId") ?: ""
        itemId = intent.getStringExtra("itemId") ?: ""
        // The name from the extra fills the title while loading; showProduct replaces it with the
        // fetched name.
        title = intent.getStringExtra("productName")
        mContentViewBinding.setTitle(intent.getStringExtra("productName"))
        mProductDetailPresenter = ProductDetailPresenter(this)
        mContentViewBinding.setHandler(mProductDetailPresenter)
        callApi()
    }

    private fun callApi() {
        mContentViewBinding.setIsLoading(true)
        // Currency and customer token are in the key, so each combination keeps its own ETag and
        // stored product.
        mHashIdentifier = HashHelper.generateHash("getProductDetails" + SessionHelper.getStoreId(this) + SessionHelper.getCustomerToken(this) + SessionHelper.getCurrencyCode(this) + productId)
        ApiClient.api().getProductDetails(mDataBaseHandler.getETag(mHashIdentifier), SessionHelper.getStoreId(this),
                SessionHelper.getCurrencyCode(this), SessionHelper.getCustomerToken(this), productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<ProductDetail>(this, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        // A response that reports failure stops the indicator and toasts the
                        // server's message; nothing is built.
                        if (response.success) {
                            showProduct(response as ProductDetail)
                        } else {
                            mContentViewBinding.setIsLoading(false)
                            ToastHelper.showToast(this@ProductDetailsActivity, response.message, Toast.LENGTH_LONG)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The base subscriber handles the error first; the stored product is then
                        // shown if the server answered 304 or the device is offline and the copy
                        // is non-blank.
                        super.onError(e)
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@ProductDetailsActivity)) && cached.isNotBlank()) {
                            showProduct(mGson.fromJson(cached, ProductDetail::class.java))
                        } else {
                            mContentViewBinding.setIsLoading(false)
                            ToastHelper.showToast(this@ProductDetailsActivity, NetworkUtils.getErrorMessage(this@ProductDetailsActivity, e), Toast.LENGTH_LONG)
                        }
                    }
                })
    }

    private fun showProduct(productDetail: ProductDetail) {
        mContentViewBinding.setIsLoading(false)
        mContentViewBinding.setDashboardModel(productDetail)
        mContentViewBinding.setTitle(productDetail.name)
        title = productDetail.name
        mContentViewBinding.viewPager.adapter = ProductPageAdapter(this, productDetail.name, productDetail.imageGallery)
        // Each list gets its layout manager and adapter on every call. Reviews, details and tier
        // prices scroll vertically; related and up-sell products scroll horizontally.
        mContentViewBinding.recentList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mContentViewBinding.recentList.adapter = ProductAdditionalInfoAdapter(this, productDetail.additionalInformation)
        mContentViewBinding.ordersList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mContentViewBinding.ordersList.adapter = ProductReviewAdapter(this, productDetail.reviewList)
        mContentViewBinding.alertList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mContentViewBinding.alertList.adapter = TierPriceAdapter(this, productDetail.tierPrices)
        mContentViewBinding.topProductsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.topProductsList.adapter = RelatedProductAdapter(this, productDetail.relatedProductList)
        mContentViewBinding.activityList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.activityList.adapter = RelatedProductAdapter(this, productDetail.upsellProductList)
        // Order matters: showSwatches empties statsContainer before adding rows, and
        // showBundleOptions then appends its views after them. In the reverse order the bundle
        // views would be removed.
        showSwatches(productDetail)
        showBundleOptions(productDetail)
        saveRecentlyViewed(productDetail)
    }

    /** One row of swatches per configurable attribute; a row shows once the one before it has a choice. */
    private fun showSwatches(productDetail: ProductDetail) {
        // Clears the previous rows, lists and views, so showing the product again rebuilds them
        // rather than doubling them.
        mSwatchLists.clear()
        mSwatchRows.clear()
        mContentViewBinding.statsContainer.removeAllViews()
        // swatchData: by attribute and option id, the swatch's type ("0" text, else a colour or an image) and value
        val swatchData = JSONObject(productDetail.configurableData.swatchData.ifEmpty { "{}" })
        productDetail.configurableData.attributes.forEachIndexed { index, attribute ->
            val swatches = ArrayList<OptionsViewModel>()
            for (option in attribute.options) {
                // Example: an attribute id "93" whose option group "49" has
                // {"type":"1","value":"#ff0000"} gives value "#ff0000" and type "1". With no entry
                // the option's label and "0" are used. If an entry lacks a key, optString yields
                // "" rather than the fallback.
                val swatch = swatchData.optJSONObject(attribute.attributeId)?.optJSONObject(option.groupId)
                swatches.add(OptionsViewModel().apply {
                    selectedOption = swatch?.optString("value") ?: option.label
                    selectedValue = swatch?.optString("type") ?: "0"
                    selectedText = option.label
                })
            }
            mSwatchLists.add(swatches)
            val swatchRow = RecyclerView(this)
            swatchRow.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            swatchRow.adapter = ProductSwatchAdapter(this, index, true, swatches)
            // Only the first attribute's row shows at first; showOptionFragmentAt reveals later
            // ones.
            swatchRow.visibility = if (index == 0) View.VISIBLE else View.GONE
            mSwatchRows.add(swatchRow)
            mContentViewBinding.statsContainer.addView(swatchRow)
        }
    }

    /** Per bundle option, below the swatches, its title, then its values as radio buttons or a drop-down (as its type says) and a quantity to step. */
    private fun showBundleOptions(productDetail: ProductDetail) {
        mBundleChoices.clear()
        for (option in productDetail.bundleOptions) {
            // Value titles, in optionValues order, for the radio buttons or the drop-down.
            val titles = option.optionValues.map { it.title }
            val qtyViews: List<TextView>
            val chosen: () -> Int
            if (option.type == "radio") {
                val radio = DataBindingUtil.inflate<BundleOptionRadioBinding>(layoutInflater, R.layout.bundle_option_radio_layout, mContentViewBinding.statsContainer, true)
                radio.root.findViewById<TextView>(R.id.bundle_option_title).text = option.title
                titles.forEach { radio.bundleOptionRg.addView(AppCompatRadioButton(this).apply { text = it }) }
                // The buttons are added in titles order, so the checked button's child index
                // selects the matching value. With nothing checked the id is -1, the lookup finds
                // no view and the index is -1, which cartParams then skips.
                chosen = { radio.bundleOptionRg.indexOfChild(radio.bundleOptionRg.findViewById(radio.bundleOptionRg.checkedRadioButtonId)) }
                qtyViews = listOf(radio.decrementBtn, radio.qtyEt, radio.incrementBtn)
            } else {
                val dropDown = DataBindingUtil.inflate<BundleOptionQtyBinding>(layoutInflater, R.layout.bundle_option_drop_down_layout, mContentViewBinding.statsContainer, true)
                dropDown.root.findViewById<TextView>(R.id.bundle_option_title).text = option.title
                dropDown.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, titles)
                // A spinner with items starts on position 0; with none it reports -1.
                chosen = { dropDown.spinner.selectedItemPosition }
                qtyViews = listOf(dropDown.decrementBtn, dropDown.qtyEt, dropDown.incrementBtn)
            }
            // Both layouts give the views in the same order, so the three-way destructuring works
            // for either.
            val (decrement, qty, increment) = qtyViews
            // Starts at the first value's defaultQty, at least 1: a default of 0 shows 1, and an
            // option with no values shows 1.
            qty.text = "${option.optionValues.firstOrNull()?.defaultQty?.coerceAtLeast(1) ?: 1}"
            // The decrement floors at 1, so pressing it at 1 leaves 1; increment has no upper
            // bound.
            decrement.setOnClickListener { qty.text = "${(qty.text.toString().toInt() - 1).coerceAtLeast(1)}" }
            increment.setOnClickListener { qty.text = "${qty.text.toString().toInt() + 1}" }
            mBundleChoices.add(Triple(option, chosen, qty))
        }
    }

    /** The chosen options as add to cart sends them: by id, each configurable attribute's option, each bundle option's value and its quantity. */
    fun cartParams(): JSONObject {
        val attributes = JSONObject()
        // The model is null before a product is shown, which yields empty attribute and bundle
        // objects. The swatch lists were built from this same model, so index matches attribute.
        mContentViewBinding.dashboardModel?.configurableData?.attributes?.forEachIndexed { index, attribute ->
            val selected = mSwatchLists[index].indexOfFirst { it.visible }
            if (selected >= 0) attributes.put(attribute.attributeId, attribute.options[selected].groupId)
        }
        val bundle = JSONObject()
        val bundleQty = JSONObject()
        for ((option, chosen, qty) in mBundleChoices) {
            // A value position of -1, or one past the end, gives null, and that option is left out
            // of both objects.
            val value = option.optionValues.getOrNull(chosen()) ?: continue
            bundle.put(option.optionId, value.optionValueId)
            bundleQty.put(option.optionId, qty.text.toString())
        }
        // Example: colour option "49" of attribute "93", and value "12" of bundle option "5" at
        // quantity 2, give
        // {"super_attribute":{"93":"49"},"bundle_option":{"5":"12"},"bundle_option_qty":{"5":"2"}}.
        // The quantity is sent as text.
        return JSONObject().put("super_attribute", attributes).put("bundle_option", bundle).put("bundle_option_qty", bundleQty)
    }

    fun showOptionFragmentAt(position: Int) {
        // The only way a row after the first becomes visible; position is an index into
        // mSwatchRows.
        mSwatchRows[position].visibility = View.VISIBLE
    }

    /** Enables only the swatches that some product with all the choices made so far still has. */
    fun onOptionsChanged() {
        // Does nothing until a product is bound.
        val productDetail = mContentViewBinding.dashboardModel ?: return
        val attributes = productDetail.configurableData.attributes
        // null means nothing is chosen yet in the rows walked so far, and every swatch stays
        // enabled.
        var matchingProducts: Set<String>? = null
        mSwatchLists.forEachIndexed { index, swatches ->
            swatches.forEachIndexed { optionIndex, swatch ->
                swatch.enabled = matchingProducts?.let { products -> attributes[index].options[optionIndex].products.any { it in products } } ?: true
            }
            val selected = swatches.indexOfFirst { it.visible }
            if (selected >= 0) {
                val products = attributes[index].options[selected].products.toSet()
                // Example: row 0 picks Red {1,2}, so in row 1 S {2,3} and M {1} both stay enabled.
                // Picking S narrows the set to {2}, and row 2 enables only options that include
                // product 2. A row with no choice leaves the set as it is.
                matchingProducts = matchingProducts?.intersect(products) ?: products
            }
        }
    }

    /** Only while the settings' recently viewed products switch is on. */
    private fun saveRecentlyViewed(productDetail: ProductDetail) {
        // The switch defaults to on, so products are saved unless it has been turned off.
        if (!SessionHelper.getPreferences(this, "settingsPreference").getBoolean("recentlyViewedProducts", true)) return
        val values = ContentValues()
        values.put(mDataBaseHandler.productIdColumn, productDetail.productId)
        values.put(mDataBaseHandler.storeIdColumn, SessionHelper.getStoreId(this))
        values.put(mDataBaseHandler.currencyCodeColumn, SessionHelper.getCurrencyCode(this))
        // The product is serialized, read back as a ProductItem, and serialized again, so only the
        // fields ProductItem maps by JSON name are stored.
        values.put(mDataBaseHandler.productDataColumn, mGson.toJson(mGson.fromJson(mGson.toJson(productDetail), ProductItem::class.java)))
        // If the insert conflicts with an existing row on a table constraint, that row is replaced
        // rather than the insert failing.
        mDataBaseHandler.writableDatabase.insertWithOnConflict(mDataBaseHandler.tableRecentlyViewed, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // camera and storage, asked for the AR view
        if (requestCode == 1011 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            mProductDetailPresenter.startArView()
        }
    }
}
