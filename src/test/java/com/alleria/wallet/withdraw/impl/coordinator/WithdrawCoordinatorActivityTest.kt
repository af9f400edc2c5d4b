/*
 * Drives the withdraw flow through the app driver against the stub server on a 1600dp-tall screen,
 * then checks what the stub back end recorded. The user gets a 12345-cent card account, daily
 * limits for bank and card payouts, and one bank connection whose checking account ends in 6789
 * with ACH funding source 7. Every step is found by its visible text, so changes to the on-screen
 * copy affect the test.
 */
package com.alleria.wallet.withdraw.impl.coordinator

import com.alleria.home.impl.HomeActivity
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
 * Withdraw: move funds' "Transfer to a bank account" opens the withdraw flow: the standard speed, the user's
 * linked bank (from the Plaid connections), $40 on the amount pad, the review (free, 1-3 business days), the passcode
 * (left once, which brings the review back);
 * the back end sends $40 from the card account to that bank account and the flow ends on "Transfer sent".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class WithdrawCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun withdrawToTheLinkedBank() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        user.fields["transfer_types"] = mapOf(
            "disburse_bank" to mapOf("limit" to 250000, "limit_reason" to "$2,500 a day", "speed" to "1-3 business days"),
            "disburse_card" to mapOf("limit" to 50000, "limit_reason" to "$500 a day", "speed" to "Instant"))
        user.fields["bank_connections"] = listOf(
            mapOf("id" to 41, "name" to "Harbor Credit Union", "logo" to null, "primary_color" to "#004488", "error_code" to null,
                "accounts" to listOf(mapOf("account_id" to "acc-1", "type" to "depository", "subtype" to "checking", "mask" to "6789",
                    "available_balance" to 1200, "current_balance" to 1200, "verification_status" to null, "ach_funding_source_id" to 7))))
        // Home shows $123.45, the 12345 cents opened above, once sign-in has finished.
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        driver.tap("Move funds")
        driver.settle().tap("Transfer to a bank account").waitFor("How fast do you want your money?")
        assertEquals("WithdrawCoordinatorActivity", driver.current?.javaClass?.simpleName)

        driver.tap("Standard transfer (1-3 business days, free)").waitFor("Harbor Credit Union")
        driver.tap("••• 6789").tap("Continue").waitFor("Max $2,500")
        // The digits are tapped one at a time on the pad: 4 and then 0 make $40.
        driver.tap("4").tap("0").waitFor("$40").tap("Continue").waitFor("Review your withdrawal")
        val review = driver.texts()
        assertTrue(review.toString(), review.containsAll(listOf("$40.00", "Free",
            "Money moves from your UberProCard account to Harbor Credit Union and should arrive in 1-3 business days.")))

        // Leaving the passcode screen brings the review back, ready for another try.
        driver.tap("Withdraw").waitFor("Enter your passcode").back().waitFor("Free")
        // The passcode must match the "1357" given to seedUser.
        driver.tap("Withdraw").waitFor("Enter your passcode").type("", "1357").tap("Continue").waitFor("Transfer sent")
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("$40.00 is on its way to Harbor Credit Union") })
        val transfers = user.fields["bank_transfers"] as List<*>
        assertEquals(1, transfers.size)
        // The recorded amount is in cents: $40 is 4000.
        assertEquals(4000, (transfers[0] as Map<*, *>)["amount"])
        // The stub records the id as a Long, so an Int 7 would not equal it.
        assertEquals(7L, (transfers[0] as Map<*, *>)["ach_funding_source_id"])
        @Suppress("UNCHECKED_CAST")
        val balance = (user.fields["card_account"] as Map<String, Any?>)["balance"] as Map<String, Any?>
        // The available balance drops by the transfer: 12345 − 4000 = 8345.
        assertEquals(8345, balance["available_balance"])

        // Continue on "Transfer sent" closes the flow, and the app is back on HomeActivity after
        // settling.
        driver.tap("Continue").settle(3)
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
    }
}
