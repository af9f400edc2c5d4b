package com.alleria.wallet.managefunds.impl.plaid

import android.content.Intent
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.plaid.link.result.LinkAccount
import com.plaid.link.result.LinkAccountSubtype
import com.plaid.link.result.LinkInstitution
import com.plaid.link.result.LinkSuccess
import com.plaid.link.result.LinkSuccessMetadata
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
 * Job 31 (link a bank with Plaid): a user with no linked bank who transfers to a bank (move funds, standard speed) is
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
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")
        // A phone has a portrait screen (Plaid Link checks); the host declares no screen features.
        org.robolectric.Shadows.shadowOf(driver.current!!.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_SCREEN_PORTRAIT, true)
        var linkOpenedBy: String? = null
        driver.answers["com.plaid.internal.link.LinkActivity"] = { _ ->
            linkOpenedBy = driver.current?.javaClass?.simpleName
            val shared = mapOf<String, Any?>("account_id" to "acc-9", "name" to "Everyday Checking", "type" to "depository", "subtype" to "checking", "mask" to "4321", "available_balance" to 900)
            val token = server.linkBankAtPlaid(user, "ins_3", "Bay Savings", listOf(shared))
            // Plaid Link makes its results itself (internal constructors): the host builds what Link would return.
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            val success = LinkSuccess(token, LinkSuccessMetadata(LinkInstitution("ins_3", "Bay Savings"),
                listOf(LinkAccount("acc-9", "Everyday Checking", "4321", LinkAccountSubtype.DEPOSITORY.CHECKING, null, null)), "session-1", "{}"))
            96171 to Intent().putExtra("link_result", success)
        }
        driver.tap("Move funds")
        driver.settle().tap("Transfer to a bank account").waitFor("How fast do you want your money?")
        driver.tap("Standard transfer (1-3 business days, free)").waitFor("Bay Savings")

        assertEquals("PlaidCoordinatorActivity", linkOpenedBy)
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
