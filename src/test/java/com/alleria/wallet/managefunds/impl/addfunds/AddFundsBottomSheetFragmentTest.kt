package com.alleria.wallet.managefunds.impl.addfunds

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
 * Add funds: on wallet home of a user with a standard card account, the add funds entry (the wallet's
 * "screens/wallet/add-funds" action, as the home shortcut posts it to the wallet tab) opens the add funds sheet over
 * wallet home with the ways in the account offers: direct deposit, free, arriving in 1-3 business days.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class AddFundsBottomSheetFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun addFundsOpensTheSheetWithDirectDeposit() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.AddFunds)
        driver.settle().waitFor("Choose how you want to add money")

        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Add funds", "Direct deposit", "Get your paycheck sent here", "Free", "Arrives in 1-3 business days")))
    }
}
