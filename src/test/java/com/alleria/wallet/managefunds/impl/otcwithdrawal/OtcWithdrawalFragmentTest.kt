/*
 * Runs the signed-in app against a stub back end from wallet home, through move funds, to the
 * teller withdrawal sheet. It checks the sheet's texts, the view intent that its Learn more link
 * sends out of the app, and that Close removes the sheet. The count of withdrawals left comes only
 * from the seeded fields, so changing otc_allowed or the number of entries in otc_withdrawals
 * changes the expected "left this week" text.
 */
package com.alleria.wallet.managefunds.impl.otcwithdrawal

import android.content.Intent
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
 * Over-the-counter cash withdrawal: move funds' "Withdraw cash at a bank teller" row opens the teller
 * withdrawal sheet with what the back end counts for this week (3 allowed, 2 made: 1 left) and the weekly reset;
 * Learn more opens the help page in the browser; Close leaves the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class OtcWithdrawalFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun tellerWithdrawalShowsWhatIsLeftThisWeek() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        user.fields["transfer_types"] = mapOf(
            "disburse_bank" to mapOf("limit" to 250000, "limit_reason" to "$2,500 a day", "speed" to "1-3 business days"),
            "disburse_card" to mapOf("limit" to 50000, "limit_reason" to "$500 a day", "speed" to "Instant"))
        // Both withdrawals share one UTC timestamp taken now, so both count toward the current
        // week. Their amounts (2000 and 6000) play no part in the count.
        val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).toString()
        user.fields["otc_allowed"] = 3
        user.fields["otc_withdrawals"] = listOf(mapOf("amount" to 2000, "created_time" to now), mapOf("amount" to 6000, "created_time" to now))
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")
        driver.tap("Move funds")

        // Move funds was tapped without waiting for any text, so settle() runs before the sheet's
        // row is tapped.
        driver.settle().tap("Withdraw cash at a bank teller").waitFor("Cash withdrawal at a bank teller")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Show your card and ID at a bank branch teller to withdraw cash from your account.", "1 withdrawal left this week")))
        // Only the prefix is matched, so the day and time printed after it are not pinned by this
        // test.
        assertTrue(texts.toString(), texts.any { it.startsWith("Resets Monday at") })

        driver.tap("Learn more")
        // The last intent recorded as leaving the app must be a browser view of the help page.
        val opened = driver.outside.lastOrNull()
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://www.alleria.com/cash-withdrawal", opened?.dataString)

        driver.tap("Close").settle()
        // The title's absence is the proof that Close dismissed the sheet; settle() above lets the
        // dismissal finish first.
        assertFalse(driver.texts().toString(), driver.texts().contains("Cash withdrawal at a bank teller"))
    }
}
