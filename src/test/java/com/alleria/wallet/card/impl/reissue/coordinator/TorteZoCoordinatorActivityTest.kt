package com.alleria.wallet.card.impl.reissue.coordinator

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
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
 * Replace a lost card: on wallet home, the wallet tab's replace-card event with the reason "lost" (what
 * screens/wallet/replace-card?reason=lost posts) asks for the passcode, then the reissue flow
 * confirms the postal address and the order; placing it ends the lost card and orders a new one with a new number. Back on the
 * order returns to the address step; the success screen's Continue closes the flow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class TorteZoCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun lostCardIsReplacedWithANewCard() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        val account = server.openCardAccount(user, "123456789012", "4242", 12345)
        server.setCardShipping(false, 5, 7)
        server.addPostalAddress("1", "Harbor", "Way", "Oakland", "CA", "94607")

        val driver = SignIn.signedInLaunch(server, user).waitFor("\u2022\u2022\u2022 9012 ")
        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.ReplaceCard(reason = "lost"))
        driver.waitFor("Enter your passcode").type("", "1357").tap("Continue")
            .toggle("I confirm this is my residential address").tap("Use this address").waitFor("Confirm your card order")
        // Back from the order returns to the address; confirming it again comes back to the order.
        driver.back().waitFor("Use this address").tap("Use this address").waitFor("Confirm your card order").tap("Place order").settle(4)

        val cards = account["cards"] as List<*>
        assertEquals(2, cards.size)
        assertEquals("TERMINATED", (cards[0] as Map<*, *>)["state"])
        assertEquals("UNACTIVATED", (cards[1] as Map<*, *>)["state"])
        // The success screen tells when the new card arrives.
        driver.waitFor("will arrive in 5-7 business days")
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("replacing the one ending in 4242 will arrive in 5-7 business days") })
        assertEquals("ConfettiSuccessFragment",
            (driver.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.last().javaClass.simpleName)

        // Continue on the success screen ends the flow, back on wallet home.
        driver.tap("Continue").settle(3)
        assertTrue(driver.current is HomeActivity)
        assertTrue(driver.texts().toString(), "Card controls" in driver.texts())
    }
}
