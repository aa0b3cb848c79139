/*
 * Builds the address form. The store's countries are fetched first. Then the screen shows either
 * the saved address named by addressId, fetched for a signed-in customer, or the address passed
 * in, or a blank one. Every request goes through load, which drives the loading and error flags
 * and registers its subscription with the base screen. Each country pick, including the first,
 * calls showRegions to offer that country's states or leave the region to be typed.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AddressFormBinding2
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.AddressFormModel
import com.lorvilia.mobikul.models.Country
import com.lorvilia.mobikul.models.CustomerAddress
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.presenters.AddressFormHandler
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The address form (request 1008): a new address, a saved one to edit ("addressId"), or the address
 * a checkout step already holds ("addressData"). The country chosen decides whether the region is
 * picked from the country's states or typed.
 */
class AddEditAddressActivity : BaseActivity() {

    lateinit var mContentViewBinding: AddressFormBinding2
    private val model = AddressFormModel()
    private var countries: List<Country> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_address)
        mContentViewBinding.setAddressHandler(AddressFormHandler(this))
        // An address passed in as addressData seeds the form; without one, a blank CustomerAddress
        // is used.
        model.address = intent.getParcelableExtra("addressData") ?: CustomerAddress()
        model.isCompanyVisible = true
        model.isTelephoneVisible = true
        model.isRegionVisible = true
        model.streetLineCount = 2
        mContentViewBinding.setHasError(false)
        loadCountries()
    }

    private fun <T : Any> load(request: io.reactivex.Observable<T>, onLoaded: (T) -> Unit) {
        mContentViewBinding.setLoading(true)
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                // Adding the subscription to the base screen's CompositeDisposable lets
                // BaseActivity.onDestroy clear it along with the screen.
                mCompositeDisposable.add(d)
            }

            override fun onNext(t: T) {
                mContentViewBinding.setLoading(false)
                onLoaded(t)
            }

            override fun onError(e: Throwable) {
                mContentViewBinding.setLoading(false)
                mContentViewBinding.setHasError(true)
                ToastHelper.showToast(this@AddEditAddressActivity, NetworkUtils.getErrorMessage(this@AddEditAddressActivity, e), Toast.LENGTH_LONG)
            }

            override fun onComplete() {
            }
        })
    }

    private fun loadCountries() {
        val api = ApiClient.api()
        load(api.getCountryList(LocaleHelper.getStoreId(this))) { response ->
            countries = response.countries
            val addressId = intent.getStringExtra("addressId") ?: ""
            // A saved address is fetched only with a non-empty addressId and a signed-in customer;
            // otherwise the passed-in or blank address is shown without a second request.
            if (addressId.isNotEmpty() && LocaleHelper.isLoggedIn(this)) {
                load(api.getAddress(LocaleHelper.getStoreId(this), LocaleHelper.getCustomerToken(this), addressId)) { showAddress(it) }
            } else {
                showAddress(model.address)
            }
        }
    }

    private fun showAddress(address: CustomerAddress) {
        // The street list is padded with empty lines up to streetLineCount. With a count of 2,
        // ["Main St"] becomes ["Main St", ""], so the form has a line to bind for each row.
        while (address.street.size < model.streetLineCount) address.street.add("")
        model.address = address
        showChoices(mContentViewBinding.countrySpinner, countries.map { it.name }, countries.indexOfFirst { it.countryId == address.countryId }) {
            val country = countries[it]
            // The region is cleared only when the pick moves away from a country that has states.
            // This keeps a state picked from the old list off the new country, while a region
            // typed for a country without states is kept.
            if (country.countryId != address.countryId && countries.any { c -> c.countryId == address.countryId && c.states.isNotEmpty() }) {
                address.regionId = 0
                address.region = ""
            }
            address.countryId = country.countryId
            address.countryName = country.name
            showRegions(country)
        }
        mContentViewBinding.setAddressModel(model)
    }

    /** A country with states offers them to pick from; for any other the region is typed. */
    private fun showRegions(country: Country) {
        val address = model.address
        model.hasRegionOptions = country.states.isNotEmpty()
        if (model.hasRegionOptions) {
            // The current state is matched by regionId or by name, so an address holding only a
            // region name still selects it; with no match, the first state is selected.
            showChoices(mContentViewBinding.regionSpinner, country.states.map { it.name }, country.states.indexOfFirst { it.regionId == address.regionId || it.name == address.region }) {
                address.regionId = country.states[it].regionId
                address.region = country.states[it].name
            }
        }
        mContentViewBinding.setAddressModel(model)
    }

    private fun showChoices(spinner: Spinner, choices: List<String>, selected: Int, onPicked: (Int) -> Unit) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, choices)
        if (choices.isEmpty()) return
        spinner.setSelection(selected.coerceAtLeast(0))
        // onPicked runs once for the initial selection, before the listener is set, so the address
        // takes the shown country or state even if the person never touches the spinner.
        onPicked(spinner.selectedItemPosition)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPicked(position)

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
