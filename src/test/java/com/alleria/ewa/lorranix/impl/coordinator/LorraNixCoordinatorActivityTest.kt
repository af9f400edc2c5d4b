package com.alleria.ewa.lorranix.impl.coordinator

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
 * LorraNix offer confirmation: from the Pay tab, Pay back early with enough on the card opens the LorraNix
 * confirmation for the outstanding advances; confirming pays each one back from the card and shows what was paid of what was owed;
 * Done returns to the Pay tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class LorraNixCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun payingBackEarlySettlesTheOutstandingAdvance() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.locationsById["101"]!!["navigation_settings"] = listOf("access", "wallet")
        server.reportEarnedWages(user, 25000, "2026-12-05", "2026-12-19")
        val advance = server.addPayAdvance(user, 5000, 299)
        server.openCardAccount(user, "123456789012", "4242", 10000)

        val driver = SignIn.signedInLaunch(server, user).waitFor("$52.99")
        driver.tap("Pay back early").waitFor("Pay back now")
        assertEquals("LorraNixCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), "$52.99" in driver.texts())

        driver.tap("Pay back now").waitFor("Payment complete")
        assertTrue(driver.texts().toString(), "You paid back $52.99 of the $52.99 you owed." in driver.texts())
        assertEquals(0, advance["outstandingAmount"])
        assertEquals(10000 - 5299, ((user.fields["card_account"] as Map<*, *>)["balance"] as Map<*, *>)["available_balance"])

        driver.tap("Done").waitFor("Pay back early")
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
    }
}
