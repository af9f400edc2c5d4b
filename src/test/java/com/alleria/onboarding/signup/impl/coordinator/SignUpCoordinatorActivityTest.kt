/*
 * Drives the sign-up through AppDriver against a StubServer started before and stopped after the
 * test. It then checks what the stub recorded for the new user, not only what the screens show.
 * Each screen is passed with its own type-and-tap step, in the order the flow asks for them.
 */
package com.alleria.onboarding.signup.impl.coordinator

import android.net.Uri
import com.alleria.home.impl.HomeActivity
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
 * Sign up in the app: the employer search link (uberprocard://screens/org-search) opens the organisation
 * search; then the city, the work location, name, e-mail, phone number, the texted code, a new passcode and the
 * welcome; Continue opens home. The account is opened at the chosen location.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class SignUpCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun signUpFromTheEmployerSearchOpensTheAccountAtTheChosenLocation() {
        server.addOrganization("7", "Harbor Freight Co")
        server.addLocation("101", "Harbor Depot", "1 Harbor Way, Springfield", 7L, "NONE", false)
        // A second location of organisation 7 sits in another city, so the final check that the
        // account holds only 101 shows that the city and location picked were the ones applied.
        server.addLocation("102", "Harbor Yard", "9 Dock Road, Shelbyville", 7L, "NONE", false)

        val driver = AppDriver().launch(Uri.parse("uberprocard://screens/org-search"))
            .waitFor("Find the organisation you work for")
            .type("", "Harbor").tap("Harbor Freight Co")
            .type("", "Spring").tap("Springfield")
            .tap("Harbor Depot").tap("Continue")
            .type("First name", "Ada").type("Last name", "Lovelace").tap("Continue")
            .type("", "ada@example.com").tap("Continue")
            .type("", "5555550123").tap("Continue")
            .waitFor("Enter the verification code")
        // The stub keeps the texted code under the full number, so the ten digits typed as
        // 5555550123 are looked up as +15555550123.
        driver.type("", server.codes["+15555550123"]!!).tap("Continue")
            .waitFor("Create a passcode").type("", "1357").tap("Continue")
            .waitFor("Confirm your passcode").type("", "1357").tap("Continue")
            .waitFor("Welcome to the app")
        assertTrue(driver.texts().toString(), driver.texts().contains("Ada"))

        val user = server.user("+15555550123")!!
        assertEquals("Lovelace", user.fields["last_name"])
        assertEquals("ada@example.com", user.fields["email"])
        assertEquals("1357", user.passcode)
        assertEquals(listOf("101"), user.locations.map { it["location_id"] })

        // Home opens straight from the welcome's Continue; no waitFor comes between the tap and
        // the activity check.
        driver.tap("Continue")
        assertEquals(HomeActivity::class.java, driver.current?.javaClass)
    }
}
