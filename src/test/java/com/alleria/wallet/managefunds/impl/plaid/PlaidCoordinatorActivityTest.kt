package com.alleria.wallet.managefunds.impl.plaid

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
 * Link a bank with Plaid: a user with no linked bank who transfers to a bank (move funds, standard speed) is
 * sent to Plaid: the back end issues a link token, Plaid Link opens (the person logs in to Bay Savings there and shares
 * a checking account; the host answers for Link), the app hands Plaid's public token to the back end, which keeps the
 * bank as the user's connection with the account as a funding source; the withdraw flow then lists it to send money to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class PlaidCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun linkingABankFeedsTheWithdrawal() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        user.fields["transfer_types"] = mapOf(
            "disburse_bank" to mapOf("limit" to 250000, "limit_reason" to "$2,500 a day", "speed" to "1-3 business days"),
            "disburse_card" to mapOf("limit" to 50000, "limit_reason" to "$500 a day", "speed" to "Instant"))
        // At Plaid's side, the person holds a checking account at Bay Savings, which they log in to in Plaid Link.
        val shared = mapOf<String, Any?>("account_id" to "acc-9", "name" to "Everyday Checking", "type" to "depository", "subtype" to "checking", "mask" to "4321", "available_balance" to 900)
        server.plaidBanks["Bay Savings"] = mapOf("institution_id" to "ins_3", "accounts" to mapOf(user.phone to listOf(shared)))
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")
        driver.tap("Move funds")
        driver.settle().tap("Transfer to a bank account").waitFor("How fast do you want your money?")
        driver.tap("Standard transfer (1-3 business days, free)")
        assertEquals("PlaidCoordinatorActivity", driver.current?.javaClass?.simpleName)
        driver.linkBank(server, "Bay Savings").waitFor("Bay Savings")

        assertEquals(1, server.plaidLinkTokens.size)
        val connections = user.fields["bank_connections"] as List<*>
        assertEquals(1, connections.size)
        val connection = connections[0] as Map<*, *>
        assertEquals("Bay Savings", connection["name"])
        val account = (connection["accounts"] as List<*>).single() as Map<*, *>
        assertEquals("acc-9", account["account_id"])
        assertEquals(1L, account["ach_funding_source_id"])
        assertTrue(server.plaidPublicTokens.isEmpty())

        assertEquals("WithdrawCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Bay Savings", "Checking ••• 4321  $900.00", "+ Add Bank Account")))
    }
}
