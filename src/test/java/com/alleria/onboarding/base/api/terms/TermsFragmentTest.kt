package com.alleria.onboarding.base.api.terms

import android.net.Uri
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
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
 * Accepting the terms, where this build shows them: the sign-up link of an employer whose workers join its
 * default location (uberprocard://screens/org-search?id=ORG) opens the introduction; Sign up shows the terms to accept
 * (the accept-unaccepted-terms screen of a signed-in user is for the other brands only), and Accept goes on with the
 * sign-up, which sends the accepted terms with the new account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class TermsFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun acceptedTermsGoWithTheNewAccount() {
        server.addOrganization("7", "Harbor Freight Co")
        server.organizations["7"]!!["auto_join_default_location"] = true
        server.organizations["7"]!!["default_location_id"] = "101"
        server.addLocation("101", "Harbor Depot", "1 Harbor Way, Springfield", 7L, "NONE", false)
        server.terms.add(mapOf("name" to "cardholder_agreement", "display_name" to "Cardholder Agreement",
            "url" to "https://example.com/cardholder-agreement", "version" to "3", "display_inline" to false))

        val driver = AppDriver().launch(Uri.parse("uberprocard://screens/org-search?id=7"))
            .waitFor("Sign up for your Uber Pro Card").tap("Sign up")
            .waitFor("Please review these 1 documents.")
        assertTrue(driver.texts().toString(), driver.texts().contains("Read the Cardholder Agreement before you continue."))

        driver.tap("Accept").waitFor("What is your name?")
            .type("First name", "Ada").type("Last name", "Lovelace").tap("Continue")
            .type("", "ada@example.com").tap("Continue")
            .type("", "5555550123").tap("Continue")
            .waitFor("Enter the verification code")
        driver.type("", server.codes["+15555550123"]!!).tap("Continue").waitFor("Create a passcode")

        val user = server.user("+15555550123")!!
        assertEquals(listOf(mapOf("name" to "cardholder_agreement", "version" to "3")), user.fields["terms"])
        assertEquals(listOf("101"), user.locations.map { it["location_id"] })
    }
}
