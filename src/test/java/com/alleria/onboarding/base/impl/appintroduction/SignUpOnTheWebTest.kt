package com.alleria.onboarding.base.impl.appintroduction

import android.content.Intent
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Sign up, as this build does it: Sign up on the landing opens the introduction, whose Sign up
 * hands the sign-up page (the SSO login URI with the device's headers) to the browser and closes onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class SignUpOnTheWebTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun signUpOpensTheWebSignUpPageAndClosesOnboarding() {
        val driver = AppDriver().launch().tap("Sign up").waitFor("Sign up for your Uber Pro Card")
        assertTrue(driver.texts().any { it.startsWith("You will sign up on the web") })

        driver.tap("Sign up")

        val page = driver.outside.single()
        assertEquals(Intent.ACTION_VIEW, page.action)
        val uri = page.data!!
        assertTrue(uri.toString(), uri.toString().startsWith(System.getProperty(StubServer.SETTING)!!))
        assertTrue(uri.toString(), uri.path!!.endsWith("/authorization/login-uri"))
        assertFalse(uri.getQueryParameter("device-id").isNullOrEmpty())
        assertFalse(uri.getQueryParameter("user-agent").isNullOrEmpty())
        assertEquals(null, driver.current)
    }
}
