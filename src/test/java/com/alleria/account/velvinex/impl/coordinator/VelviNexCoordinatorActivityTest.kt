package com.alleria.account.velvinex.impl.coordinator

import android.Manifest
import com.alleria.uberprocard.AppDriver
import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Notification controls: account main's Notifications first asks for the notification permission (the
 * permission screen's Allow, then the system's request, which the person grants); then it lists the user's push
 * registrations the server holds (Declines, Deposits, Purchases, in that order), and switching Declines off is stored
 * on the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class VelviNexCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun switchingDeclinesOffIsStoredOnTheServer() {
        val user = SignIn.seedUser(server, passcode = "1357")
        val registrations = mutableMapOf<String, Any>("payout" to true, "purchase" to false, "declined" to true)
        user.fields["notification_registrations"] = registrations
        val driver = AccountTab.open(server, user)

        // Notifications are not allowed yet: the permission screen asks first; the person grants the system's request.
        driver.tap("Notifications").waitFor("Get notified about deposits, purchases and declined payments.")
        driver.tap("Allow").answerPermissions(grant = true)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(driver.current!!).lastRequestedPermission.requestedPermissions.single())
        driver.waitFor("Choose which notifications you receive.").waitFor("Purchases")
        assertEquals(VelviNexCoordinatorActivity::class.java, driver.current?.javaClass)
        // The first row is Declines (the app sorts by key); AppDriver.toggle takes the first switch of the list.
        driver.toggle("Declines").settle(2)

        assertEquals(mapOf("payout" to true, "purchase" to false, "declined" to false), registrations.toMap())
    }
}
