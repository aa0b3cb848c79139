/*
 * Bottom sheet of notification settings. On each resume it checks the orders, offers and
 * abandoned-cart notification channels and switches off the matching stored preference for any
 * channel the system has disabled. It then binds a fresh settings view model and a label with the
 * installed APK's last-modified time. Clicks go to a settings click handler that is bound once the
 * activity exists.
 */
package com.lorvilia.mobikul.fragments

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.SwitchFormBinding
import com.lorvilia.mobikul.helpers.NotificationPrefsHelper
import com.lorvilia.mobikul.model2.NotificationSettingsViewModel
import com.lorvilia.mobikul.presenters.SettingsClickHandler
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingsBottomSheetFragment : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: SwitchFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContentViewBinding.setHandler(SettingsClickHandler(this@SettingsBottomSheetFragment))
    }

    /**
     * On Android O and later, a channel counts as enabled unless its importance is
     * IMPORTANCE_NONE, and an empty id is reported as disabled; older versions have no channels,
     * so the app-wide notification switch decides for every id.
     */
    fun isChannelEnabled(channelId: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId)) {
                false
            } else {
                val context = context!!
                val manager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                val channel = manager.getNotificationChannel(channelId)
                channel.importance != NotificationManager.IMPORTANCE_NONE
            }
        } else {
            NotificationManagerCompat.from(context!!).areNotificationsEnabled()
        }
    }

    override fun onResume() {
        super.onResume()
        // Preferences are only turned off here, never back on, so a channel blocked in system
        // settings forces its toggle off when the user returns to this sheet.
        if (!isChannelEnabled("orders")) {
            NotificationPrefsHelper.allowOrderUpdatesToggle(context!!, false)
        }
        if (!isChannelEnabled("offers")) {
            NotificationPrefsHelper.allowPromotionAlertToggle(context!!, false)
        }
        if (!isChannelEnabled("abandonedCart")) {
            NotificationPrefsHelper.allowCartNotificationToggle(context!!, false)
        }
        // The view model is rebuilt on every resume, after the preference updates above.
        mContentViewBinding.settings = NotificationSettingsViewModel(this@SettingsBottomSheetFragment)
        // The APK file's last-modified time is shown as the build date
        val packageManager: PackageManager = context!!.packageManager
        val applicationInfo: ApplicationInfo =
            packageManager.getApplicationInfo(context!!.packageName, 0)
        val appFile = File(applicationInfo.sourceDir)
        val lastModDate = Date(appFile.lastModified())
        // A fixed US locale keeps the digits and the 24-hour pattern the same on every device.
        mContentViewBinding.setLabel(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(lastModDate))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
