/*
 * Builds the sign-up sheet in two steps. onCreateView closes the login sheet, inflates the layout
 * and binds AddressHandler2. onActivityCreated then asks the server for the store's registration
 * form. The binding's hasItems flag is true while that request runs. showForm prefills the form
 * from the order's customer when a saved order was passed, wires three spinners to write back into
 * it, and then binds it as addressModel. Replies that arrive after the sheet has lost its context
 * are ignored.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.databinding.AddressFormBinding4
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.RegistrationForm
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.AddressHandler2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The sign-up sheet, with the fields the store's registration form asks for. Opened after an order
 * ("saveOrderResponse" argument) it is filled from the order's customer, and the new account takes
 * the order over; opened from the login screen it replaces the login sheet.
 */
class OrderPlacedFragment : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: AddressFormBinding4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        (activity?.supportFragmentManager?.findFragmentByTag(LoginFragment::class.java.simpleName) as LoginFragment?)?.dismiss()
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_bottom_sheet, container, false)
        mContentViewBinding.setHandler(AddressHandler2(this))
        // Starts false; loadForm switches it on for the length of the request.
        mContentViewBinding.setHasItems(false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The form is fetched only while the binding holds none; once showForm binds one, this
        // check skips the request.
        if (mContentViewBinding.addressModel == null) loadForm()
    }

    private fun loadForm() {
        // If the sheet is already detached, nothing is requested.
        val context = context ?: return
        mContentViewBinding.setHasItems(true)
        ApiClient.api()
            .getRegistrationFormData(LocaleHelper.getStoreId(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<RegistrationForm>(context, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    // The sheet may have closed during the request; then the view is left alone.
                    if (this@OrderPlacedFragment.context == null) return
                    mContentViewBinding.setHasItems(false)
                    // The cast relies on the subscriber's type: the reply is the registration
                    // form.
                    showForm(response as RegistrationForm)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@OrderPlacedFragment.context == null) return
                    mContentViewBinding.setHasItems(false)
                    // On failure, loading ends and a toast gives the reason; no form is bound, so
                    // the fields stay empty.
                    ToastHelper.showToast(this@OrderPlacedFragment.context!!, NetworkUtils.getErrorMessage(context, e), Toast.LENGTH_LONG)
                }
            })
    }

    private fun showForm(form: RegistrationForm) {
        // Only for a sheet opened after an order. The customer's prefix, names, suffix and e-mail
        // overwrite the form's values before the spinners are set up.
        arguments?.getParcelable<OrderDetails>("saveOrderResponse")?.customerDetails?.let {
            form.prefix = it.prefix
            form.firstName = it.firstname
            form.lastName = it.lastname
            form.suffix = it.suffix
            form.email = it.email
        }
        // The prefix and suffix choices store the picked text, not its position.
        showChoices(mContentViewBinding.stateSpinner, form.prefixOptions, form.prefixIndex) { form.prefix = form.prefixOptions[it] }
        showChoices(mContentViewBinding.typeSpinner, form.suffixOptions, form.suffixIndex) { form.suffix = form.suffixOptions[it] }
        // Position 0 is the gender prompt, and genderIndex keeps the raw position: picking female
        // stores 2, and 0 means nothing chosen.
        val genders = arrayListOf(getString(R.string.gender), getString(R.string.male), getString(R.string.female))
        showChoices(mContentViewBinding.countrySpinner, genders, form.genderIndex) { form.genderIndex = it }
        // Bound last, after the prefill and the spinner listeners are in place.
        mContentViewBinding.setAddressModel(form)
    }

    /** Offers the choices in the spinner with the given one selected; picking one hands on its position. */
    private fun showChoices(spinner: Spinner, choices: List<String>, selected: Int, onPicked: (Int) -> Unit) {
        // Needs an attached context.
        spinner.adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, choices)
        // An index out of range, such as -1, leaves the spinner on its first choice.
        if (selected in choices.indices) spinner.setSelection(selected)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The position is handed on as is; turning it into a value is the caller's job.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPicked(position)

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun close(allowStateLoss: Boolean) {
        dismiss()
    }
}
