package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.BillingAddressFragment

/**
 * [DialogFragmentHolder] Class is used to hold a reference to a [BillingAddressFragment].
 */
class DialogFragmentHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: BillingAddressFragment
}
