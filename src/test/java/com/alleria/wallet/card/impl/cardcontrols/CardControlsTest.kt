package com.alleria.wallet.card.impl.cardcontrols

import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
 * Card controls: wallet home's "Card controls" quick action opens card controls; its lock switch locks the
 * card at the issuer after the confirmation, and unlocks it again. A message from the issuer's card widget (the page the
 * screen hosts) changes nothing: the view model has no branch for it.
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

        // The card widget (a web page the host cannot run) posts through the page bridge, in the shape the app's other
        // host of the issuer's widget parses (BillPayGuideViewModel): the screen stays and the card is untouched.
        fragments((driver.current as FragmentActivity).supportFragmentManager).filterIsInstance<CardControlsFragment>().single()
            .postMessage("""{"eventName":"iframeBodyResize"}""")
        driver.settle(2)
        assertTrue(driver.texts().toString(), "Lock card" in driver.texts())
        assertEquals("ACTIVE", cardState(user))

        // Locking asks first; the card is locked at the issuer once confirmed.
        driver.toggle("Lock card").waitFor("Lock your card?")
        driver.tap("LOCK CARD").settle(3)
        assertEquals("SUSPENDED", cardState(user))

        // Unlocking needs no confirmation.
        driver.toggle("Lock card").settle(3)
        assertEquals("ACTIVE", cardState(user))
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Suppress("UNCHECKED_CAST")
    private fun cardState(user: StubServer.User): Any? =
        ((user.fields["card_account"] as Map<String, Any?>)["cards"] as List<Map<String, Any?>>).single()["state"]
}
