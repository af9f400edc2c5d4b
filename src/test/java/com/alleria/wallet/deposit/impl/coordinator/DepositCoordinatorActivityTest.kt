package com.alleria.wallet.deposit.impl.coordinator

import android.location.Location
import com.alleria.models.api.wallet.DepositType
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.HostLocation
import com.alleria.uberprocard.HostMaps
import com.alleria.uberprocard.SignIn
import deposit.WalletDepositNavigator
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
 * Cash deposit: the deposit coordinator started for a cash deposit, as the wallet's navigation starts it, shows
 * the cash deposit introduction; Find a store, with location allowed, shows the stores near the device on the map, and
 * a tapped store's details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(
    application = HostApplication::class,
    shadows = [HostLocation::class, HostMaps::class],
    instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps"],
)
class DepositCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() {
        server.stop()
        HostLocation.location = null
        HostMaps.reset()
    }

    @Test
    fun findAStoreShowsTheStoresNearby() {
        // A store a few blocks from the device, and one about 80 miles away, beyond the map's area.
        server.cashDepositStores += store("Mission Market", "2100 Mission St", "37.7630", "-122.4190")
        server.cashDepositStores += store("Valley Foods", "5 Main St", "38.5800", "-121.4900")
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        HostLocation.location = Location("fused").apply { latitude = 37.77; longitude = -122.42 }
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        WalletDepositNavigator().startDepositActivity(driver.current!!, DepositType.Cash, false)
        driver.settle().waitFor("Deposit cash at a store")
        assertEquals("DepositCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Find a store", "Learn more")))
        driver.tap("Find a store").answerPermissions(true)
        for (i in 0 until 20) if (HostMaps.titles().isEmpty()) driver.settle(1)
        assertEquals(listOf("Mission Market"), HostMaps.titles())

        // The tapped store's details: its name, address and directions.
        HostMaps.tapMarker("Mission Market")
        val texts = driver.settle().waitFor("2100 Mission St").texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Mission Market", "San Francisco, CA 94110", "Get directions")))
    }

    /** A store of the card issuer's store locator, in the keys of its StoreLocationsResponse. */
    private fun store(name: String, street: String, lat: String, lon: String) = mapOf(
        "name" to name, "address" to street, "city" to "San Francisco", "state" to "CA", "postal_code" to "94110",
        "latitude" to lat, "longitude" to lon,
    )
}
