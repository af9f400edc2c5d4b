package com.alleria.account.updateemail.impl.coordinator

import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Job 54 (update e-mail): edit profile's e-mail row opens the update e-mail flow, which first proves the phone: the
 * back end texts a link to the user's phone, and the security check asks the user to open it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class UpdateEmailCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun emailRowStartsThePhoneCheck() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.openCardAccount(user, "000123456789", "4321", 2500)
        val driver = AccountTab.open(server, user)
        driver.tap("Profile").waitFor("Enter your passcode").type("", "1357").tap("Continue").waitFor("ada@example.com")

        driver.tap("ada@example.com").waitFor("Check your text messages")

        assertEquals("UpdateEmailCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("+1 555-555-0100") })
        assertNotNull("a code was texted to the user's phone", server.codes[user.phone])
        assertEquals("ada@example.com", user.fields["email"])
    }
}
