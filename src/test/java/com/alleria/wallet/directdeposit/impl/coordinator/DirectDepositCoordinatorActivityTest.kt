package com.alleria.wallet.directdeposit.impl.coordinator

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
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
 * Job 33 (direct deposit): a user with a card account and no payroll connection at the workplace (the server answers
 * 404 for its payroll settings) taps Direct deposit in the add funds sheet on wallet home: the flow shows the
 * account and routing numbers to give the employer, and "Choose your employer" leads to the employer choice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class DirectDepositCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun directDepositShowsTheAccountNumbersAndLeadsToTheEmployerChoice() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.AddFunds)
        driver.settle().waitFor("Choose how you want to add money").tap("Direct deposit").waitFor("Routing number")

        assertEquals("DirectDepositCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("1234 5678 9012 ", "021 000 021")))
        driver.tap("Choose your employer").waitFor("Where should your pay go?")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Another employer", "Set up direct deposit with your payroll provider.")))
    }
}
