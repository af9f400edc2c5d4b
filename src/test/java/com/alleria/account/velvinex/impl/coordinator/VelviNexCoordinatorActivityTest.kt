package com.alleria.account.velvinex.impl.coordinator

import android.Manifest
import android.content.pm.PackageManager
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
 * Job 57 (notification controls): account main's Notifications first asks for the notification permission (the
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

    /**
     * Answers the permission request the app has just made, as the person would in the system's permission dialog (the
     * host shows none and never answers): [grant] gives the app the permissions asked for; the answer goes back to the
     * Activity that asked, as on a device.
     */
    private fun answerPermissions(driver: AppDriver, grant: Boolean): AppDriver {
        val end = System.currentTimeMillis() + 20_000
        var request = driver.current?.let { shadowOf(it).lastRequestedPermission }
        while (request == null && System.currentTimeMillis() < end) request = driver.settle(1).current?.let { shadowOf(it).lastRequestedPermission }
        request ?: error("no permission was asked for: ${driver.texts()}")
        val activity = driver.current!!
        if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        return driver.settle()
    }

    @Test
    fun switchingDeclinesOffIsStoredOnTheServer() {
        val user = SignIn.seedUser(server, passcode = "1357")
        val registrations = mutableMapOf<String, Any>("payout" to true, "purchase" to false, "declined" to true)
        user.fields["notification_registrations"] = registrations
        val driver = AccountTab.open(server, user)

        // Notifications are not allowed yet: the permission screen asks first; the person grants the system's request.
        driver.tap("Notifications").waitFor("Get notified about deposits, purchases and declined payments.")
        answerPermissions(driver.tap("Allow"), grant = true)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(driver.current!!).lastRequestedPermission.requestedPermissions.single())
        driver.waitFor("Choose which notifications you receive.").waitFor("Purchases")
        assertEquals(VelviNexCoordinatorActivity::class.java, driver.current?.javaClass)
        // The first row is Declines (the app sorts by key); AppDriver.toggle takes the first switch of the list.
        driver.toggle("Declines").settle(2)

        assertEquals(mapOf("payout" to true, "purchase" to false, "declined" to false), registrations.toMap())
    }
}
