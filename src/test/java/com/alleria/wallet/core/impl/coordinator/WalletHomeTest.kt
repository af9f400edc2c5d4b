package com.alleria.wallet.core.impl.coordinator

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
 * Wallet home: a signed-in launch of a user with a card account opens the wallet tab on wallet home, which
 * shows the account's masked number, the available balance the card issuer holds after the card transactions, the
 * activity card the back end issued (the account card under it), and the transactions list with the pending purchase.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class WalletHomeTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun walletHomeShowsBalanceActivityCardsAndTransactions() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        server.postCardTransaction(user, "Harbor Co payroll", "Direct deposit", -20000, false)
        server.postCardTransaction(user, "Corner Market", "Purchase", 1299, true)
        server.addActivityCard(user, "view_account_number", "Your account number", "Get paid here by direct deposit",
            "view_account_number", "See account number")

        val driver = SignIn.signedInLaunch(server, user).waitFor("Corner Market")

        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        val texts = driver.texts()
        // 123.45 + 200.00 deposited - 12.99 held for the pending purchase
        assertTrue(texts.toString(), "$310.46" in texts)
        assertTrue(texts.toString(), texts.any { it.trim() == "\u2022\u2022\u2022 9012" })
        assertTrue(texts.toString(), texts.containsAll(listOf("Your account number", "See account number", "Transactions", "PENDING", "$12.99")))
        // The account card (its cash flow button) lies under the row of activity cards, not over it.
        assertTrue(driver.boundsOf("Cash flow").top >= driver.boundsOf("See account number").bottom)
    }
}
