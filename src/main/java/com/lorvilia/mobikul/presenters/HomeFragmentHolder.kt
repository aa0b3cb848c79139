/*
 * Keeps a RefundsFragment in a private field that only this class can reach.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.RefundsFragment

class HomeFragmentHolder(
    private val fragment: RefundsFragment
)
