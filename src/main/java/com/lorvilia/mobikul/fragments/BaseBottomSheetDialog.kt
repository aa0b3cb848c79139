/*
 * Base for bottom sheet dialogs that sets up the sheet's peek height when it is shown and tears
 * down shared work when destroyed. onDestroy clears the host activity's disposables, cancels
 * ApiClient calls and dismisses the progress dialog. The host context must be a BaseActivity for
 * the cast there to succeed.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.network.ApiClient

@Suppress("unused")
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.setOnShowListener(BottomSheetShowListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // These steps act on the whole host activity, not only this sheet, so requests started
        // elsewhere in it are stopped too.
        super.onDestroy()
        (context as BaseActivity).mCompositeDisposable.clear()
        ApiClient.cancelAll()
        DialogHelper.dismissProgress(context!!)
    }
}
