package com.alleria.generic.impl

import androidx.fragment.app.FragmentActivity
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
 * The generic error screen: when the wallet tab's first load fails (the server knows no
 * organization for the user's workplace), the wallet shows the generic error screen with the server's message and
 * Try again; once the organization exists, Try again loads the wallet and its home shows the balance.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class GenericErrorFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun theErrorScreenShowsTheServersMessageAndTryAgainLoadsTheWallet() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val driver = SignIn.signedInLaunch(server, user).waitFor("Try again")
        assertTrue(driver.texts().toString(), driver.texts().contains("No such organization."))
        assertEquals("GenericErrorFragment", walletScreens(driver).last())

        server.addOrganization("7", "Harbor Co")
        driver.tap("Try again").waitFor("$123.45")
        // The wallet may put its notification-permission sheet over its main screen once loaded.
        assertEquals("WalletMainFragment", walletScreens(driver).last { !it.endsWith("BottomSheetFragment") })
    }

    /** The screens the wallet tab's coordinator holds, bottom first. */
    private fun walletScreens(driver: com.alleria.uberprocard.AppDriver): List<String> {
        val host = (driver.current as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        return host.childFragmentManager.fragments.single().childFragmentManager.fragments.map { it.javaClass.simpleName }
    }
}
