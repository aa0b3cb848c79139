/*
 * Posts a high-priority notification whenever this receiver gets a broadcast. Tapping the
 * notification opens HomeActivity with an "email" extra set to true. All the work happens in
 * onReceive. Any exception while building or posting the notification is caught and printed, so a
 * failure only logs a stack trace.
 */
package com.lorvilia.mobikul.broadcast_receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.HomeActivity

class AbandonedCartAlarmReceiver : BroadcastReceiver() {

    companion object {
        /**
         * This is a fixed notification id, so a later broadcast replaces the notification already
         * shown under this id instead of adding a second one.
         */
        const val ABANDONED_CART_ALARM_RECEIVER_ID = 34555
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val resultIntent = Intent(context, HomeActivity::class.java)
            // If HomeActivity is already in the task, the activities above it are finished instead
            // of a new copy being stacked.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            resultIntent.putExtra("email", true)
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once. FLAG_IMMUTABLE stops
            // whoever sends it from changing the intent or its extras.
            val resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // On Android 8.0 and later, the notification appears only if a channel with this id
            // exists.
            val builder = NotificationCompat.Builder(context, "abandonedCart")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.your_cart_misses_you))
                .setContentText(context.getString(R.string.products_waiting_in_cart_msg))
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSound(alarmSound)
                .setContentIntent(resultPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // The message is repeated in BigTextStyle so the whole text shows when the
            // notification is expanded, rather than being cut to one line.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.products_waiting_in_cart_msg))
                    .setBigContentTitle(context.getString(R.string.your_cart_misses_you)))
            notificationManager.notify(ABANDONED_CART_ALARM_RECEIVER_ID, builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
