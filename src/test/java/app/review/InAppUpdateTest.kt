package app.review

import android.content.Context
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.StubServer

/**
 * The host has no Play Store: Play's update library hands out its own FakeAppUpdateManager here,
 * which the test drives as the store would (an update is published, the user accepts, it downloads).
 */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        var store: FakeAppUpdateManager? = null

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager =
            store ?: FakeAppUpdateManager(context).also { store = it }
    }
}

/**
 * Job 67 (in-app update): at launch the landing asks Play for update info; a published update
 * shows the app's update prompt, and "Update" starts Play's flexible update flow, which the app
 * installs once it has downloaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(
    application = HostApplication::class,
    shadows = [ShadowAppUpdateManagerFactory::class],
    instrumentedPackages = ["com.google.android.play.core.appupdate"],
)
class InAppUpdateTest {
    private val server = StubServer()

    @Before fun startServer() {
        server.start()
        ShadowAppUpdateManagerFactory.store = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
    }

    @After fun stopServer() {
        server.stop()
        ShadowAppUpdateManagerFactory.store = null
    }

    @Test
    fun publishedUpdateIsOfferedAndInstalledAfterDownload() {
        val store = ShadowAppUpdateManagerFactory.store!!
        store.setUpdateAvailable(2)

        val driver = AppDriver().launch().waitFor("Update available")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("A new version of") })

        driver.tap("UPDATE")
        assertTrue("Play's update dialog is up", store.isConfirmationDialogVisible)

        store.userAcceptsUpdate()
        store.downloadStarts()
        assertFalse(store.isInstallSplashScreenVisible)
        store.downloadCompletes()
        driver.settle(1)
        assertTrue("the app completes the downloaded update", store.isInstallSplashScreenVisible)
    }
}
