package com.alleria.account.updatephone.impl.coordinator

import android.net.Uri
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
 * Update phone number: edit profile's Phone number (e-mail verified) -> the current number -> the passcode
 * (checked by the server) -> the new number -> the code texted to it -> the security check: the link that completes
 * the change went to the account's e-mail (the server holds the new number as pending); opening it makes the new number
 * the account's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class UpdatePhoneCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun theNewNumbersCodeThenTheEmailedLinkChangeTheNumber() {
        val user = SignIn.seedUser(server, passcode = "1357")
        user.emailVerified = true
        server.openCardAccount(user, "000123456789", "4321", 2500)
        val driver = AccountTab.open(server, user)
        driver.tap("Profile").waitFor("Enter your passcode").type("", "1357").tap("Continue").waitFor("Phone number")

        driver.tap("Phone number").waitFor("Confirm your current phone number").type("", "5555550100").tap("Continue")
            .waitFor("Enter your passcode").type("", "1357").tap("Continue").waitFor("Your new phone number")
            .type("", "5555550199").tap("Continue").waitFor("Enter the verification code")
        val code = server.codes["+15555550199"] ?: error("no code texted to the new number: ${driver.texts()}")
        driver.type("", code).tap("Continue").waitFor("Check your email")

        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("We sent a link to ada@example.com") })
        assertEquals("+15555550199", user.fields["pending_phone_number"])
        val token = server.resetCodes[user.id] ?: error("no link was e-mailed")

        driver.launch(Uri.parse("uberprocard://screens/phone-number/update?token=$token")).settle(3)
        assertEquals("+15555550199", user.phone)
        assertEquals(null, user.fields["pending_phone_number"])
        // The flow ends on edit profile, which shows the new number.
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().contains("+1 555-555-0199"))
    }
}
