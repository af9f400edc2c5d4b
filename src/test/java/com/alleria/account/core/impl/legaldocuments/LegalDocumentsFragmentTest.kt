/*
 * Runs the real app under Robolectric against a stub server that a fresh test instance starts and
 * stops around each test. The test seeds one user and one terms entry, opens the account tab and
 * goes to the legal documents list, then checks the intent that a tap on the entry sends out of
 * the app.
 */
package com.alleria.account.core.impl.legaldocuments

import android.content.Intent
import android.net.Uri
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
 * Legal documents: account main's Legal documents lists the terms the terms service holds for the user;
 * a document opens its page outside the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class LegalDocumentsFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun documentsAreListedAndOpenOutside() {
        val user = SignIn.seedUser(server, passcode = "1357")
        // The display_name is the text the test taps and waits for, and the url is the value
        // expected as the outgoing intent's data.
        server.terms.add(
            mapOf("name" to "privacy_policy", "display_name" to "Privacy Policy", "url" to "https://legal.example/privacy",
                "version" to "3", "display_inline" to false),
        )
        val driver = AccountTab.open(server, user)

        driver.tap("Legal documents").waitFor("Privacy Policy")
        assertEquals("LegalDocumentsFragment", AccountTab.topScreen(driver))
        driver.tap("Privacy Policy")

        // Only the last entry of driver.outside is read, so the tap on Privacy Policy must be the
        // most recent thing recorded there.
        val opened = driver.outside.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://legal.example/privacy"), opened.data)
    }
}
