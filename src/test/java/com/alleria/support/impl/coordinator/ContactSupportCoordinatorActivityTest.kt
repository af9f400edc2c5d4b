package com.alleria.support.impl.coordinator

import android.content.Intent
import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.AppDriver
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
 * Contact support: from home's Account tab the support toggle opens contact support's bottom sheet
 * ("How can we help?"); the workplace's organization settings (support phone, hours open all week) enable
 * "Call us", which opens the phone support screen (TorreDor): open now, the weekly hours, and its call button dials.
 * Zendesk, set up at start for the app's channel, offers "Chat with us", which opens its conversation screen as the
 * user that log in signed in to it with the server's messaging JWT, and closes contact support.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class ContactSupportCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun accountSupportOpensTheSheetAndPhoneSupport() {
        val user = SignIn.seedUser(server, passcode = "1357").also { it.emailVerified = true }
        val orgId = server.locationsById["101"]!!["organization_id"].toString()
        server.organizationSettings[orgId] = mapOf(
            "support_phone" to "+1 (555) 010-4242",
            "support_hours_of_operation" to List(7) { "00:00-23:59" }.joinToString(";"),
        )
        val driver = AccountTab.open(server, user)

        driver.tap("Support cell show support").waitFor("How can we help?")
        assertEquals("ContactSupportCoordinatorActivity", driver.current?.javaClass?.simpleName)

        driver.tap("Call us").waitFor("Phone support hours")
        val texts = driver.texts()
        for (shown in listOf("Weekly hours", "Support is open", "Call support")) assertTrue("$shown in $texts", texts.contains(shown))

        driver.tap("Call support").settle(1)
        val dialed = driver.outside.last()
        assertEquals(Intent.ACTION_DIAL, dialed.action)
        assertEquals("tel:15550104242", dialed.data.toString())
    }

    @Test
    fun chatOpensMessagingAsTheUserLoggedIn() {
        val user = SignIn.seedUser(server, passcode = "1357").also { it.emailVerified = true }
        server.openCardAccount(user, "123456789012", "4242", 1000)
        val loggedIn = SignIn.logIn(server, AppDriver().launch(), user).waitFor("Welcome to the app").tap("Continue")
        val driver = AccountTab.open(server, user, loggedIn)

        driver.tap("Support cell show support").waitFor("Chat with us").tap("Chat with us").waitFor("Messaging")
        assertEquals("MessagingActivity", driver.current?.javaClass?.simpleName)
        assertEquals(listOf("Messaging", "Signed in as Ada Lovelace"), driver.texts())
        assertEquals("HomeActivity", driver.back().current?.javaClass?.simpleName)
    }
}
