package com.alleria.ewa.advance.impl.coordinator

import com.alleria.uberprocard.AppDriver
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
 * Pay advance: from the Pay tab, "Get paid early" opens the amount pad at what can be taken today; $50 is
 * asked for, the advance terms are signed, the advance confirmed with the passcode, and the server holds a $50.00
 * advance (what can still be taken drops to $200.00).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class PayAdvanceTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun anAdvanceOfFiftyDollarsIsSignedConfirmedAndHeldByTheServer() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.locationsById["101"]!!["navigation_settings"] = listOf("access", "wallet")
        server.reportEarnedWages(user, 25000, "2026-12-05", "2026-12-19")
        server.openCardAccount(user, "123456789012", "4242", 1000)

        val driver = SignIn.signedInLaunch(server, user).waitFor("$250.00")
        driver.tap("Get paid early").waitFor("Max $250")
        assertEquals("PayAdvanceCoordinatorActivity", driver.current?.javaClass?.simpleName)
        driver.tap("⌫").tap("⌫").tap("⌫").tap("5").tap("0").waitFor("$50").tap("Continue").waitFor("Accept")

        driver.sign()
        driver.settle().tap("Accept").waitFor("Confirm advance")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Confirm your advance", "$50.00")))
        driver.tap("Confirm advance").waitFor("Enter your passcode").type("", "1357").tap("Continue")
            .waitFor("Your advance is on its way")

        @Suppress("UNCHECKED_CAST")
        val advances = (user.fields["earned_wages"] as Map<String, Any?>)["advances"] as List<Map<String, Any?>>
        assertEquals(1, advances.size)
        assertEquals(5000, advances[0]["amount"])
    }
}
