package com.alleria.wallet.onboarding.impl.signup.coordinator

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
 * Job 13 (open the wallet account) right after log in, for a user with no card account: the identity check (the
 * Persona inquiry in its web page), the card order at the verified address, the confirmation, then back to
 * log in's welcome with the account open, and on to home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class OpenWalletAccountTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    /** The page the inquiry's web view shows. */
    private fun webPage(driver: AppDriver): String {
        fun find(v: View): WebView? {
            if (v is WebView) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(driver.current!!.window.decorView)
        // The page's address is fetched first (background work may be slow).
        val end = System.currentTimeMillis() + 20_000
        while (view == null && System.currentTimeMillis() < end) view = find(driver.settle(1).current!!.window.decorView)
        view ?: error("no web page shows: ${driver.texts()}")
        return shadowOf(view).lastLoadedUrl
    }

    /**
     * The host has no web engine: the test is the user on the identity check's page, which posts what was entered there
     * (a date of birth and the home address) and then goes on to the app's redirect.
     */
    private fun completeIdentityCheck(driver: AppDriver, birthdate: String) {
        val entered = JSONObject(mapOf("birthdate" to birthdate, "address_1" to "12 Main St", "city" to "Springfield", "state" to "IL", "zip" to "62701"))
        val answer = OkHttpClient().newCall(
            Request.Builder().url(webPage(driver)).post(entered.toString().toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JSONObject(it.body!!.string()) }
        driver.web(answer.getString("redirect"))
    }

    private fun toIdentityCheck(): Pair<StubServer.User, AppDriver> {
        val user = SignIn.seedUser(server)
        server.setCardShipping(false, 7, 10)
        server.setCardIssuer("Harbor Bank", "1 Bank Plaza", "Springfield", "IL", "62701", "upc")
        server.addPostalAddress("12", "Main", "St", "Springfield", "IL", "62701")
        val driver = SignIn.logIn(server, AppDriver().launch(), user)
        driver.waitFor("Let's verify your identity").tap("Continue")
        return user to driver
    }

    @Test
    fun theIdentityCheckOpensTheAccountAndTheCardIsOrderedToTheVerifiedAddress() {
        val (user, driver) = toIdentityCheck()
        completeIdentityCheck(driver, "1990-04-02")

        driver.waitFor("Confirm your card order")
        assertTrue(driver.texts().contains("12 Main St"))
        val account = user.fields["card_account"] as Map<*, *>
        assertEquals("12 Main St", (account["billing_address"] as Map<*, *>)["address_1"])

        driver.tap("Place order").waitFor("Your card is on its way")
        assertNotNull(account["card_order"])
        driver.tap("Next").waitFor("Welcome to the app")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().contains("Ada Lovelace"))
        driver.tap("Continue").waitFor("Wallet")
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
    }
}
