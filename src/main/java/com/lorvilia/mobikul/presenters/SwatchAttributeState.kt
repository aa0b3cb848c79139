package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.product.OptionsViewModel

/**
 * Holds the swatch values of a product attribute shown in [ProductDetailsActivity].
 */
class SwatchAttributeState(@JvmField val activity: ProductDetailsActivity, @JvmField val position: Int, private val isSwatchEnabled: Boolean, @JvmField val swatchValues: ArrayList<OptionsViewModel>)
