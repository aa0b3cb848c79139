package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.SettingsBottomSheetFragment

/**
 * Holds the settings sheet for its close, clear and logout buttons.
 */
class SettingsClickHandler(val mFragmentContext: SettingsBottomSheetFragment)
