package com.lorvilia.mobikul.fragments

/**
 * Base of the order-detail tabs, which show data their host activity already fetched.
 */
open class CachedFragment : BaseFragment()
