/*
 * Backs a settings bottom sheet with values read once, when the model is built, from SessionHelper
 * and the "settingsPreference" store, so later changes to storage are not seen until a new model
 * is made. Only abandonedCartNotifications writes back through SessionHelper. Turning it on first
 * checks the fragment's notification channel. If the channel is off, it falls back to a dialog
 * that can open the system settings page for this app. logout clears the stored customer session
 * and restarts at HomeActivity. Every property reads fragment.context!!, so the model must be
 * created while the fragment is attached, or a NullPointerException is thrown.
 */
package com.lorvilia.mobikul.model2

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.databinding.BaseObservable
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.fragments.SettingsBottomSheetFragment
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.SessionHelper

class NotificationSettingsViewModel(val fragment: SettingsBottomSheetFragment) : BaseObservable() {
    var locationAllowed = SessionHelper.isLocationAllowed(fragment.context!!)
    var cameraAllowed = SessionHelper.isCameraAllowed(fragment.context!!)
    var storageAllowed = SessionHelper.isStorageAllowed(fragment.context!!)
    /**
     * Defaults to true when no value is saved. Turning it on saves only if the "abandonedCart"
     * channel is enabled. Otherwise the dialog is shown and the switch is unchecked, and false is
     * saved when either dialog button sets this property back to false. Turning it off always
     * saves.
     */
    var abandonedCartNotifications: Boolean = SessionHelper.getPreferences(fragment.context!!, "settingsPreference")
        .getBoolean("abandonedCartNotifications", true)
        set(value) {
            field = value
            if(value) {
                if(fragment.isChannelEnabled("abandonedCart")) {
                    SessionHelper.saveAbandonedCartNotifications(fragment.context!!, value)
                } else {
                    showEnableNotificationsDialog()
                    fragment.mContentViewBinding.abandonedCartSwitch.isChecked = false
                }
            } else {
                SessionHelper.saveAbandonedCartNotifications(fragment.context!!, value)
            }
        }
    var visible = SessionHelper.isNotificationsVisible(fragment.context!!)
    var enabled = SessionHelper.isNotificationsEnabled(fragment.context!!)
    /**
     * These four flags come from the same preference store and each defaults to true when the key
     * is missing; nothing in this class writes them back.
     */
    var offersNotifications = SessionHelper.getPreferences(fragment.context!!, "settingsPreference").getBoolean("offersNotifications", true)
    var ordersNotifications = SessionHelper.getPreferences(fragment.context!!, "settingsPreference").getBoolean("ordersNotifications", true)
    var recentlyViewedProducts = SessionHelper.getPreferences(fragment.context!!, "settingsPreference").getBoolean("recentlyViewedProducts", true)
    var searchHistory = SessionHelper.getPreferences(fragment.context!!, "settingsPreference").getBoolean("searchHistory", true)

    /**
     * Both buttons dismiss the dialog and set abandonedCartNotifications to false, which runs its
     * setter and saves false. The "go to settings" button then also calls openAppSettings.
     */
    fun showEnableNotificationsDialog() {
        DialogHelper.DialogCompanion.showDialog(
            fragment.context as BaseActivity,
            fragment.context!!.getString(R.string.error),
            fragment.context!!.getString(R.string.enable_notifications_error),
            false,
            fragment.context!!.getString(R.string.go_to_settings),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    dialogInterface.dismiss()
                    abandonedCartNotifications = false
                    openAppSettings()
                }
            },
            fragment.context!!.getString(R.string.later),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    dialogInterface.dismiss()
                    abandonedCartNotifications = false
                }
            }
        )
    }

    /**
     * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent with a "package" URI carrying this
     * app's package name, which the system uses to open this app's details page; fragment.activity
     * must be non-null.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", fragment.activity!!.packageName, null)
        fragment.startActivity(intent)
    }

    /** Signs the customer out and starts the app over at the home screen. */
    fun logout() {
        // Resets customer id and quote id to 0 and token and name to empty strings. NEW_TASK
        // together with CLEAR_TASK drops the existing back stack, so HomeActivity starts as the
        // root of a fresh task.
        val context = fragment.context!!
        SessionHelper.setCustomerId(context, 0)
        SessionHelper.setCustomerToken(context, "")
        SessionHelper.setCustomerName(context, "")
        SessionHelper.setQuoteId(context, 0)
        context.startActivity(Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
