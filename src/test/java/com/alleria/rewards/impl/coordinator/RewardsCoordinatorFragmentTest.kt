package com.alleria.rewards.impl.coordinator

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.alleria.uberprocard.HostApplication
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

/**
 * Job 43 (rewards): home's Rewards tab loads the user's rewards programs and, for a member who allowed location
 * access, opens the rewards landing (its map and offer sections) instead of a blocker.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class RewardsCoordinatorFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun rewardsTabOpensTheLandingForAMember() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.locationsById["101"]!!["navigation_settings"] = listOf("wallet", "rewards")
        user.fields["rewards_programs"] = listOf("KARD")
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
        val coordinator = openTab(home)!!
        assertEquals("RewardsCoordinatorFragment", coordinator.javaClass.simpleName)
        assertEquals(
            listOf("RewardsLandingFragment"),
            coordinator.childFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName },
        )
    }

    /** The coordinator the home's nav host shows. */
    private fun openTab(home: FragmentActivity) =
        (home.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
