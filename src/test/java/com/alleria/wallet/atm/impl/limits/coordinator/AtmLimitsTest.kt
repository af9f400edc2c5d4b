package com.alleria.wallet.atm.impl.limits.coordinator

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
 * ATM limits: card controls' "ATM limits" opens the ATM limits flow, which shows the card issuer's daily and
 * monthly ATM limits for the user and the ATM network's free withdrawals this month.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class AtmLimitsTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun atmLimitsFromCardControls() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        server.setAtmLimits(user, 50000, 250000, 4, 250)

        val driver = SignIn.signedInLaunch(server, user).waitFor("Card controls").tap("Card controls").waitFor("ATM limits")
            .tap("ATM limits").waitFor("ATM withdrawals")

        assertEquals("AtmLimitsCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val texts = driver.texts()
        // The issuer's daily and monthly limits, nothing used yet, and the network's free withdrawals.
        assertTrue(texts.toString(), texts.containsAll(listOf("[\$0 used of \$500]", "[\$0 used of \$2,500]", "4 free in-network withdrawals")))
    }
}
