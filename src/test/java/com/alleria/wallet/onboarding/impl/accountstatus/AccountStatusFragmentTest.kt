package com.alleria.wallet.onboarding.impl.accountstatus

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
 * Wallet account status: the sign-up link that says the phone number differs from the one the account
 * holds (action_type=phone_mismatch) shows the account status screen: the account is already enabled; Got it goes
 * on to log in with the phone number.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class AccountStatusFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun alreadyActiveAccountGoesOnToLogIn() {
        val driver = AppDriver().launch().waitFor("Log in")
        driver.launch(Uri.parse("uberprocard://uber/authentication?action_type=phone_mismatch")).waitFor("You've enabled your account")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().contains("Remember to use UberProCard for your everyday spending."))

        driver.tap("Got it").waitFor("What is your phone number?")
        assertTrue(driver.texts().toString(), driver.texts().contains("What is your phone number?"))
    }
}
