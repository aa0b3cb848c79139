package com.lorvilia.mobikul.presenters

import androidx.fragment.app.Fragment

/**
 * [FragmentHolder] Class is used to hold a reference to a fragment.
 */
class FragmentHolder(@JvmField val mFragmentContext: Fragment?)
