package com.alleria.uberprocard

import app.di2.WalletComponent
import auth.SessionManager2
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
 * First-screen routing: a user who got a session at log in but never validated the passcode
 * (left at the passcode step) is not taken home at the next launch: the launcher starts onboarding
 * from the landing. (It also starts clearing the user's stores, in a coroutine of its own scope that
 * its finish() may cancel, so that is not asserted.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class SignedInLaunchTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun sessionWithoutValidatedPasscodeStartsOverAtTheLanding() {
        val user = SignIn.seedUser(server)
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        runBlocking {
            // What the log-in's code step leaves: the session token (as LoginUseCase stores it).
            graph.authHandlerProvider.get().requireUserId(server.newSession(user))
        }
        assertTrue(runBlocking { (graph.authHandlerProvider.get() as SessionManager2).isLoggedIn() })

        val driver = AppDriver().launch().waitFor("Log in")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().containsAll(listOf("Get paid with UberProCard", "Sign up", "Log in")))
    }
}
