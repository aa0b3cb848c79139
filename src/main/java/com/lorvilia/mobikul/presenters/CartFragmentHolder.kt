/*
 * Wraps a BaseFragment in a read-only property for passing around.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.BaseFragment

class CartFragmentHolder(val fragment: BaseFragment)
