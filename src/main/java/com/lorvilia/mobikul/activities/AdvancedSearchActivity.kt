/*
 * Fetches the store's advanced-search fields, sending the stored ETag, and builds a labelled input
 * for each field in the container. The answer is also bound as the filter state. On a 304, or with
 * no network, the cached JSON stored under mHashIdentifier is parsed and shown instead. The flag
 * is raised for the request and lowered once fields are shown or the error is reported.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AdvanceSearchBindingImpl
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model.catalog.FieldListResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.AdvanceSearchViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The store's advanced search form: one input per field, tagged "inputType/<index>" as
 * AdvanceSearchViewModel reads them (a text, a from/to pair for dates and prices, a check box per
 * option of a select). Searching opens the catalog with the filled fields.
 */
class AdvancedSearchActivity : BaseActivity() {

    private lateinit var contentViewBinding: AdvanceSearchBindingImpl

    /**
     * Gives code outside the class access to the private binding.
     */
    fun getContentViewBinding() = contentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_advanced_search)
        title = getString(R.string.activity_title_advanced_search)
        contentViewBinding.setListItem(AdvanceSearchViewModel(this))
        callApi()
    }

    private fun callApi() {
        contentViewBinding.setFlag(true)
        // The cache key hashes the request name together with the store id, so each store has its
        // own cached fields and ETag.
        mHashIdentifier = HashHelper.generateHash("getAdvancedSearchFields" + SessionHelper.getStoreId(this))
        ApiClient.api().getAdvancedSearchFields(mDataBaseHandler.getETag(mHashIdentifier), SessionHelper.getStoreId(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<FieldListResponse>(this, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        showFields(response as FieldListResponse)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // The cache is used only for an HTTP 304 or when no network is available,
                        // and only if something is stored. For example, a 500 with the network up,
                        // or a 304 with an empty cache, ends in the error toast.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@AdvancedSearchActivity)) && cached.isNotBlank()) {
                            showFields(mGson.fromJson(cached, FieldListResponse::class.java))
                        } else {
                            contentViewBinding.setFlag(false)
                            ToastHelper.showToast(this@AdvancedSearchActivity, NetworkUtils.getErrorMessage(this@AdvancedSearchActivity, e), Toast.LENGTH_LONG)
                        }
                    }
                })
    }

    private fun showFields(fieldList: FieldListResponse) {
        // removeAllViews makes the new fields replace any earlier ones, so a second call does not
        // stack duplicates.
        contentViewBinding.setFlag(false)
        contentViewBinding.setFilterState(fieldList)
        val container = contentViewBinding.advanceSearchFieldContainer
        container.removeAllViews()
        // For three fields (a text, a price and a select with two options) the tags are
        // "inputType/0", "inputType/1" (a row whose two inputs are tagged "priceFrom" and
        // "priceTo"), "inputType/2/check/0" and "inputType/2/check/1"; any other input type gets
        // only its label.
        fieldList.fieldList.forEachIndexed { count, field ->
            container.addView(TextView(this).apply { text = field.label })
            when (field.inputType) {
                "string" -> container.addView(EditText(this).apply { tag = "inputType/$count"; hint = field.label })
                "date", "price" -> container.addView(LinearLayout(this).apply {
                    tag = "inputType/$count"
                    // Prices take decimal numbers, and dates use the date variant of the date-time
                    // keyboard.
                    val inputType = if (field.inputType == "price") InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
                    // Zero width with weight 1 splits the row evenly between the From and To
                    // inputs.
                    addView(EditText(context).apply { tag = field.inputType + "From"; this.inputType = inputType; hint = getString(R.string.from) }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    addView(EditText(context).apply { tag = field.inputType + "To"; this.inputType = inputType; hint = getString(R.string.to) }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                })
                "select" -> field.options.forEachIndexed { optionCount, option ->
                    container.addView(CheckBox(this).apply {
                        tag = "inputType/$count/check/$optionCount"
                        text = option.label
                    })
                }
            }
        }
    }
}
