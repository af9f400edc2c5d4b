package com.alleria.wallet.core.impl.accountclosed

import android.content.pm.PackageInfo
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import java.time.ZonedDateTime
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Account closed notice: a user whose card account the bank closed at the user's request opens the app and
 * the wallet tab shows the closed notice with the closing date instead of wallet home; on a device with the driver
 * app, its button opens the driver app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class AccountClosedFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun closedAccountShowsTheNoticeAndOpensTheDriverApp() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        server.closeCardAccount(user)
        // The device has the driver app (its package is installed).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = app.getString(com.alleria.wallet.core.impl.R.string.uber_driver_deeplink) })

        val driver = SignIn.signedInLaunch(server, user).waitFor("Your account is closed")
        val today = ZonedDateTime.now(ZoneOffset.UTC).let { "${it.monthValue}/${it.dayOfMonth}" }
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("Your account was closed on $today.") })

        driver.tap("Open the driver app")
        assertEquals(app.getString(com.alleria.wallet.core.impl.R.string.wallet_driver_app_uri), driver.outside.lastOrNull()?.dataString)
    }
}
