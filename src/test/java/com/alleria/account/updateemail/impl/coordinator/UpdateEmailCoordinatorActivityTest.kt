package com.alleria.account.updateemail.impl.coordinator

import android.net.Uri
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
 * Update e-mail: edit profile's e-mail row opens the update e-mail flow, which first proves the phone: the
 * back end texts a link to the user's phone, and the security check asks the user to open it. The texted link opens the
 * e-mail entry; the new address gets an e-mailed link, and opening it makes it the user's e-mail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class UpdateEmailCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun theTextedThenTheEmailedLinkSetTheNewEmail() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.openCardAccount(user, "000123456789", "4321", 2500)
        val driver = AccountTab.open(server, user)
        driver.tap("Profile").waitFor("Enter your passcode").type("", "1357").tap("Continue").waitFor("ada@example.com")

        driver.tap("ada@example.com").waitFor("Check your text messages")

        assertEquals("UpdateEmailCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("+1 555-555-0100") })
        assertNotNull("a code was texted to the user's phone", server.codes[user.phone])
        assertEquals("ada@example.com", user.fields["email"])

        val smsCode = server.codes[user.phone]
        driver.launch(Uri.parse("uberprocard://screens/email/update/verify-phone?token=$smsCode"))
            .waitFor("Enter your email address").type("", "ada.new@example.com").tap("Continue").waitFor("Check your email")
        assertEquals("ada.new@example.com", user.fields["pending_email"])
        assertEquals("ada@example.com", user.fields["email"])
        val emailCode = server.resetCodes[user.id] ?: error("no code was e-mailed to the new address")

        driver.launch(Uri.parse("uberprocard://screens/email/update/verify-email?token=$emailCode")).settle(3)
        assertEquals("ada.new@example.com", user.fields["email"])
        assertTrue(user.emailVerified)
        // The confirmation's button ends the flow with the new e-mail: edit profile shows it.
        driver.tap("Disconnect").settle(3)
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().contains("ada.new@example.com"))
    }
}
