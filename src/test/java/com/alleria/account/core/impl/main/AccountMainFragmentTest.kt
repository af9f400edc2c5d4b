package com.alleria.account.core.impl.main

import com.alleria.account.core.impl.AccountTab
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
 * Account tab: home's Account tab opens account main: the profile summary (the user's name and the
 * organization group of the workplace, else the card account's type, whose sheet it opens) over the account menu (profile, the passcode row of a user who has a
 * passcode) and the app settings (appearance, legal documents).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class AccountMainFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun accountTabShowsTheProfileSummaryAndMenu() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.locationsById["101"]!!["group"] = mapOf("name" to "Harbor Logistics", "settings" to mapOf("icon_url" to null))

        val driver = AccountTab.open(server, user)

        assertEquals("AccountMainFragment", AccountTab.topScreen(driver))
        val texts = driver.texts()
        for (shown in listOf("Ada Lovelace", "Harbor Logistics", "Profile", "Passcode", "Appearance", "Legal documents"))
            assertTrue("$shown in $texts", texts.contains(shown))
    }

    @Test
    fun theCardAccountsTypeHeadsTheSummaryAndOpensItsSheet() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.openCardAccount(user, "123456789012", "4242", 12345)

        AccountTab.open(server, user).waitFor("Standard").tap("Standard").waitFor("Your everyday account")
    }
}
