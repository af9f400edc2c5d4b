/*
 * Signs a seeded user in to a stub server whose organization settings hold a help centre address,
 * opens the Account tab's support sheet and taps its help centre entry. It then checks the last
 * intent the app sent to another app and which Activity is left on top.
 */
package com.alleria.support.impl.coordinator

import android.content.Intent
import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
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
 * Help-centre articles: from the account tab's support, "Help centre" opens the articles of the
 * employer's help centre (the organization's support_help_center_url) in the browser tab, and the support sheet
 * closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class HelpCentreTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun helpCentreOpensTheEmployersArticles() {
        val user = SignIn.seedUser(server, passcode = "1357").also { it.emailVerified = true }
        val orgId = server.locationsById["101"]!!["organization_id"].toString()
        server.organizationSettings[orgId] = mapOf("support_help_center_url" to "https://help.harbor.example/articles")
        val driver = AccountTab.open(server, user)

        driver.tap("Support cell show support").waitFor("How can we help?")
        // Nothing new shows on screen to wait for, so the test settles for two seconds to let the
        // support sheet start the browser intent and close.
        driver.tap("Help centre").settle(2)

        // While settling, an intent with no component (one for another app) goes into
        // driver.outside, since the host has nothing to open it; the last one is the help
        // centre's.
        val opened = driver.outside.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://help.harbor.example/articles", opened.data.toString())
        // HomeActivity back on top shows the support sheet's Activity has finished.
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
    }
}
