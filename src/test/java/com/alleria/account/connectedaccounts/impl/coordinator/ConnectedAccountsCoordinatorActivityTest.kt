package com.alleria.account.connectedaccounts.impl.coordinator

import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Connected accounts: the account menu's Connected accounts row (a user with a card account) opens the
 * connected accounts screen, which lists the banks the user connected through Plaid (the signed-in user's
 * connections); a bank's button opens the disconnect screen, whose confirmation disconnects the bank (the back end
 * forgets the connection) and closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class ConnectedAccountsCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun connectedAccountsListsTheUsersBanks() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        user.fields["bank_connections"] = listOf(
            mapOf("id" to 41, "name" to "Harbor Credit Union", "logo" to null, "primary_color" to "#004488", "error_code" to null,
                "accounts" to listOf(mapOf("account_id" to "acc-1", "type" to "depository", "subtype" to "checking", "mask" to "6789",
                    "available_balance" to 50000, "current_balance" to 50000, "verification_status" to null, "ach_funding_source_id" to 7))),
        )

        val driver = AccountTab.open(server, user).tap("Connected").waitFor("Harbor Credit Union")

        assertEquals("ConnectedAccountsCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("BANKS", "Harbor Credit Union")))
        assertFalse(texts.toString(), texts.any { it.contains("Sign in again") })

        driver.tapBeside("Harbor Credit Union").waitFor("Disconnect Harbor Credit Union?")
        driver.tap("Disconnect bank account").settle(3)

        assertEquals(emptyList<Any>(), user.fields["bank_connections"])
        assertFalse(driver.texts().toString(), driver.texts().contains("Disconnect bank account"))
        // The list is loaded again: the bank is gone from it.
        assertFalse(driver.texts().toString(), driver.texts().contains("Harbor Credit Union"))
    }
}
