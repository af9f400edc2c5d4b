package com.alleria.uberprocard

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** Job 1/2: the launcher opens the onboarding landing of a signed-out user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class UberProCardAppLaunchActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun launcherShowsTheLandingOfASignedOutUser() {
        val driver = AppDriver().launch().waitFor("Log in")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().containsAll(listOf("Get paid with UberProCard", "Sign up", "Log in")))
        // A signed-out user's landing opens no dialog (no account lookup before log in).
        assertFalse(driver.settle(3).texts().contains("OK"))
    }
}
