package com.alleria.ewa.onboarding.impl

import androidx.fragment.app.FragmentActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.uberprocard.HostApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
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
 * EWA onboarding: at a workplace whose employer asks for a card account before pay advances, a user with no
 * card account opening the Pay tab is asked to order the card (the employer's own words), and Order card takes the
 * user to the wallet tab's card primer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class EwaOnboardingTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun withoutACardAccountThePayTabAsksToOrderTheCard() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.locationsById["101"]!!["navigation_settings"] = listOf("access", "wallet")
        server.locationsById["101"]!!["ewa_setup"] = listOf(mapOf("name" to "wallet",
            "message" to "Get your Pro Card", "detailed_message" to "Your pay advances go to your Pro Card. Order it to get started."))
        server.reportEarnedWages(user, 25000, "2026-12-05", "2026-12-19")

        val driver = SignIn.signedInLaunch(server, user).waitFor("Get your Pro Card")
        assertTrue(driver.texts().toString(), "Your pay advances go to your Pro Card. Order it to get started." in driver.texts())

        driver.tap("Order card").waitFor("Get my card")
        val bar = (driver.current as FragmentActivity).findViewById<BottomNavigationView>(com.alleria.home.impl.R.id.bottom_navigation)!!
        assertEquals(BottomNavigationTab.Wallet.id, bar.selectedItemId)
        assertTrue(driver.texts().toString(), "Get my card" in driver.texts())
    }
}
