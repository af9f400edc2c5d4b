package com.alleria.passcodebiometrics.impl.coordinator

import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Launch lock: a signed-in user with the launch lock on starts the app and gets the passcode check first;
 * a wrong passcode is refused, the right one (checked by the server) opens home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class LaunchLockTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun launchLockAsksForThePasscodeThenOpensHome() {
        val user = SignIn.seedUser(server, passcode = "2468")
        val driver = SignIn.signedInLaunch(server, user, launchLock = true).waitFor("Enter your passcode")
        assertEquals("PasscodeBiometricsCoordinatorActivity", driver.current?.javaClass?.simpleName)

        driver.type("", "1111").tap("Continue").waitFor("That passcode is not right.")
        assertEquals("PasscodeBiometricsCoordinatorActivity", driver.current?.javaClass?.simpleName)

        driver.tap("OK").type("", "2468").tap("Continue").waitFor("Wallet")
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().containsAll(listOf("Wallet", "Account")))
    }
}
