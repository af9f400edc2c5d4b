/*
 * HostPlayStore is registered as a shadow and is given a fresh FakeAppUpdateManager before each
 * test. The test then steps the fake through Play's update states by hand and checks the app's
 * screens and the fake's dialog flags at each step.
 */
package app.review

import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.HostPlayStore
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * In-app update: at launch the landing asks Play for update info; a published update
 * shows the app's update prompt, and "Update" starts Play's flexible update flow, which the app
 * installs once it has downloaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(
    application = HostApplication::class,
    shadows = [HostPlayStore::class],
    instrumentedPackages = ["com.google.android.play.core.appupdate"],
)
class InAppUpdateTest {
    private val server = StubServer()

    @Before fun startServer() {
        server.start()
        // The fake is set after the server starts, so it is in place before any launch.
        HostPlayStore.store = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
    }

    @After fun stopServer() {
        server.stop()
        // Cleared after the test so a later test never sees this fake.
        HostPlayStore.store = null
    }

    @Test
    fun publishedUpdateIsOfferedAndInstalledAfterDownload() {
        val store = HostPlayStore.store!!
        // The argument is the available version code the fake reports.
        store.setUpdateAvailable(2)

        val driver = AppDriver().launch().waitFor("Update available")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("A new version of") })

        driver.tap("UPDATE")
        // The confirmation dialog is visible only once the app has started Play's update flow.
        assertTrue("Play's update dialog is up", store.isConfirmationDialogVisible)

        store.userAcceptsUpdate()
        store.downloadStarts()
        // While downloading, nothing has been installed yet.
        assertFalse(store.isInstallSplashScreenVisible)
        store.downloadCompletes()
        // One settle gives the app a turn to react to the downloaded state, after which the fake
        // shows its install splash.
        driver.settle(1)
        assertTrue("the app completes the downloaded update", store.isInstallSplashScreenVisible)
    }
}
