/*
 * Sets up app-wide services at process start and schedules or cancels an abandoned-cart reminder
 * as the whole app moves between background and foreground. Registering with ProcessLifecycleOwner
 * in onCreate routes the process-level ON_STOP and ON_START events to the two annotated methods.
 * Both methods build the same broadcast PendingIntent, so the foreground call cancels what the
 * background call scheduled.
 */
package com.lorvilia.mobikul.helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.broadcast_receivers.AbandonedCartAlarmReceiver
import io.fabric.sdk.android.Fabric
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class MobikulApplication : MultiDexApplication(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppCompatDelegate.l()
        // disabled(false) keeps crash reporting switched on.
        val core = CrashlyticsCore.Builder().disabled(false).build()
        Fabric.with(this, Crashlytics.Builder().core(core).build())
        // Sets the default font applied by Calligraphy.
        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build())
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files; it runs in attachBaseContext so it comes before
        // onCreate and the rest of startup.
        MultiDex.install(base)
    }

    // Schedules the abandoned cart reminder two hours after the app goes to the background.
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        val context: Context = this@MobikulApplication
        // Only a signed-in customer (id other than 0) whose abandoned-cart switch is on gets the reminder.
        if (SessionHelper.getCustomerId(context) != 0 && SessionHelper.getPreferences(context, "settingsPreference").getBoolean("abandonedCartNotifications", true)) {
            try {
                val intent = Intent(context.applicationContext, AbandonedCartAlarmReceiver::class.java)
                // Request code 12345 and this intent must match those in onAppForegrounded for the
                // cancel to find this alarm. FLAG_CANCEL_CURRENT drops any earlier PendingIntent,
                // so each background event restarts the two-hour wait.
                val pendingIntent = PendingIntent.getBroadcast(context, 12345, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The indexed assignment calls set(type, time, operation). The trigger time is now
                // plus INTERVAL_HOUR * 2, which is 7,200,000 ms, and RTC_WAKEUP can wake the
                // device at that wall-clock time.
                alarmManager[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (AlarmManager.INTERVAL_HOUR * 2)] = pendingIntent
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    // Cancels the pending abandoned cart reminder once the app is back in the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        val context: Context = this@MobikulApplication
        // Runs for every user, signed in or not; cancelling an alarm that was never set has no
        // effect.
        try {
            val intent = Intent(context.applicationContext, AbandonedCartAlarmReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(context, 12345, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
