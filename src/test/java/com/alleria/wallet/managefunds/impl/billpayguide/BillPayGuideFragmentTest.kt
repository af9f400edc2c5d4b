package com.alleria.wallet.managefunds.impl.billpayguide

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Bill-pay guide: wallet home's move money sheet (its "Move funds" link) -> Pay bills opens the
 * guide over the wallet: its payment-method tabs, the debit card tab's card widget loaded for the account's
 * card program, and the account number tab's account and routing numbers (its Copy puts the routing number on the
 * clipboard).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class BillPayGuideFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun payBillsOpensTheGuideWithTheCardWidget() {
        val driver = openPayBills()

        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Pay bills", "DEBIT CARD", "ACCOUNT NUMBER")))
        // The debit card tab's widget: the card program's page (the account's program short code, "upc").
        val webView = findWebView(driver.current!!.window.decorView)
        assertNotNull("no card widget", webView)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url.toString(), url?.contains("upc") == true)

        // The account number tab: the server's ACH account (masked to its last four digits) and routing numbers.
        driver.tap("ACCOUNT NUMBER").waitFor("021 000 021")
        val accountTexts = driver.texts()
        assertTrue(accountTexts.toString(), accountTexts.containsAll(listOf(
            "Your account and routing numbers", "Account number", "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 9012",
            "Routing number", "021 000 021", "Copy")))

        // Copy puts the routing number on the clipboard.
        driver.tap("Copy").settle()
        val clipboard = driver.current!!.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("021000021", clipboard?.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun viewShowsTheFullAccountNumberAfterThePasscode() {
        val driver = openPayBills()
        driver.tap("ACCOUNT NUMBER").waitFor("021 000 021")

        // View asks for the passcode; once it is verified the whole account number shows, with its Copy button.
        driver.tap("VIEW").waitFor("Continue")
        driver.type("", "1357").tap("Continue").waitFor("1234 5678 9012")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.map { it.trim() }.containsAll(listOf("1234 5678 9012", "COPY", "021 000 021")))
    }

    /** A signed-in user with a card account opens Pay bills from the move-funds sheet. */
    private fun openPayBills(): AppDriver {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        user.fields["transfer_types"] = mapOf(
            "disburse_bank" to mapOf("limit" to 250000, "limit_reason" to "$2,500 a day", "speed" to "1-3 business days"),
            "disburse_card" to mapOf("limit" to 50000, "limit_reason" to "$500 a day", "speed" to "Instant"))
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        driver.tap("Move funds")
        driver.settle().waitFor("Choose where to move your money").tap("Pay bills").waitFor("DEBIT CARD").settle()
        return driver
    }

    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
