package com.alleria.onboarding.weltafen.impl.coordinator

import android.net.Uri
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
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
 * Claim a wallet account, WeltaFen: the employer's claim link opens the claim welcome; the identity check asks
 * for the last four digits of the SSN, which the server checks against the reservation: wrong digits are refused,
 * and for a reservation that was claimed already the app says the account is active and goes on to log in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class WeltaFenCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun ssnCheckFindsTheAccountAlreadyActive() {
        server.reservations["ref-42"] = mutableMapOf<String, Any>(
            "organization_id" to "7", "first_name" to "Ada", "last_name" to "Lovelace", "email" to "ada@example.com",
            "phone" to "+15555550100", "ssn_last_four" to "6789", "claimed_by" to "an-earlier-claim",
        )
        val driver = AppDriver().launch().waitFor("Log in")
        driver.launch(Uri.parse("uberprocard://onboarding/wallet/account/claim-v2?account_reference_token=ref-42"))
            .waitFor("Claim your UberProCard account")
        assertEquals("WeltaFenCoordinatorActivity", driver.current?.javaClass?.simpleName)
        driver.tap("Continue").waitFor("Sign up for your Uber Pro Card").tap("Sign up").waitFor("Enter the last 4 digits of your SSN")

        driver.type("", "1234").tap("Continue").waitFor("We couldn't find your account.")
        assertTrue(driver.texts().toString(), driver.texts().contains("We couldn't find your account."))

        driver.tap("OK").type("", "6789").tap("Continue").waitFor("Your account is already active")
        assertTrue(driver.texts().toString(), driver.texts().contains("You already have an active wallet account. Continue to log in and use it."))

        driver.tap("Continue").waitFor("What is your phone number?")
        assertEquals("LoginCoordinatorActivity", driver.current?.javaClass?.simpleName)
    }
}
