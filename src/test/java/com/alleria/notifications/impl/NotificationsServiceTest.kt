/*
 * Runs the app under Robolectric against a StubServer started before and stopped after the test.
 * The push never goes through Firebase: a data-only RemoteMessage built from a Bundle is handed
 * straight to a freshly created service. The posted notification is read back from the shadow
 * NotificationManager, and its content intent is started by hand in place of a tap.
 */
package com.alleria.notifications.impl

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Push notifications: a message of the app's back end (a data payload with title, body and deep link),
 * delivered to the app's FirebaseMessagingService while the user is signed in and on the wallet tab, is shown as a
 * notification; tapping it opens its link's target, the Pay tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class NotificationsServiceTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun aPushIsShownAndOpensItsLink() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.locationsById["101"]!!["navigation_settings"] = listOf("access", "wallet")
        server.reportEarnedWages(user, 25000, "2026-12-05", "2026-12-19")
        server.openCardAccount(user, "123456789012", "4242", 1000)
        // The wallet shows card 123456789012 only by its last four, 9012, after the masking dots,
        // which is the text this wait matches.
        val driver = SignIn.signedInLaunch(server, user).waitFor("Get paid early").tap("Wallet").waitFor("\u2022\u2022\u2022 9012 ")
        // Leaving home first means the final "Get paid early" check proves that the notification's
        // link navigated, rather than home simply never having been left.
        assertTrue(driver.texts().toString(), "Get paid early" !in driver.texts())
        val app = driver.current!!.application

        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        val data = Bundle().apply {
            putString("title", "Your pay is in")
            putString("body", "See what you can take today")
            putString("deep_link", "uberprocard://screens/pay")
        }
        service.onMessageReceived(RemoteMessage(data))
        driver.settle(3)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        assertEquals("Your pay is in", shown.single().extras.getString("android.title"))
        assertEquals("See what you can take today", shown.single().extras.getString("android.text"))
        // savedIntent is the Intent wrapped by the notification's PendingIntent; starting it from
        // the application stands in for the user's tap.
        val tap = shadowOf(shown.single().contentIntent).savedIntent
        app.startActivity(tap)
        driver.settle().waitFor("Get paid early")
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        // The 25000 reported earlier as earned wages shows as $250.00, so the amount is read as
        // cents.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("$250.00", "Get paid early")))
    }
}
