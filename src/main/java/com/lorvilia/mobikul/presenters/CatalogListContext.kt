package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.CatalogActivity

/**
 * Holds the product list screen for its sort, filter and list/grid buttons.
 */
class CatalogListContext(@JvmField val mContext: CatalogActivity)
