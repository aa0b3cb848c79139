package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.SearchFragment

/**
 * fragment is a var, so the held instance can be replaced later.
 */
class SearchFragmentHolder(@JvmField var fragment: SearchFragment)
