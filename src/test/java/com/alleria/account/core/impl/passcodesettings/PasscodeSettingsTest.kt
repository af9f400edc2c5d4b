/*
 * Seeds a user with passcode 2468, opens the passcode settings and flips the launch-lock switch.
 * It then enters that passcode in the activity that asks for it. The result is checked in two
 * places: the stub server's user fields and the auth data loaded through the app's own component.
 * The switch must be toggled first, because the passcode screen only appears after it.
 */
package com.alleria.account.core.impl.passcodesettings

import app.di2.WalletComponent
import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.alleria.uberprocard.UberProCardApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Passcode settings: from home, Account, Passcode; turning the launch lock on asks for the passcode first,
 * then saves the setting on the server and in the app's auth preferences.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class PasscodeSettingsTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun launchLockIsTurnedOnAfterThePasscode() {
        val user = SignIn.seedUser(server, passcode = "2468")
        val driver = AccountTab.open(server, user).tap("Passcode").waitFor("Require passcode at launch")

        driver.toggle("Require passcode at launch").waitFor("Enter your passcode")
        assertEquals("PasscodeBiometricsCoordinatorActivity", driver.current?.javaClass?.simpleName)
        // The typed passcode must match the seeded 2468. settle(3) comes before the checks so the
        // saves that follow Continue have run.
        driver.type("", "2468").tap("Continue").waitFor("Require passcode at launch").settle(3)

        assertEquals(true, user.fields["launch_lock_enabled"])
        // Both casts throw ClassCastException if the running application or its generated
        // component is not of the expected type.
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        // runBlocking waits on the test thread for the suspending loadAuthData before
        // isOnLaunchLockEnabled is read.
        assertTrue(runBlocking { graph.authSessionStore.get().loadAuthData() }.isOnLaunchLockEnabled)
    }
}
