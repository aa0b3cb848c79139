/*
 * Holds a BaseFragment assigned after construction; reading it before assignment throws.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.BaseFragment

class MutableFragmentHolder {
    lateinit var mFragmentContext: BaseFragment
}
