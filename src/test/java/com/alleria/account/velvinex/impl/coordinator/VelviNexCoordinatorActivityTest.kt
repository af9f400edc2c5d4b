package com.alleria.account.velvinex.impl.coordinator

import android.Manifest
import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Job 57 (notification controls): with notifications allowed, account main's Notifications lists the user's push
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
        // The user allowed notifications (the host grants nothing by itself).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val driver = AccountTab.open(server, user)

        driver.tap("Notifications").waitFor("Choose which notifications you receive.").waitFor("Purchases")
        assertEquals(VelviNexCoordinatorActivity::class.java, driver.current?.javaClass)
        // The first row is Declines (the app sorts by key); AppDriver.toggle takes the first switch of the list.
        driver.toggle("Declines").settle(2)

        assertEquals(mapOf("payout" to true, "purchase" to false, "declined" to false), registrations.toMap())
    }
}
