package com.alleria.account.core.impl.upgrade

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
 * Upgrade account type: a paycard holder whose identity check has passed asks for the upgrade (the offer the
 * wallet's move-funds sheet makes, which opens it on the account tab): the upgrade's terms, accepted, make the account a
 * standard one on the server, and the flow ends on the list of what the account now offers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class AccountTypeUpgradeCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun acceptingTheTermsUpgradesAPaycardToAStandardAccount() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        @Suppress("UNCHECKED_CAST")
        val account = server.openCardAccount(user, "123456789012", "4242", 10000) as MutableMap<String, Any?>
        account["type"] = "PAYCARD"
        user.fields["kyc_status"] = mapOf("attempted" to true, "passed" to true, "message" to "")
        server.terms.add(mapOf("name" to "deposit_agreement", "display_name" to "Deposit Account Agreement",
            "url" to "https://example.com/deposit-agreement", "version" to "2", "display_inline" to false))
        val driver = SignIn.signedInLaunch(server, user).waitFor("$100.00")

        (driver.current as HomeActivity).eventHandler.events.value =
            // What the wallet's upgrade offer (its move-funds sheet for a paycard) posts: the account tab, on to the upgrade.
            StickyEvent.ChangeTab(BottomNavigationTab.Account, StickyEvent.ChangeTab.SubAction.AccountUpgrade)
        driver.settle().waitFor("Please review these 1 documents.")
        assertEquals("AccountTypeUpgradeCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), "Read the Deposit Account Agreement before you continue." in driver.texts())

        driver.tap("Accept").waitFor("Your Pro Card account is ready")
        assertEquals("STANDARD", account["type"])
        assertEquals(listOf("deposit_agreement@2"), user.fields["accepted_terms"])
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Debit card", "Cashback rewards", "Savings goals")))

        driver.tap("Continue").settle(3)
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
    }
}
