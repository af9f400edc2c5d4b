package com.alleria.wallet.valsavex.impl.coordinator

import androidx.fragment.app.FragmentActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * EBT benefits: with EBT cash turned on in the app's Remote Config, the wallet's EBT entry opens the EBT
 * flow; a user without a card lands on the education screen, then card entry, and the number typed there connects the
 * card at the back end; the balance check asks for the card's PIN (Forage checks it) and shows the balance; a transfer
 * to the wallet (amount pad, confirmation, PIN) moves the amount from the EBT card to the wallet, and the landing shows
 * the card's new balance. Once the guided tour was seen, the landing's balance button checks the balance by itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class ValsaVexCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    /**
     * A signed-in wallet user with the EBT program's allocations opens the wallet's EBT entry (the
     * "screens/wallet/add-funds/ebt-cash-card" action, as a link posts it to the wallet tab); [before] runs ahead of
     * the launch.
     */
    private fun openEbt(before: (StubServer.User) -> Unit = {}): Pair<StubServer.User, AppDriver> {
        server.remoteConfig["allow_ebt_cash_dev"] = true
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        // The EBT program's monthly allocations of card uses, transfers and balance checks.
        user.fields["ebt_allocation"] = mapOf("transfers" to 2, "balance_checks" to 2, "card" to 4)
        before(user)
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")
        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.ValsaVex)
        return user to driver.settle()
    }

    @Test
    fun addsAnEbtCardChecksItsBalanceAndTransfersToTheWallet() {
        // EBT cash is allowed, so the EBT flow opens; no card yet: it opens on the education screen, whose Continue
        // leads to card entry.
        val (user, driver) = openEbt()
        driver.waitFor("Continue")
        assertEquals("ValsaVexCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val screens = (driver.current as FragmentActivity).supportFragmentManager.fragments
        assertEquals("ValsaVexEducationFragment", screens.last().javaClass.simpleName)
        driver.tap("Continue").waitFor("Enter your EBT card number")
        driver.type("", "5077031234567890").tap("Continue").waitFor("•••• 7890")
        @Suppress("UNCHECKED_CAST")
        val card = user.fields["ebt_card"] as MutableMap<String, Any?>
        assertEquals("7890", card["last4"])

        // The card's PIN and cash balance as the card's state issued them; the balance check asks Forage with the PIN.
        card["pin"] = "2468"
        card["balance"] = 2550
        driver.tap("Check balance")
        driver.typeInView("EBT card PIN", "2468").waitFor("$25.50")
        assertEquals(1, card["balance_checks"])
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("•••• 7890", "$25.50", "Transfer to wallet")))

        // $10 to the wallet: the amount pad, the confirmation, the PIN; the money moves at the back end.
        driver.tap("Transfer to wallet").waitFor("Transfer amount").tap("1").tap("0").tap("Continue").waitFor("Confirm your transfer")
        assertTrue(driver.texts().contains("$10.00"))
        driver.tap("Continue")
        driver.typeInView("EBT card PIN", "2468").settle(3)
        @Suppress("UNCHECKED_CAST")
        val transfers = user.fields["ebt_transfers"] as List<Map<String, Any?>>
        assertEquals(1, transfers.size)
        assertEquals(1000, transfers[0]["amount"])
        assertEquals("DEPOSIT_COMPLETED", transfers[0]["state"])
        assertEquals(1550, card["balance"])
        @Suppress("UNCHECKED_CAST")
        val balance = (user.fields["card_account"] as Map<String, Any?>)["balance"] as Map<String, Any?>
        assertEquals(13345, balance["current_balance"])
        // Back on the landing, the card account is loaded again: the card's new cash balance shows.
        driver.waitFor("$15.50")
        assertEquals("ValsaVexCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val landing = driver.texts()
        assertTrue(landing.toString(), landing.containsAll(listOf("•••• 7890", "$15.50", "Transfer to wallet")))
        assertTrue(landing.toString(), landing.none { it.contains("$25.50") })
    }

    @Test
    fun onceTheTourWasSeenTheBalanceButtonChecksTheBalance() {
        val card = mutableMapOf<String, Any?>("id" to "ebt-1", "account_ref" to "ref-1", "state" to null, "status" to "ACTIVE",
            "last4" to "7890", "number" to "5077031234567890", "pin" to "2468")
        val (_, driver) = openEbt { user ->
            user.fields["ebt_card"] = card
            // This device showed the guided tour before, so the landing opens without it.
            File(RuntimeEnvironment.getApplication().filesDir, "datastore/ebt_cash_preferences")
                .apply { parentFile!!.mkdirs() }.writeText("""{"hasSeenIntroTour":true}""")
        }
        driver.waitFor("•••• 7890")

        card["balance"] = 2550
        driver.tap("Check balance").typeInView("EBT card PIN", "2468").waitFor("$25.50")
        assertEquals(1, card["balance_checks"])
    }
}
