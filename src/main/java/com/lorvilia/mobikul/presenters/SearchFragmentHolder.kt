/*
 * Holds a ShipmentDetailsDialogFragment in a reassignable public Java field.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.ShipmentDetailsDialogFragment

class SearchFragmentHolder(@JvmField var fragment: ShipmentDetailsDialogFragment)
