/*
 * Shows the signed-in customer's address book tab. The view is inflated and handed an
 * AddressNavigator that receives the fragment, and once the activity exists the address book is
 * requested on a background thread with the store id and customer token. The reply comes back on
 * the main thread, clears the loading flag and is bound as the address data; a failure clears the
 * flag and shows a long toast built from the error.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AddressItemBaseBinding
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerAddresses
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.AddressNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The dashboard's address tab: the default billing and shipping addresses, each opening the address
 * form, and the way to the whole address book.
 */
class AddressBookFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so callApi must not run before the view exists or this access
     * throws.
     */
    lateinit var contentViewBinding: AddressItemBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_addresses, container, false)
        contentViewBinding.setHandler(AddressNavigator(this))
        return contentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on each view creation, so returning to the tab after its view was destroyed fetches
        // the addresses again.
        callApi()
    }

    fun callApi() {
        // With no attached context nothing is requested and the loading flag is left as it was.
        val context = context ?: return
        contentViewBinding.setLoading(true)
        ApiClient.api()
            .getAddressBook(LocaleHelper.getStoreId(context), LocaleHelper.getCustomerToken(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<CustomerAddresses>(context, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    if (this@AddressBookFragment.context == null) return
                    contentViewBinding.setLoading(false)
                    contentViewBinding.setAddress(response as CustomerAddresses)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@AddressBookFragment.context == null) return
                    contentViewBinding.setLoading(false)
                    ToastHelper.showToast(this@AddressBookFragment.context!!, NetworkUtils.getErrorMessage(context, e), Toast.LENGTH_LONG)
                }
            })
    }
}
