package com.alleria.deeplink.impl

import android.net.Uri
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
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
 * Deep links: a link opened while the app runs goes through the dispatch activity to the handler
 * that takes its path; the organisation search link opens the sign-up's employer search, the log-in link the
 * phone number entry of onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class DeepLinkDispatchActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun theOrganisationSearchLinkOpensTheEmployerSearch() {
        val driver = AppDriver().launch().waitFor("Log in")
        driver.launch(Uri.parse("uberprocard://screens/org-search")).waitFor("Find the organisation you work for")
        assertEquals("SignUpCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().contains("Find the organisation you work for"))
    }

    @Test
    fun theLogInLinkOpensThePhoneNumberEntryOverTheLanding() {
        val driver = AppDriver().launch().waitFor("Log in")
        driver.launch(Uri.parse("uberprocard://onboarding/account/login")).waitFor("What is your phone number?")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().contains("What is your phone number?"))
        // Back leaves the phone number for the landing below it.
        assertTrue(driver.back().texts().contains("Log in"))
        assertTrue(driver.texts().none { it == "What is your phone number?" })
    }
}
