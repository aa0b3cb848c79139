/*
 * On click, hides the presenter's options first and then dismisses the popup window it was built
 * for.
 */
package com.lorvilia.mobikul.presenters

import android.view.View
import android.widget.PopupWindow

class DismissPopupClickListener(private val presenter: ProductDetailPresenter, private val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(view: View) {
        presenter.hideOptions()
        popupWindow.dismiss()
    }

}
