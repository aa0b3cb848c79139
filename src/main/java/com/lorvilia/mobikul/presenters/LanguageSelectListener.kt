package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.LanguageBottomSheet

/**
 * Holds the store language sheet, which its close button dismisses.
 */
class LanguageSelectListener(@JvmField val fragment: LanguageBottomSheet)
