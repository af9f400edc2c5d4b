package com.alleria.wallet.valsavex.impl.coordinator

import app.di2.WalletComponent
import com.alleria.networking.api.models.Either
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.alleria.uberprocard.UberProCardApplication
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import kotlinx.coroutines.runBlocking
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
import valsavex.ValsaVexNavigator

/**
 * Job 35 (EBT benefits): from home, the EBT flow of a user without a card opens on card entry; the number typed
 * there connects the card at the back end and the landing shows it; once the card's balance is known, the EBT
 * flow opened with the card account (as the wallet passes it) shows the balance on the landing, and a transfer to
 * the wallet is requested at the back end (its PIN step is Forage's, which the host lacks).
 * The flow is started with the app's own ValsaVexNavigator, as the wallet's EBT entry starts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class ValsaVexCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun addsAnEbtCardAndShowsItsBalanceOnTheLanding() {
        val user = SignIn.seedUser(server, passcode = "1357")
        val driver = SignIn.signedInLaunch(server, user).waitFor("Account")
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)

        // No card yet: the flow opens on card entry; Continue connects the typed card.
        ValsaVexNavigator().start(driver.current!!, ValsaVexCoordinatorInput())
        driver.settle().waitFor("Enter your EBT card number")
        assertEquals("ValsaVexCoordinatorActivity", driver.current?.javaClass?.simpleName)
        driver.type("", "5077031234567890").tap("Continue").waitFor("•••• 7890")
        @Suppress("UNCHECKED_CAST")
        val card = user.fields["ebt_card"] as Map<String, Any?>
        assertEquals("7890", card["last4"])
        assertTrue(driver.texts().containsAll(listOf("EBT", "•••• 7890", "Check balance", "Monthly usage")))

        // The card's balance as the EBT processor reports it; the flow opened with the account the app reads.
        (card as MutableMap<String, Any?>)["balance"] = 2550
        card["balance_time"] = "2026-12-01T10:00:00Z"
        user.fields["ebt_allocation"] = mapOf("transfers" to 2, "balance_checks" to 2, "card" to 4)
        driver.back().back()
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        val account = runBlocking { graph.valsaVexHandler.get().getCard() } as Either.Success
        ValsaVexNavigator().start(driver.current!!, ValsaVexCoordinatorInput(false, account.value))
        driver.settle().waitFor("$25.50")
        assertTrue(driver.texts().containsAll(listOf("•••• 7890", "$25.50", "Hide balance", "Transfer to wallet")))

        // $10 to the wallet: the amount pad, the confirmation, then the transfer is initiated at the back end.
        driver.tap("Transfer to wallet").waitFor("Transfer amount").tap("1").tap("0").tap("Continue").waitFor("Confirm your transfer")
        assertTrue(driver.texts().contains("$10.00"))
        driver.tap("Continue")
        @Suppress("UNCHECKED_CAST")
        val transfers = user.fields["ebt_transfers"] as List<Map<String, Any?>>
        assertEquals(1, transfers.size)
        assertEquals(1000, transfers[0]["amount"])
        assertEquals("DEPOSIT_INITIATED", transfers[0]["state"])
    }
}
