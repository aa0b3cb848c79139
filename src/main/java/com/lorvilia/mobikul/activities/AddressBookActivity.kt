/*
 * Fetches the customer's address book for the current store and token and binds it: the whole
 * answer as the model, and its additionalAddress list in the RecyclerView through a new
 * AddressBookAdapter. A RESULT_OK from the address form (request 1008) reloads the book and also
 * sets this screen's own result to RESULT_OK, so the screen that opened it learns of the change.
 */
package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.AddressBookAdapter
import com.lorvilia.mobikul.databinding.LottieRecyclerBinding
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerAddresses
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.AddressBookHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The customer's address book: the default billing and shipping addresses and the other saved
 * ones, each opening the address form (request 1008); a change made there reloads the book and
 * is handed back to the screen that opened it.
 */
class AddressBookActivity : BaseActivity() {

    lateinit var mContentViewBinding: LottieRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_book)
        mContentViewBinding.setListener(AddressBookHandler(this))
        callApi()
    }

    fun callApi() {
        // hasItems is set true while the request runs and false once it answers or fails.
        mContentViewBinding.setHasItems(true)
        ApiClient.api()
            .getAddressBook(LocaleHelper.getStoreId(this), LocaleHelper.getCustomerToken(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<CustomerAddresses>(this, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    // A failed answer shows its message, and the code below binds the answer all
                    // the same.
                    if (!response.success) ToastHelper.showToast(this@AddressBookActivity, response.message, Toast.LENGTH_LONG)
                    val addresses = response as CustomerAddresses
                    mContentViewBinding.setModel(addresses)
                    mContentViewBinding.setHasItems(false)
                    // Each load builds a new adapter, so a reload after an edit replaces the whole
                    // list.
                    mContentViewBinding.list.adapter = AddressBookAdapter(this@AddressBookActivity, addresses.additionalAddress)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setHasItems(false)
                    ToastHelper.showToast(this@AddressBookActivity, NetworkUtils.getErrorMessage(this@AddressBookActivity, e), Toast.LENGTH_LONG)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            // The result is set before reloading; it is delivered only when this screen finishes.
            setResult(Activity.RESULT_OK)
            callApi()
        }
    }
}
