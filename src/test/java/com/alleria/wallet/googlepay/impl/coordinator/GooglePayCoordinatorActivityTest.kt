package com.alleria.wallet.googlepay.impl.coordinator

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.HostGooglePay
import com.alleria.uberprocard.HostPlayServices
import com.alleria.uberprocard.SignIn
import com.google.android.gms.tapandpay.TapAndPayClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Add card to Google Pay: on a device with Play services and a Google Pay wallet, the wallet's card
 * tokenization entry (as its home shortcut posts it) asks the issuer to provision the active card for that wallet,
 * hands the push-provisioning request to Google Pay, and when Google Pay accepts it shows the success screen; the
 * issuer holds the card's token for the device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, shadows = [HostPlayServices::class])
class GooglePayCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() {
        server.start()
        HostGooglePay.install()
    }

    @After fun stopServer() {
        TapAndPayClient.hostWallet = null
        server.stop()
    }

    @Test
    fun addsTheCardToGooglePay() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        val account = server.openCardAccount(user, "123456789012", "4242", 12345)
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.CardTokenization)
        // Google Pay's push provisioning screen, started for the add-card screen's result, accepts the card (the
        // driver answers for that other app, as the person does there).
        driver.waitFor("Card added to Google Pay")
        assertEquals("GooglePayCoordinatorActivity", driver.current!!.javaClass.simpleName)
        @Suppress("UNCHECKED_CAST")
        val tokens = user.fields["digital_wallet_tokens"] as List<Map<String, Any?>>
        val cardId = (account["cards"] as List<Map<String, Any?>>).single()["id"]
        assertEquals(listOf(cardId to "hw-22c1"), tokens.map { it["card_token"] to it["device_id"] })
        assertEquals("wallet-7f3a", tokens.single()["wallet_account_id"])
        assertTrue(driver.texts().toString(), driver.texts().contains("Continue"))
        assertNotNull(tokens.single()["token_reference_id"])
    }
}
