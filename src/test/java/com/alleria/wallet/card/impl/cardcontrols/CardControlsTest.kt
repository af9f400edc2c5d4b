package com.alleria.wallet.card.impl.cardcontrols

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
 * Job 18 (card controls): wallet home's "Card controls" quick action opens card controls; its lock switch locks the
 * card at the issuer after the confirmation, and unlocks it again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class CardControlsTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun lockCardFromCardControls() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)

        val driver = SignIn.signedInLaunch(server, user).waitFor("Card controls").tap("Card controls").waitFor("Lock card")

        // Locking asks first; the card is locked at the issuer once confirmed.
        driver.toggle("Lock card").waitFor("Lock your card?")
        driver.tap("LOCK CARD").settle(3)
        assertEquals("SUSPENDED", cardState(user))

        // Unlocking needs no confirmation.
        driver.toggle("Lock card").settle(3)
        assertEquals("ACTIVE", cardState(user))
    }

    @Suppress("UNCHECKED_CAST")
    private fun cardState(user: StubServer.User): Any? =
        ((user.fields["card_account"] as Map<String, Any?>)["cards"] as List<Map<String, Any?>>).single()["state"]
}
