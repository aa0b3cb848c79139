/*
 * Closes the dialog on any click, whatever button index it receives; it is a stateless singleton.
 */
package com.lorvilia.mobikul.presenters

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
