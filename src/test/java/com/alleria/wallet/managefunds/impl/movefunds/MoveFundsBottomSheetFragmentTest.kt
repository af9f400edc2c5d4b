/*
 * Drives the signed-in app against a stub back end to check the move funds sheet. It seeds a user
 * with a card account, transfer limits for each method and this week's teller withdrawals, then
 * taps the link on wallet home and compares the sheet's visible texts. Last, it follows the
 * savings row into the savings flow. Money in the seeded fields is in cents, as the balance of
 * 12345 shown as "$123.45" bears out.
 */
package com.alleria.wallet.managefunds.impl.movefunds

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
 * Move funds: on wallet home, the "Move funds" link (WalletMainOutput.NavigateToMoveFundsSheet) loads the
 * account's transfer limits and this week's cash withdrawals from the back end and opens the move money sheet with
 * them; its savings row opens the savings flow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class MoveFundsBottomSheetFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun moveFundsShowsTheLimitsAndOpensSavings() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        // Limits are in cents (250000 is $2,500). The bank row asserted below joins speed and
        // limit_reason ("1-3 business days, up to $2,500 a day"), while the card row shows only
        // the reason and not "Instant".
        user.fields["transfer_types"] = mapOf(
            "disburse_bank" to mapOf("limit" to 250000, "limit_reason" to "$2,500 a day", "speed" to "1-3 business days"),
            "disburse_card" to mapOf("limit" to 50000, "limit_reason" to "$500 a day", "speed" to "Instant"))
        user.fields["otc_allowed"] = 3
        // One withdrawal stamped with the current UTC time falls in this week, so 3 allowed minus
        // 1 made gives the "2 withdrawals left this week" asserted below.
        user.fields["otc_withdrawals"] = listOf(mapOf("amount" to 2000, "created_time" to java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).toString()))
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        driver.tap("Move funds").waitFor("Choose where to move your money")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Move money", "Transfer to a debit card", "Up to $500 a day per transfer",
            "Transfer to a bank account", "1-3 business days, up to $2,500 a day per transfer", "2 withdrawals left this week", "Move to savings")))

        driver.tap("Move to savings").waitFor("Save for what matters")
        assertEquals("SavingsCoordinatorActivity", driver.current?.javaClass?.simpleName)
    }
}
