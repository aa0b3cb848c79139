package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.WebsiteBottomSheetFragment

/**
 * Holds the website sheet, which its close button hides.
 */
class WebsiteClickHandler(@JvmField val host: WebsiteBottomSheetFragment)
