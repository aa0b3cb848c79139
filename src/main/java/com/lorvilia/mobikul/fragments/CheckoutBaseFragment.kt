package com.lorvilia.mobikul.fragments

/**
 * Base of the checkout steps (shipping and billing) hosted by CheckoutActivity.
 */
open class CheckoutBaseFragment : BaseFragment()
