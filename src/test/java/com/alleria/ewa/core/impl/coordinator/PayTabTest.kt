package com.alleria.ewa.core.impl.coordinator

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
 * Pay tab: at a workplace with the pay tab, a signed-in launch opens Pay first; it shows what the user can
 * take of the wages earned this period (earned less what was already advanced), what is owed on the advance (amount
 * and fee) and the next pay day. Paying back early, with less on the card than is owed, is refused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class PayTabTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun payTabShowsEarnedWagesAndRefusesPaybackBeyondTheCardBalance() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.locationsById["101"]!!["navigation_settings"] = listOf("access", "wallet")
        server.reportEarnedWages(user, 25000, "2026-12-05", "2026-12-19")
        server.addPayAdvance(user, 5000, 299)
        server.openCardAccount(user, "123456789012", "4242", 1000)

        val driver = SignIn.signedInLaunch(server, user).waitFor("$200.00")

        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("$200.00", "$52.99", "2026-12-19", "Pay", "Wallet")))

        driver.tap("Pay back early").waitFor("Not enough funds")
        assertTrue(driver.texts().toString(), "Your card balance does not cover the amount to pay back. Add money to your card and try again." in driver.texts())
    }

    @Test
    fun payTabShowsTheServersMessageWhenTheEmployerCannotBeLoaded() {
        val user = SignIn.seedUser(server, passcode = "1357")
        // No organization is listed for the workplace, so the pay tab's employer lookup fails.
        server.locationsById["101"]!!["navigation_settings"] = listOf("access", "wallet")
        server.reportEarnedWages(user, 25000, "2026-12-05", "2026-12-19")
        server.openCardAccount(user, "123456789012", "4242", 1000)

        val driver = SignIn.signedInLaunch(server, user).waitFor("No such organization.")

        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("No such organization.") })
    }
}
