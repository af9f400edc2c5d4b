package com.alleria.account.core.impl.workplaces

import android.net.Uri
import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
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
 * Manage workplaces: the "screens/account/workplaces/add" link (the home screen's tab event) opens the
 * workplaces screen with the employer search over it; closing the search shows the user's workplace; deleting it
 * removes it at the server, and with no workplace left the employer search opens again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class WorkplacesFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun theWorkplaceIsListedAndDeleted() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        val driver = AccountTab.open(server, user)

        // The link opens the running home screen again (its tab event), and the account tab opens the add-workplace flow.
        driver.launch(Uri.parse("uberprocard://screens/account/workplaces/add")).waitFor("Find the organisation you work for")
        assertEquals("MileRoCoordinatorActivity", driver.current?.javaClass?.simpleName)

        driver.tap("Close").waitFor("Delete workplace")
        assertEquals("WorkplacesFragment", AccountTab.topScreen(driver))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Harbor Depot", "1 Harbor Way")))

        driver.tap("Delete workplace").waitFor("Find the organisation you work for")
        assertEquals(emptyList<Any>(), user.locations)
        assertEquals("MileRoCoordinatorActivity", driver.current?.javaClass?.simpleName)
    }
}
