package com.alleria.onboarding.base.api.persona

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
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
 * ID verification with Persona: a card holder who never went through the identity check asks for the
 * account upgrade; the upgrade opens the Persona inquiry (its web page), the user submits it, Persona returns to the
 * app with the inquiry's id, and the upgrade goes on to its terms with the check passed on the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class PersonaFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun thePersonaInquiryPassesTheIdentityCheck() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        @Suppress("UNCHECKED_CAST")
        (server.openCardAccount(user, "123456789012", "4242", 10000) as MutableMap<String, Any?>)["type"] = "PAYCARD"
        server.personaTemplateRedirect = "https://app.example"
        server.terms.add(mapOf("name" to "cardholder_agreement", "display_name" to "Cardholder Agreement",
            "url" to "https://example.com/cardholder-agreement", "version" to "3", "display_inline" to false))
        val driver = SignIn.signedInLaunch(server, user).waitFor("$100.00")

        (driver.current as HomeActivity).eventHandler.events.value =
            // What the wallet's upgrade offer (its move-funds sheet for a paycard) posts: the account tab, on to the upgrade.
            StickyEvent.ChangeTab(BottomNavigationTab.Account, StickyEvent.ChangeTab.SubAction.AccountUpgrade)
        // The user enters a date of birth and the home address on the inquiry's page and submits it.
        driver.submitPage(mapOf("birthdate" to "1990-04-02", "address_1" to "1 Harbor Way", "city" to "Oakland", "state" to "CA", "zip" to "94607"))
        assertEquals("AccountTypeUpgradeCoordinatorActivity", driver.current?.javaClass?.simpleName)

        driver.waitFor("Please review these 1 documents.")
        val kyc = user.fields["kyc_status"] as Map<*, *>
        assertEquals(true, kyc["passed"])
        assertEquals((user.fields["kyc_inquiry"] as Map<*, *>)["id"], kyc["inquiry_id"])
    }
}
