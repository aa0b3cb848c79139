/*
 * Lists addresses at checkout and marks the one already chosen by whichever checkout screen is
 * visible. On each bind it finds CheckoutFragment and BillingAddressFragment by their class simple
 * names in the host activity. For a visible one, it sets the item's selected flag from that
 * presenter's chosen address and gives the row a FragmentHolder for that fragment.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.databinding.BillingAddressBinding
import com.lorvilia.mobikul.fragments.BillingAddressFragment
import com.lorvilia.mobikul.fragments.CheckoutBaseFragment
import com.lorvilia.mobikul.fragments.CheckoutFragment
import com.lorvilia.mobikul.checkout.SelectOption
import com.lorvilia.mobikul.presenters.FragmentHolder

class CheckoutAddressAdapter(
        private val mFragmentContext: CheckoutBaseFragment,
        private val mListData: ArrayList<SelectOption>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckoutAddressViewHolder(LayoutInflater.from(mFragmentContext.context).inflate(R.layout.item_checkout_address, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CheckoutAddressViewHolder
        val billingAddress = mListData[position]

        viewHolder.binding?.setSelectedIndex(position)
        viewHolder.binding?.setBillingAddress(billingAddress)

        // Requires the fragment to be attached to a CheckoutActivity; any other host makes this
        // cast fail.
        val checkoutFragment = (mFragmentContext.context as CheckoutActivity).supportFragmentManager
                .findFragmentByTag(CheckoutFragment::class.java.simpleName)
        if (checkoutFragment != null && checkoutFragment.isVisible) {
            // Compares by itemId, so an item with itemId 7 is selected only when the chosen
            // shipping address also has itemId 7. The !! throws if no shipping selection exists.
            billingAddress.selected = billingAddress.itemId == (checkoutFragment as CheckoutFragment).presenter.getSelectedShipping()!!.selectedAddress.itemId
            viewHolder.binding?.setFragmentHandler(FragmentHolder(checkoutFragment))
        }

        val billingFragment = (mFragmentContext.context as CheckoutActivity).supportFragmentManager
                .findFragmentByTag(BillingAddressFragment::class.java.simpleName)
        // If both fragments are visible, this block runs second, so the billing choice and handler
        // win. If neither is visible, selected keeps its old value and no handler is set.
        if (billingFragment != null && billingFragment.isVisible) {
            billingAddress.selected = billingAddress.itemId == (billingFragment as BillingAddressFragment).presenter.getSelectedBilling()!!.selectedAddress.itemId
            viewHolder.binding?.setFragmentHandler(FragmentHolder(billingFragment))
        }

        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    class CheckoutAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: BillingAddressBinding? = DataBindingUtil.bind(itemView)
    }
}
