package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.customviews.MaterialSearchView

/**
 * Holds the search overlay for the rows and buttons inside it: recent searches, tags, categories.
 */
class ProductActions(@JvmField val searchView: MaterialSearchView)
