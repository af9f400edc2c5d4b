package com.alleria.wallet.card.impl.addupdatecard.coordinator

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
 * Add an external debit card: from wallet home, move funds > Transfer to a debit card, with no debit card
 * connected at TabaPay, opens the add/update debit card coordinator, which loads the card program's BINs and shows
 * the card entry form; the card entered there is kept at TabaPay and the transfer asks for its amount to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class AddUpdateCardCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun debitCardTransferWithoutACardOpensTheCardEntry() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        server.cardProgramBins.add("423456")
        user.fields["transfer_types"] = mapOf(
            "disburse_bank" to mapOf("limit" to 250000, "limit_reason" to "$2,500 a day", "speed" to "1-3 business days"),
            "disburse_card" to mapOf("limit" to 50000, "limit_reason" to "$500 a day", "speed" to "Instant"))
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        driver.tap("Move funds")
        driver.settle().waitFor("Transfer to a debit card").tap("Transfer to a debit card").waitFor("Add a debit card")

        assertEquals("AddUpdateCardCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Card number", "MM/YY", "Security code", "ZIP code", "Continue")))
        // Continue sends the card, encrypted with TabaPay's key, to be checked and kept as the user's debit card; the
        // transfer goes on to its amount, to that card.
        driver.type("Card number", "4111111111111111").type("MM/YY", "1230").type("Security code", "123")
            .type("Street address", "1 Market St").type("City", "San Francisco").type("ZIP code", "94103")
        driver.tap("State").tapInPopup("California").tap("Continue").waitFor("How much do you want to transfer?")
        assertTrue(driver.texts().toString(), driver.texts().contains("VISA •••• 1111"))
        assertEquals(mapOf("expirationDate" to "203012", "last4" to "1111", "network" to "VISA"), user.fields["tabapay_card"])
    }
}
