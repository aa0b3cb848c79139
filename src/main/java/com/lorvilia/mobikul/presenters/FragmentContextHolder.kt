package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.CurrencyBottomSheetFragment

/**
 * [FragmentContextHolder] Class is used to hold a reference to a [CurrencyBottomSheetFragment].
 */
class FragmentContextHolder(@JvmField var fragment: CurrencyBottomSheetFragment)
