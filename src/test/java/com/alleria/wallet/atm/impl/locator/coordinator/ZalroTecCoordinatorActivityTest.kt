package com.alleria.wallet.atm.impl.locator.coordinator

import android.util.Base64
import app.config.MastercardApiKey
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.HostMaps
import com.alleria.uberprocard.SignIn
import java.security.KeyPairGenerator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Find an ATM: the move money sheet's Find an ATM opens the ATM locator, which searches the ATM network around
 * the map's centre with requests signed by the app's Mastercard key (the key id and private key supplied at run time);
 * the map shows the fee-free ATMs found, a tapped ATM's details, and Get directions opens a maps app at the ATM.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, shadows = [HostMaps::class], instrumentedPackages = ["com.google.android.gms.maps"])
class ZalroTecCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() {
        server.stop()
        System.clearProperty(MastercardApiKey.KEY_ID_PROPERTY)
        System.clearProperty(MastercardApiKey.PRIVATE_KEY_PROPERTY)
        HostMaps.reset()
    }

    @Test
    fun findAnAtmShowsTheFeeFreeAtmsNearby() {
        // The app's Mastercard key: the public half registered with the API, the key id and private key given to the app.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        server.mastercardClientKeys["app-key-1"] = keys.public
        System.setProperty(MastercardApiKey.KEY_ID_PROPERTY, "app-key-1")
        System.setProperty(MastercardApiKey.PRIVATE_KEY_PROPERTY, Base64.encodeToString(keys.private.encoded, Base64.NO_WRAP))
        // Two ATMs a few blocks from the map's starting point; only the first is in a surcharge-free network.
        server.atms += atm("HARBOR BANK", "210 Broadway St", "46.1150", "-95.7300", "ALLPOINT_PREPAID")
        server.atms += atm("CORNER MART", "5 Elm St", "46.1080", "-95.7400", null)
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        user.fields["transfer_types"] = mapOf(
            "disburse_bank" to mapOf("limit" to 250000, "limit_reason" to "$2,500 a day", "speed" to "1-3 business days"),
            "disburse_card" to mapOf("limit" to 50000, "limit_reason" to "$500 a day", "speed" to "Instant"))
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.MoveFunds)
        driver.settle().waitFor("Find an ATM").tap("Find an ATM").waitFor("Search this area")
        assertEquals("ZalroTecCoordinatorActivity", driver.current?.javaClass?.simpleName)
        for (i in 0 until 20) if (HostMaps.titles().isEmpty()) driver.settle(1)
        assertEquals(listOf("HARBOR BANK"), HostMaps.titles())

        // The tapped ATM's details: its name, kind of place, features and address.
        HostMaps.tapMarker("HARBOR BANK")
        driver.settle().waitFor("210 Broadway St")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("HARBOR BANK", "Financial Institution", "Alexandria, MN 56308", "Get directions")))
        assertEquals(texts.toString(), 2, texts.count { it == "Open 24 hours" })
        assertFalse(texts.toString(), texts.contains("CORNER MART"))
        // Get directions hands the ATM's position to a maps app.
        driver.tap("Get directions").settle()
        assertEquals("geo:46.115,-95.73?q=46.115,-95.73", driver.outside.last().data.toString())
    }

    /** An ATM of the network, in the keys of the API's AtmResponseItem, open all day and accessible. */
    private fun atm(name: String, street: String, lat: String, lon: String, network: String?) = mapOf(
        "locationName" to name, "addressLine1" to street, "addressLine2" to "", "city" to "Alexandria",
        "countrySubdivisionName" to "MN", "postalCode" to "56308", "latitude" to lat, "longitude" to lon,
        "locationType" to "FINANCIAL_INSTITUTION", "availability" to "ALWAYS_AVAILABLE",
        "handicapAccessible" to "IS_HANDICAP_ACCESSIBLE", "surchargeFreeAllianceNetwork" to network,
    )
}
