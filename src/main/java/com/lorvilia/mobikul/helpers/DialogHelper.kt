/*
 * Builds and dismisses alert dialogs for a BaseActivity. The open dialog is kept in the activity's
 * mCustomDialog, so a second dialog is not shown while one is showing, and later dismiss calls can
 * find it. The click listeners here close that same dialog. The quantity listener first writes the
 * entered text into a wish-list or cart item.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.adapter.CartItemAdapter as CartItemsRvAdapter
import com.lorvilia.mobikul.adapter.MyWishListAdapter as MyWishListRvAdapter
import com.lorvilia.mobikul.fragments.CartFragment

class DialogHelper {

    companion object DialogCompanion {

        fun showDialog(activity: BaseActivity?, title: String?, message: String?, cancelable: Boolean = true, positiveText: String? = null, positiveListener: OnClickListener? = null, negativeText: String? = null, negativeListener: OnClickListener? = null) {
            // Nothing is shown when the activity, title or message is null, or when the activity
            // already shows a dialog; the request is dropped, not queued.
            if (activity == null || title == null || message == null || activity.mCustomDialog?.isShowing == true) {
                return
            }
            val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(cancelable)
            // A custom positive button needs both text and listener; otherwise the button shows
            // the ok string and only dismisses. The negative button is added only when both of its
            // parts are given.
            if (positiveText != null && positiveListener != null) builder.setPositiveButton(positiveText, positiveListener) else builder.setPositiveButton(activity.resources.getString(R.string.ok), DismissClickListener)
            if (negativeText != null && negativeListener != null) builder.setNegativeButton(negativeText, negativeListener)
            // The new dialog replaces the activity's reference, so dismissDialog acts on it.
            activity.mCustomDialog = builder.create()
            activity.mCustomDialog?.show()
        }

        /**
         * Same as showDialog, but with every argument required.
         */
        fun showAlertDialog(activity: BaseActivity?, title: String?, message: String?, cancelable: Boolean, positiveText: String?, positiveListener: OnClickListener?, negativeText: String?, negativeListener: OnClickListener?) = showDialog(activity, title, message, cancelable, positiveText, positiveListener, negativeText, negativeListener)

        fun peekHeight() = ViewHelper.getScreenHeight()

        /**
         * The cast throws ClassCastException if the context is not a BaseActivity.
         */
        fun dismissProgress(context: Context) = dismissDialog(context as BaseActivity)

        fun dismissDialog(activity: BaseActivity) {
            if (activity.mCustomDialog?.isShowing == true) {
                activity.mCustomDialog?.dismiss()
            }
        }

        private object DismissClickListener : OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                dialogInterface.dismiss()
            }
        }

        internal class DismissDialogClickListener(private val context: Context) : View.OnClickListener {
            override fun onClick(view: View?) {
                dismissDialog(context as BaseActivity)
            }
        }

        /**
         * position indexes the adapter list of the screen that owns the dialog, so it must match
         * the item the dialog was opened for.
         */
        internal class ApplyQuantityClickListener(private val layout: TextInputLayout, private val context: Context, private val position: Int) : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only an empty or blank field is rejected; the text is stored as typed, with no
                // numeric check here.
                if (layout.editText!!.text.isNullOrBlank()) {
                    layout.error = "${context.getString(R.string.enter_a_valid)} ${context.getString(R.string.quantity)}"
                    KeyboardHelper.showKeyboard(context, layout)
                    layout.requestFocus()
                    return
                }
                // Relies on the context being a BaseActivity whose mCustomDialog is set; otherwise
                // the cast or !! throws.
                KeyboardHelper.hideKeyboard((context as BaseActivity).mCustomDialog!!.currentFocus)
                when (context) {
                    is MyWishListActivity -> {
                        val wishListItem = (context.mContentViewBinding.wishList.adapter as MyWishListRvAdapter).mListData[position]
                        wishListItem.qty = layout.editText!!.text.toString()
                    }
                    else -> {
                        // Outside the wish list, the cart fragment is looked up with its simple
                        // class name as the tag; if none is found, no item is updated, but the
                        // dialog still closes.
                        val fragment = context.supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName)
                        if (fragment is CartFragment) {
                            val cartItem = (fragment.contentBinding.topList.adapter as CartItemsRvAdapter).items[position]
                            cartItem.qty = layout.editText!!.text.toString()
                        }
                    }
                }
                dismissDialog(context)
            }
        }
    }
}
