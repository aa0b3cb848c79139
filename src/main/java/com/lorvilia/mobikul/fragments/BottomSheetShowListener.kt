/*
 * Stateless shared listener that, when a BottomSheetDialog appears, finds its design_bottom_sheet
 * view and sets that sheet's collapsed peek height from DialogHelper.peekHeight().
 */
package com.lorvilia.mobikul.fragments

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.helpers.DialogHelper

@Suppress("unused")
internal object BottomSheetShowListener : DialogInterface.OnShowListener {
    /**
     * Only a BottomSheetDialog works here, since any other dialog fails the cast.
     */
    override fun onShow(di: DialogInterface?) {
        (BottomSheetBehavior.from((di as BottomSheetDialog).findViewById(R.id.design_bottom_sheet))).peekHeight = DialogHelper.peekHeight()
    }
}
