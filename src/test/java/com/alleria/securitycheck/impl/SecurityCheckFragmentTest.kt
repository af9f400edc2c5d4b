package com.alleria.securitycheck.impl

import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Security check: a signed-in launch with the launch lock, "Forgot passcode?", a new passcode twice: the
 * reset flow e-mails a link (auth/access_code/reset) and shows the security check ("Check your email"). Its resend
 * waits out the countdown ("Resend link (0:29)"); once it runs out, "Resend link" has the server e-mail a new link
 * (a new reset code) and the check stays open; the passcode is unchanged until a link is opened.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class SecurityCheckFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun securityCheckShowsAndResendsTheLink() {
        val user = SignIn.seedUser(server, passcode = "2468")
        val driver = SignIn.signedInLaunch(server, user, launchLock = true).waitFor("Forgot passcode?")
        driver.tap("Forgot passcode?").waitFor("Create a passcode").type("", "1122").tap("Continue")
            .waitFor("Confirm your passcode").type("", "1122").tap("Continue").waitFor("Check your email")
        assertEquals("ResetPasscodeCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val texts = driver.texts()
        for (shown in listOf("Security check", "Didn't get the link?")) assertTrue("$shown in $texts", texts.contains(shown))
        assertTrue("countdown in $texts", texts.any { it.startsWith("Resend link (0:") })
        val firstCode = server.resetCodes[user.id]
        assertNotNull("no link was e-mailed", firstCode)

        driver.settle(31).tap("Resend link").settle(2)
        assertNotEquals(firstCode, server.resetCodes[user.id])
        assertTrue(driver.texts().contains("Check your email"))
        assertEquals("2468", user.passcode)
    }
}
