package com.alleria.wallet.managefunds.impl.accountnumbers

import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Account & routing numbers: from wallet home's "Account number" quick action, the account numbers screen
 * shows the card account's account number and routing number as the server holds them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class AccountNumbersTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun accountNumberQuickActionShowsAccountAndRoutingNumbers() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)

        val driver = SignIn.signedInLaunch(server, user).waitFor("Account number").tap("Account number")
            .waitFor("Routing number")
        assertTrue(driver.texts().toString(), "021 000 021" in driver.texts())
        // The full number shows after the passcode check.
        driver.tap("Show").waitFor("Enter your passcode").type("", "1357").tap("Continue").settle(3)

        val texts = driver.texts()
        assertTrue(texts.toString(), texts.any { "123456789012" in it.replace(" ", "") })
    }
}
