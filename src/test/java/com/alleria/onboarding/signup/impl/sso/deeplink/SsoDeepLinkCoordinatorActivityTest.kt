package com.alleria.onboarding.signup.impl.sso.deeplink

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Employer SSO: an employer with single sign-on opens its sign-on page in the web view; when that page
 * sends the user back to the app with its token, the app checks the token and goes on with the sign-up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class SsoDeepLinkCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun theEmployersSignOnLeadsBackIntoTheSignUp() {
        server.addOrganization("4100", "Acme Freight")
        server.organizations["4100"]!!["idp_sso_url"] = "https://sso.acme.example/start"
        server.ssoTokens["acme-token-1"] = mutableMapOf<String, Any>(
            "first_name" to "Ada", "last_name" to "Lovelace", "location_id" to "loc-77", "org_name" to "Acme Freight",
            "employee_id" to "E-9", "action" to "SIGN_UP", "user_id" to "",
        )
        val driver = AppDriver().launch().waitFor("Log in")
        driver.launch(Uri.parse("uberprocard://screens/org-search")).waitFor("Find the organisation you work for")
        driver.type("", "Acme").tap("Acme Freight")
        // The employer's own sign-on page opens in the web view.
        assertEquals("https://sso.acme.example/start", shadowOf(webView(driver.current!!.window.decorView)).lastLoadedUrl)

        driver.web("branch://sso/validate/acme-token-1").waitFor("What is your email?")
        // The employer told who the user is and where they work: the sign-up goes on with the email.
        assertEquals("SignUpCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().contains("What is your email?"))
    }

    @Test
    fun anEmailLinkOnTheSignOnPageLeavesThePageShown() {
        server.addOrganization("4100", "Acme Freight")
        server.organizations["4100"]!!["idp_sso_url"] = "https://sso.acme.example/start"
        val driver = AppDriver().launch().waitFor("Log in")
        driver.launch(Uri.parse("uberprocard://screens/org-search")).waitFor("Find the organisation you work for")
        driver.type("", "Acme").tap("Acme Freight")
        val page = webView(driver.current!!.window.decorView)!!
        shadowOf(page).webViewClient.onPageFinished(page, "https://sso.acme.example/start")
        // The mail app opens for the link; back from it, the sign-on page shows again, not a spinner.
        driver.web("mailto:hr@acme.example").comeBack()
        assertFalse(spinnerShows(driver.current!!.window.decorView))
    }

    private fun spinnerShows(v: View): Boolean = when {
        !v.isShown -> false
        v is ViewRootForTest -> generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
            nodes.flatMap { it.children }.ifEmpty { null }
        }.flatten().any { SemanticsProperties.ProgressBarRangeInfo in it.config }
        v is ViewGroup -> (0 until v.childCount).any { spinnerShows(v.getChildAt(it)) }
        else -> false
    }

    private fun webView(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) webView(v.getChildAt(i))?.let { return it }
        return null
    }
}
