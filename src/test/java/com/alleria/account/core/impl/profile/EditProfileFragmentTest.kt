package com.alleria.account.core.impl.profile

import com.alleria.account.core.impl.AccountTab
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
 * Edit profile: account main's Profile asks a user with a passcode for it, then shows the profile the
 * server holds: name, phone number, e-mail and the card account's billing address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class EditProfileFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun profileOpensAfterThePasscodeWithTheUsersDetails() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.openCardAccount(user, "000123456789", "4321", 2500)
        val driver = AccountTab.open(server, user)

        driver.tap("Profile").waitFor("Enter your passcode").type("", "1357").tap("Continue").waitFor("Phone number")

        // One edit profile over account main (the passcode was asked for once).
        assertEquals(listOf("AccountMainFragment", "EditProfileFragment"), AccountTab.screens(driver))
        val texts = driver.texts()
        for (shown in listOf("+1 555-555-0100", "ada@example.com", "1 Harbor Way"))
            assertTrue("$shown in $texts", texts.any { it.contains(shown) })
    }
}
