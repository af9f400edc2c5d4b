/*
 * The test opens the Account tab for a seeded user, taps Appearance and then Dark. It reads the
 * stored setting back through the app's own DI graph, then checks the night mode the app applied,
 * as recorded by Robolectric's UiModeManager shadow.
 */
package com.alleria.account.core.impl.appearance

import app.di2.WalletComponent
import com.alleria.account.core.impl.AccountTab
import com.alleria.models.api.profile.ThemeSetting
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.alleria.uberprocard.UberProCardApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Appearance: account main's Appearance offers the device setting, light and dark; the picked one is
 * stored in the app's common preferences, and back returns to account main with the app's night mode set to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class AppearanceFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun pickedThemeIsStored() {
        val user = SignIn.seedUser(server, passcode = "1357")
        val driver = AccountTab.open(server, user)

        driver.tap("Appearance").waitFor("Use device setting")
        // The Appearance screen is on top of the account coordinator's stack.
        assertEquals("AppearanceFragment", AccountTab.topScreen(driver))
        driver.tap("Dark")

        // The graph is the application's generated component, so the test reads the same data
        // source the screen wrote to.
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        // loadCommonData suspends, hence runBlocking.
        assertEquals(ThemeSetting.DARK, runBlocking { graph.walletDataSource.get().loadCommonData().themeSetting })
        driver.back()
        // Back pops Appearance and leaves account main on top.
        assertEquals("AccountMainFragment", AccountTab.topScreen(driver))
        val uiModes = RuntimeEnvironment.getApplication().getSystemService(android.app.UiModeManager::class.java)
        // The shadow keeps the night mode the app set; Dark maps to MODE_NIGHT_YES.
        assertEquals(android.app.UiModeManager.MODE_NIGHT_YES, org.robolectric.Shadows.shadowOf(uiModes).applicationNightMode)
    }
}
