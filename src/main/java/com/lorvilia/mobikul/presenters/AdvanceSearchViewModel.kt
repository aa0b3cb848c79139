package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.AdvancedSearchActivity
import org.json.JSONObject

/**
 * Holds the advanced search screen; searchParams collects the entered fields, keyed by position.
 */
class AdvanceSearchViewModel(val activity: AdvancedSearchActivity) {
    var searchParams = JSONObject()
}
