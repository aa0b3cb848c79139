/*
 * Checks that the launcher screen hands over to Home, and that Home fills in with the catalogue
 * the local ShopServer serves.
 */
package com.lorvilia.mobikul

import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.SplashScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensHomeWithTheServersCatalogue() {
        // startServer points the app's base URL at this server, so it runs before any screen is
        // launched.
        val server = AppDriver.startServer()
        try {
            val splash = AppDriver.launch(SplashScreenActivity::class.java)
            val home = AppDriver.follow(splash)
            assertTrue(home is HomeActivity)
            assertTrue(splash.isFinishing)
            val shown = { AppDriver.visibleTexts(home) }
            // The catalogue arrives asynchronously, so the check polls; on timeout the message
            // lists what was shown.
            assertTrue(shown().toString(), AppDriver.waitUntil { shown().containsAll(listOf("Flooring", "Special offers", "Walnut Plank Flooring", "$69.00")) })
        } finally {
            AppDriver.stopServer(server)
        }
    }
}
