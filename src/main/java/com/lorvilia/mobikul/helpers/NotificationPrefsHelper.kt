package com.lorvilia.mobikul.helpers

import android.content.Context

/** The notification toggles of the settings screen, kept in the session store's settings. */
object NotificationPrefsHelper {

    fun allowOrderUpdatesToggle(context: Context, allowed: Boolean) = SessionHelper.setOrdersNotificationsEnabled(context, allowed)

    fun allowPromotionAlertToggle(context: Context, allowed: Boolean) = SessionHelper.setOffersNotificationsEnabled(context, allowed)

    fun allowCartNotificationToggle(context: Context, allowed: Boolean) = SessionHelper.saveAbandonedCartNotifications(context, allowed)
}
