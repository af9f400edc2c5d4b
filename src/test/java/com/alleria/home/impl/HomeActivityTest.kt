/*
 * Drives the app against a stub server under Robolectric to check home's bottom navigation: which
 * tab items are visible for a workplace's navigation settings, which tab starts selected, and
 * which coordinator the nav host shows after each tap or after a launch link. Each test seeds a
 * user, writes location 101's navigation_settings, signs in, and then polls openTab until home has
 * moved past its placeholder coordinator. Every assertion about the open screen goes through
 * openTab, which reads the nav host's primary child fragment.
 */
package com.alleria.home.impl

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Home shell & bottom navigation: a signed-in launch opens home with the bottom tabs of the user's
 * workplace (its navigation settings, with Account always last), the first one open; tapping a tab opens its
 * coordinator and selects it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class HomeActivityTest {
    /**
     * Each test gets a fresh server, started before it and stopped after it, so the users and
     * location settings one test seeds never reach another.
     */
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun homeShowsTheWorkplaceTabsAndSwitchesBetweenThem() {
        val user = SignIn.seedUser(server, passcode = "1357")
        // The employer's tabs for the location: pay (access), wallet and rewards.
        server.locationsById["101"]!!["navigation_settings"] = listOf("wallet", "access", "rewards")

        // Seeing "Account" only proves the bar is drawn, not that the workplace's tabs have
        // arrived, so the polling loop below is still needed.
        val driver = SignIn.signedInLaunch(server, user).waitFor("Account")
        val home = driver.current as FragmentActivity
        assertEquals("HomeActivity", home.javaClass.simpleName)
        // The bar shows every item until the workplace's tabs arrive and the first of them opens over the home coordinator.
        for (i in 0 until 20) if (openTab(home) in listOf(null, "HomeCoordinatorFragment")) driver.settle(1)
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The menu holds an item for every tab, so only the visible ones are counted. They are
        // compared as a set because this test checks which tabs show, not their order: wallet,
        // access and rewards give Wallet, Ewa and Rewards, plus Account.
        val shown = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
        assertEquals(
            setOf(BottomNavigationTab.Wallet.id, BottomNavigationTab.Ewa.id, BottomNavigationTab.Rewards.id, BottomNavigationTab.Account.id),
            shown.toSet(),
        )
        // Wallet comes first in the settings, so it is the tab selected once home settles.
        assertEquals(BottomNavigationTab.Wallet.id, bar.selectedItemId)
        assertEquals("WalletCoordinatorFragment", openTab(home))

        // Each tap is checked on both the bar's selection and the nav host's coordinator, so a tab
        // that lights up without navigating fails here.
        driver.tap("Account")
        assertEquals(BottomNavigationTab.Account.id, bar.selectedItemId)
        assertEquals("AccountCoordinatorFragment", openTab(home))

        driver.tap("Rewards")
        assertEquals(BottomNavigationTab.Rewards.id, bar.selectedItemId)
        assertEquals("RewardsCoordinatorFragment", openTab(home))

        // Going back to Wallet checks returning to a tab that was already opened earlier in the
        // test.
        driver.tap("Wallet")
        assertEquals(BottomNavigationTab.Wallet.id, bar.selectedItemId)
        assertEquals("WalletCoordinatorFragment", openTab(home))
    }

    @Test
    fun aTabLinkThatStartsHomeOpensItsTab() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.locationsById["101"]!!["navigation_settings"] = listOf("wallet", "access", "rewards")
        val driver = SignIn.signedInLaunch(server, user, link = Uri.parse("uberprocard://screens/account")).waitFor("Account")
        val home = driver.current as FragmentActivity
        assertEquals("HomeActivity", home.javaClass.simpleName)
        // WalletCoordinatorFragment is also polled past because the first setting's tab may open
        // before the link's tab replaces it.
        for (i in 0 until 20) if (openTab(home) in listOf(null, "HomeCoordinatorFragment", "WalletCoordinatorFragment")) driver.settle(1)
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The link's Account tab wins over Wallet, which would otherwise open first.
        assertEquals(BottomNavigationTab.Account.id, bar.selectedItemId)
        assertEquals("AccountCoordinatorFragment", openTab(home))
    }

    /** The coordinator the nav host shows. */
    private fun openTab(home: FragmentActivity): String? =
        (home.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName
}
