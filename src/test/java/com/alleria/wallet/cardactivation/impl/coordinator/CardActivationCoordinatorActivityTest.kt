package com.alleria.wallet.cardactivation.impl.coordinator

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
 * Activate a mailed card: on wallet home, the wallet tab's activate-card event with the barcode of the card's
 * carrier (what screens/wallet/activate-card?barcode= posts; scanning needs a camera) opens the card activation
 * coordinator, which activates that card at the issuer and goes on to setting its PIN.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class CardActivationCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun barcodeActivatesTheMailedCardAndAsksForItsPin() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val card = server.mailCard(user, "7788", "BC100200300")

        val driver = SignIn.signedInLaunch(server, user).waitFor("\u2022\u2022\u2022 9012 ")
        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.ActivateCard(barcode = "BC100200300"))
        driver.waitFor("Set your PIN")

        assertEquals("CardActivationCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertEquals("ACTIVE", card["state"])
        assertTrue(driver.texts().toString(), "Cancel" in driver.texts())
    }

    /** The PIN set in the issuer's widget after the activation (the widget's success message) opens the success screen. */
    @Test
    fun thePinSetAfterActivationOpensTheSuccessScreen() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        server.mailCard(user, "7788", "BC100200300")

        val driver = SignIn.signedInLaunch(server, user).waitFor("\u2022\u2022\u2022 9012 ")
        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.ActivateCard(barcode = "BC100200300"))
        driver.waitFor("Set your PIN").settle(3)
        driver.submitPage(mapOf("pin" to "4826", "confirm_pin" to "4826")).waitFor("Your card is active")

        assertEquals("CardActivationCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Your card is active", "Continue to your wallet")))
    }
}
