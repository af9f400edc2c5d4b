package com.alleria.uberprocard.onboarding.impl.coordinator

import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.alleria.uberprocard.UberProCardApplication
import app.di2.WalletComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Log in from the launcher: Log in on the landing, the phone number, and the code screen for the
 * number the stand-in texted; a code that is not the texted one is refused and leaves it unused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class UpcLogInTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun theCodeTextedToThePhoneIsAskedForAndAWrongOneIsRefused() {
        val user = SignIn.seedUser(server)
        val driver = SignIn.toCodeScreen(AppDriver().launch(), user)
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().contains("+1 (555) 555-0100"))
        val texted = server.codes[user.phone]
        assertTrue(texted != null)

        val wrong = if (texted == "000000") "111111" else "000000"
        driver.type("", wrong).tap("Continue").waitFor("That code is not right.")
        assertTrue(driver.texts().contains("That code is not right."))
        assertEquals(texted, server.codes[user.phone])
    }

    /**
     * The whole log in of a user without a passcode: the texted code, then a new passcode created and confirmed.
     * The server keeps the passcode, the app stores that this UberProCard user validated one (a later launch
     * goes on without log in), and a user with no card account lands in wallet onboarding.
     */
    @Test
    fun aNewPasscodeIsSavedAndTheUserWithoutACardAccountGoesOnToWalletOnboarding() {
        val user = SignIn.seedUser(server)
        val driver = SignIn.logIn(server, AppDriver().launch(), user, newPasscode = "1357").settle(3)

        assertEquals("1357", user.passcode)
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        assertTrue(runBlocking { graph.authSessionStore.get().loadAuthData() }.hasValidatedPasscodeUpc)
        assertEquals("WalletOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
    }
}
