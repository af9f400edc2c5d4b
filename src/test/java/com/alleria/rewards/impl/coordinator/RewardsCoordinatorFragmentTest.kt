package com.alleria.rewards.impl.coordinator

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.HostLocation
import com.alleria.uberprocard.HostMaps
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import android.location.Location

/**
 * Rewards: home's Rewards tab loads the user's rewards programs and, for a member who allowed location
 * access, opens the rewards landing (its map with the nearby offers, and its offer sections) instead of a blocker; an
 * offer on the full map and an online offer open their details, the nearby offers' "View all" their list, and the
 * earned total the earned rewards, whose month row opens that month's history; a merchant's link (view-online-offers)
 * opens its online offer from the merchant record alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(
    application = HostApplication::class,
    shadows = [HostLocation::class, HostMaps::class],
    instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps"],
)
class RewardsCoordinatorFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() {
        server.stop()
        HostLocation.location = null
        HostMaps.reset()
    }

    @Test
    fun rewardsTabOpensTheLandingForAMember() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.locationsById["101"]!!["navigation_settings"] = listOf("wallet", "rewards")
        user.fields["rewards_programs"] = listOf("KARD")
        val expires = java.time.LocalDate.now().plusMonths(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()
        server.rewardsOnlineOffers += mapOf(
            "id" to "offer-1", "type" to "ONLINE", "name" to "5% back at Acme Books", "discount_percent" to 5.0,
            "terms" to "Online purchases only.", "program_type" to "KARD", "expiration_date" to expires.toString(),
            "merchant" to mapOf("id" to "m-1", "name" to "Acme Books", "website" to "https://books.example", "description" to "Books and more."),
        )
        // A KARD in-store offer a few blocks from the user.
        server.rewardsInStoreOffers += mapOf(
            "id" to "offer-2", "type" to "INSTORE", "program_type" to "KARD", "map_display" to "PERCENT", "discount_percent" to 10.0,
            "merchant" to mapOf("id" to "m-2", "name" to "Bay Coffee", "website" to null, "logo" to null, "category" to null, "phone" to null,
                "location" to mapOf("coordinates" to mapOf("latitude" to 37.775, "longitude" to -122.418))),
        )
        val month = java.time.YearMonth.now().toString()
        user.fields["rewards_history"] = listOf(
            mapOf(
                "year_month" to month, "status" to "ACCUMULATING", "total_user_commission" to 250,
                "rewards" to listOf(
                    mapOf(
                        "transaction_date" to java.time.LocalDate.now().toString(), "merchant_name" to "Acme Books",
                        "reward_id" to "r-1", "status" to "PENDING", "transaction_amount" to 5000, "user_commission" to 250,
                        "discount_percent" to 5.0,
                    ),
                ),
            ),
            // January's rewards of this year, paid out.
            mapOf(
                "year_month" to java.time.YearMonth.now().withMonth(1).toString(), "status" to "PAID", "total_user_commission" to 400,
                "date_paid" to java.time.YearMonth.now().withMonth(1).atEndOfMonth().toString(),
                "rewards" to listOf(
                    mapOf(
                        "transaction_date" to java.time.YearMonth.now().withMonth(1).atDay(10).toString(), "merchant_name" to "Acme Books",
                        "reward_id" to "r-0", "status" to "PAID", "transaction_amount" to 8000, "user_commission" to 400,
                        "discount_percent" to 5.0,
                    ),
                ),
            ),
        )
        HostLocation.location = Location("fused").apply { latitude = 37.77; longitude = -122.42 }
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        val driver = SignIn.signedInLaunch(server, user).waitFor("Account")
        val home = driver.current as FragmentActivity
        // The workplace's tabs arrive first and open the wallet; then the Rewards tab is tapped.
        for (i in 0 until 20) if (openTab(home)?.javaClass?.simpleName != "WalletCoordinatorFragment") driver.settle(1)
        driver.tap("Rewards").waitFor("[Show the full map]").settle(2)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("Rewards"))
        // The rewards total (none loaded yet: "--") under its label.
        assertTrue(texts.toString(), texts.contains("Total rewards earned"))
        assertFalse(texts.toString(), texts.contains("Turn on location access"))
        assertFalse(texts.toString(), texts.contains("Set up your rewards"))
        // The nearby in-store offer is on the landing's map.
        for (i in 0 until 10) if (!HostMaps.titles().contains("Bay Coffee")) driver.settle(1)
        assertTrue(HostMaps.titles().toString(), HostMaps.titles().contains("Bay Coffee"))
        val coordinator = openTab(home)!!
        assertEquals("RewardsCoordinatorFragment", coordinator.javaClass.simpleName)
        assertEquals(
            listOf("RewardsLandingFragment"),
            coordinator.childFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName },
        )
        // The full map shows the nearby offer with its discount; its marker opens the offer's details.
        driver.tap("Show the full map")
        assertEquals("RewardsMapFragment", coordinator.childFragmentManager.fragments.last().javaClass.simpleName)
        for (i in 0 until 10) if (!HostMaps.titles().contains("Bay Coffee 10%")) driver.settle(1)
        HostMaps.tapMarker("Bay Coffee 10%")
        driver.settle().waitFor("10% off")
        assertEquals("RewardsDetailsFragment", coordinator.childFragmentManager.fragments.last().javaClass.simpleName)
        driver.back().back()
        // An online offer of the KARD program opens its details.
        driver.waitFor("Acme Books").tapInside("Acme Books").waitFor("Online purchases only.")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("5% off", "Books and more.")))
        assertEquals("RewardsDetailsFragment", coordinator.childFragmentManager.fragments.last().javaClass.simpleName)
        // Back on the landing, the nearby offers' "View all" opens the list of the in-store offers.
        driver.back().waitFor("View all").tap("View all").waitFor("In-store offers")
        assertEquals("RewardsListFragment", coordinator.childFragmentManager.fragments.last().javaClass.simpleName)
        assertEquals(driver.texts().toString(), 2, driver.texts().count { it == "Bay Coffee" })
        // Back on the landing, the total (this year's rewards) opens the earned rewards, and January's row its history.
        driver.back().waitFor("\$6.50").tap("Total rewards earned").waitFor("January ${java.time.Year.now()}")
        assertEquals("EarnedRewardsFragment", coordinator.childFragmentManager.fragments.last().javaClass.simpleName)
        driver.tap("\$4.00").waitFor("\$80.00 purchase on")
        assertEquals("RewardsHistoryFragment", coordinator.childFragmentManager.fragments.last().javaClass.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().contains("+\$4.00"))
        // The merchant's link (as a notification would open it) shows its online offer from the merchant alone.
        driver.launch(android.net.Uri.parse("uberprocard://screens/rewards/view-online-offers?merchant_id=m-1")).waitFor("5% back at Acme Books")
        assertEquals("RewardsDetailsFragment", coordinator.childFragmentManager.fragments.last().javaClass.simpleName)
        val saveBy = "Save by " + expires.atZone(java.time.ZoneOffset.UTC).toLocalDate().format(java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("5% back at Acme Books", saveBy)))
    }

    /** The coordinator the home's nav host shows. */
    private fun openTab(home: FragmentActivity) =
        (home.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
