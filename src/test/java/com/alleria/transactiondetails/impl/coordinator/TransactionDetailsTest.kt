/*
 * Seeds a user with a card account and one purchase on the stub server, signs in, and taps that
 * purchase's row on wallet home. It then checks that the transaction details Activity shows the
 * purchase's amount, merchant, status and type.
 */
package com.alleria.transactiondetails.impl.coordinator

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
 * Transaction details: a tap on a transaction row of wallet home opens the transaction's details: its amount,
 * merchant, pending status, type and the card it was paid with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class TransactionDetailsTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun transactionRowOpensItsDetails() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        // The amount is in cents: 1299 must show as "$12.99" on the details screen.
        server.postCardTransaction(user, "Corner Market", "Purchase", 1299, true)

        // "Paid with 4242" uses the last four digits given to openCardAccount above, so waiting
        // for it means the details screen has loaded.
        val driver = SignIn.signedInLaunch(server, user).waitFor("Corner Market").tap("Corner Market")
            .waitFor("Paid with 4242")

        assertEquals("TransactionDetailsCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val texts = driver.texts()
        // containsAll checks only that each text is shown, not their order or how many times they
        // appear.
        assertTrue(texts.toString(), texts.containsAll(listOf("$12.99", "Corner Market", "Pending", "Purchase")))
    }
}
