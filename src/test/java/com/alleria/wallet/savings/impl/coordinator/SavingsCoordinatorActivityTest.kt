package com.alleria.wallet.savings.impl.coordinator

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
 * Savings goals: from wallet home, the savings entry (the wallet's "screens/wallet/savings" action) of a
 * user without a goal opens the savings intro; after its pages, the goal's amount creates the goal at the back end
 * and the flow asks how much to add from the wallet (with the wallet's available balance); the amount confirmed
 * is contributed to the goal at the back end and the goal's landing shows its target and new balance; cashing out
 * from the landing moves money back to the wallet at the back end and lowers the goal's balance.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class SavingsCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun introThenGoalThenAddToSavingsAndCashOut() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.Savings)
        driver.settle().waitFor("Save for what matters")
        assertEquals("SavingsCoordinatorActivity", driver.current?.javaClass?.simpleName)
        driver.tap("Next").waitFor("Save automatically").tap("Next").waitFor("Move money any time").tap("Get started").waitFor("Goal amount")

        driver.type("Goal amount", "500").tap("Continue").waitFor("Add to savings")
        @Suppress("UNCHECKED_CAST")
        val goals = user.fields["savings_goals"] as Map<String, Map<String, Any?>>
        assertEquals(1, goals.size)
        assertEquals(50000, (goals.values.single()["goal_amount"] as Number).toInt())
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Add to savings", "From your wallet", "Available: $123.45")))

        // $25 from the wallet: the amount, the confirmation, then the goal's landing with its new balance.
        driver.tap("2").tap("5").tap("Continue").waitFor("Move this amount from your wallet to your savings?")
        assertTrue(driver.texts().contains("$25.00"))
        driver.tap("Continue").waitFor("You added $25.00 to your savings.")
        val goal = goals.values.single()
        assertEquals(2500, (goal["available_balance"] as Number).toInt())
        @Suppress("UNCHECKED_CAST")
        val moves = (user.fields["savings_transactions"] as Map<String, List<Map<String, Any?>>>)[goal["uuid"]]!!
        assertEquals(listOf("CONTRIBUTION" to 2500), moves.map { it["type"] to (it["amount"] as Number).toInt() })
        driver.tap("Done").waitFor("Goal: $500.00")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Goal: $500.00", "$25.00", "Set up automatic contributions")))

        // Cash out $10 from the landing: the amount, the confirmation, the withdrawal at the back end, the new balance.
        driver.tap("Cash out").waitFor("Available: $25.00").tap("1").tap("0").tap("Continue")
            .waitFor("Move this amount from your savings to your wallet?").tap("Continue").waitFor("You moved $10.00 to your wallet.")
        assertEquals(1500, (goals.values.single()["available_balance"] as Number).toInt())
        assertEquals("WITHDRAWAL" to 1000, moves.first().let { it["type"] to (it["amount"] as Number).toInt() })
        driver.tap("Done").waitFor("$15.00")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Goal: $500.00", "$15.00", "Contribute", "Cash out")))
    }
}
