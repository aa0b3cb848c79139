package com.lorvilia.mobikul

import android.app.Activity
import com.lorvilia.mobikul.activities.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the app's start, run by `mvn test -Dtest=AppTour` (see README). Starts the shop-server
 * stand-in and the app, follows the launcher to the home page, prints what each screen shows and
 * saves a screenshot of it under target/tour/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTour {
    private fun show(activity: Activity) {
        AppDriver.settle(activity)
        println("== ${activity.javaClass.simpleName}")
        AppDriver.visibleTexts(activity).forEach { println("   $it") }
        AppDriver.screenshot(activity, File("target/tour/${activity.javaClass.simpleName}.png"))
    }

    @Test
    fun tour() {
        val server = AppDriver.startServer()
        try {
            val splash = AppDriver.launch(SplashScreenActivity::class.java)
            show(splash)
            val home = AppDriver.follow(splash)
            show(home)
        } finally {
            AppDriver.stopServer(server)
        }
    }
}
