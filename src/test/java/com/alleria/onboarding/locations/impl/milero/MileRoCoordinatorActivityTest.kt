package com.alleria.onboarding.locations.impl.milero

import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Joining an employer location with its passcode: a user whose account has no workplace logs in; with no
 * locations the add-workplace flow opens (the employer, its city, the location), the location asks for the passcode
 * its employer gave, and the right one adds the location to the user's workplaces; the log in goes on to the passcode.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class MileRoCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun aUserWithoutWorkplacesJoinsALocationWithItsPasscode() {
        server.addOrganization("7", "Harbor Freight Co")
        server.addLocation("101", "Harbor Depot", "1 Harbor Way, Springfield", 7L, "NONE", false)
        server.locationsById["101"]!!["passcode_requirement"] = "SELECTED_LOCATIONS"
        server.locationsById["101"]!!["passcode"] = "2468"
        val user = server.addUser("+15555550100", "Ada", "Lovelace", "ada@example.com").apply { passcode = "1357" }

        val driver = SignIn.toCodeScreen(AppDriver().launch(), user)
        driver.type("", server.codes[user.phone]!!).tap("Continue")
            .waitFor("Find the organisation you work for")
        assertEquals(MileRoCoordinatorActivity::class.java, driver.current?.javaClass)

        driver.type("", "Harbor").tap("Harbor Freight Co")
            .type("", "Spring").tap("Springfield")
            .tap("Harbor Depot").tap("Continue")
            .waitFor("Enter your location passcode")
            .type("", "2468").tap("Continue")
            .waitFor("Enter your passcode")
        assertEquals(listOf("101"), user.locations.map { it["location_id"] })
    }
}
