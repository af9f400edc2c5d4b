/*
 * Seeds a user with a card account and one postal address that the stub server can suggest. It
 * passes the passcode gate into edit profile, searches for that address, picks it and confirms it.
 * It then reads the verification code the server stored under the user's phone and enters it.
 * Finally it checks the saved billing address in the server's user fields and the text that edit
 * profile shows afterwards.
 */
package com.alleria.account.updateaddress.impl.coordinator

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
 * Update address: edit profile's Address -> search -> a suggestion -> the entry screen -> Continue (the
 * address is sent and a code texted) -> the code -> the card account's billing address is the new one, and edit
 * profile shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class UpdateAddressCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun aSearchedAddressIsSavedWithTheTextedCode() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.openCardAccount(user, "000123456789", "4321", 2500)
        // The search text "20 Main" and the tapped suggestion "20 Main St" below match these
        // parts, and 62701 is the zip checked at the end.
        server.addPostalAddress("20", "Main", "St", "Springfield", "IL", "62701")
        val driver = AccountTab.open(server, user)
        driver.tap("Profile").waitFor("Enter your passcode").type("", "1357").tap("Continue").waitFor("Phone number")

        driver.tap("Address").waitFor("Search for your address").type("", "20 Main").tap("20 Main St")
            .waitFor("Confirm your address").tap("Continue").waitFor("Enter the verification code")
        // If no code was stored under user.phone, error() fails the test and includes the current
        // screen texts in the message.
        val code = server.codes[user.phone] ?: error("no code texted: ${driver.texts()}")
        driver.type("", code).tap("Continue").waitFor("20 Main St, Springfield")

        // The nested casts fail the test if card_account or its billing_address is missing from
        // the user's fields.
        @Suppress("UNCHECKED_CAST")
        val billing = (user.fields["card_account"] as Map<String, Any?>)["billing_address"] as Map<String, Any?>
        assertEquals("20 Main St", billing["address_1"])
        assertEquals("62701", billing["zip"])
        assertEquals("EditProfileFragment", AccountTab.topScreen(driver))
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("20 Main St") && it.contains("Springfield") })
    }
}
