package com.alleria.onboarding.base.impl.resetpasscode.coordinator

import android.net.Uri
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Forgotten passcode: from the launch lock, "Forgot passcode?", a new passcode twice, then the security check
 * waits for the e-mailed link; the passcode changes only when the link (with the e-mailed code) is opened, and the
 * app goes on past the lock to home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class ResetPasscodeTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun newPasscodeIsSetByTheEmailedLink() {
        val user = SignIn.seedUser(server, passcode = "2468")
        val driver = SignIn.signedInLaunch(server, user, launchLock = true).waitFor("Forgot passcode?")
        driver.tap("Forgot passcode?").waitFor("Create a passcode").type("", "1122").tap("Continue")
            .waitFor("Confirm your passcode").type("", "1122").tap("Continue").waitFor("Check your email")
        assertEquals("ResetPasscodeCoordinatorActivity", driver.current?.javaClass?.simpleName)
        // Nothing changes before the e-mailed link is opened.
        assertEquals("2468", user.passcode)
        val code = server.resetCodes[user.id] ?: error("no reset code was e-mailed")

        driver.launch(Uri.parse("uberprocard://screens/passcode/update?token=$code")).waitFor("Wallet")
        assertEquals("1122", user.passcode)
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
    }
}
