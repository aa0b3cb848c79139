/*
 * Shows a dialog whose layout binds a CameraSearchChoiceListener built with this fragment, through
 * which the two search choices are handled; setVisible(false) closes it.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.SearchOptionsBinding
import com.lorvilia.mobikul.presenters.CameraSearchChoiceListener

/**
 * Asks which camera search to start: text detection or product detection.
 */
class CameraSearchChoiceDialogFragment : DialogFragment() {

    lateinit var mContentViewBinding: SearchOptionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_search_choice_dialog, container, false)
        mContentViewBinding.setModel(CameraSearchChoiceListener(this))
        return mContentViewBinding.root
    }

    /** Hiding the choice closes it. */
    fun setVisible(visible: Boolean) {
        // Passing true changes nothing; the dialog is not reopened from here.
        if (!visible) dismiss()
    }
}
