/*
 * Seeds a user with an organisation, a card account and one posted purchase, signs in and opens
 * that purchase's details. It then taps Report an issue. The checks read three things: the live
 * fragments of the current activity, the dispute intakes the server recorded, and the URL last
 * loaded into the first WebView in the window. Back must then remove the center and show the
 * details again.
 */
package com.alleria.disputes.impl.disputecenter

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Dispute a transaction: a posted card purchase's details offer "Report an issue", which opens the dispute
 * center: the back end opens a dispute intake for the user and the center shows the dispute portal's page of that
 * intake; back leaves the center for the transaction's details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class DisputeCenterFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun reportAnIssueOpensTheDisputeIntake() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        server.postCardTransaction(user, "Corner Market", "Purchase", 1299, false)
        // "Paid with 4242" matches the last four given to openCardAccount above.
        val driver = SignIn.signedInLaunch(server, user).waitFor("Corner Market").tap("Corner Market").waitFor("Paid with 4242")

        driver.tap("Report an issue").settle(3)

        assertTrue(fragments(driver.current).toString(), "DisputeCenterFragment" in fragments(driver.current))
        // One tap must create exactly one intake. The cast throws if the server recorded no
        // dispute_intakes list.
        val intakes = user.fields["dispute_intakes"] as List<*>
        assertEquals(1, intakes.size)
        val web = webViewIn(driver.current!!.window.decorView)
        assertNotNull("no dispute portal page", web)
        // The expected URL is the stub server's base URL, then the portal path, then the intake's
        // id. For example, an id d1 gives base + "quavo.example/intake?case=d1".
        assertEquals(server.url() + "quavo.example/intake?case=" + (intakes[0] as Map<*, *>)["id"], shadowOf(web).lastLoadedUrl)

        driver.back().settle(3)
        assertFalse(fragments(driver.current).toString(), "DisputeCenterFragment" in fragments(driver.current))
        assertTrue(driver.texts().toString(), driver.texts().contains("Paid with 4242"))
    }

    /**
     * Fragments that are not added or are being removed are dropped, so a center still leaving
     * after back is not counted. The cast throws if the activity is null or not a
     * FragmentActivity.
     */
    private fun fragments(activity: android.app.Activity?): List<String> =
        (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isAdded && !it.isRemoving }.map { it.javaClass.simpleName }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null if the tree
     * has none.
     */
    private fun webViewIn(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) webViewIn(v.getChildAt(i))?.let { return it }
        return null
    }
}
