package com.alleria.uberprocard

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** The launcher opens the onboarding landing of a signed-out user. */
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

    /** Recreated from its saved state (a rotation), the onboarding keeps the screen the user was on. */
    @Test
    fun aRecreatedOnboardingKeepsThePhoneNumberScreen() {
        val old = AppDriver().launch().waitFor("Log in").tap("Log in").settle().current!!
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(old, it) }
        val again = Robolectric.buildActivity(old.javaClass, old.intent).setup(state).get() as FragmentActivity
        assertEquals(listOf("UpcLandingFragment", "PhoneNumberEntryFragment"), again.supportFragmentManager.fragments.map { it.javaClass.simpleName })
    }
}
