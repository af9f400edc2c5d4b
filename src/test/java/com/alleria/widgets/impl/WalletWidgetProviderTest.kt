package com.alleria.widgets.impl

import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Home-screen wallet balance widget: for a signed-in user, the launcher's update of the small wallet widget
 * (the manifest's APPWIDGET_UPDATE broadcast to SmallWalletWidgetProvider) loads the card account from the back end
 * and shows its balance.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class WalletWidgetProviderTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun widgetUpdateShowsTheCardBalance() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        server.postCardTransaction(user, "Coffee", "Coffee", 1299, false)
        val driver = SignIn.signedInLaunch(server, user).waitFor("$110.46")

        // The person places the small wallet widget on the home screen.
        val id = driver.addWidget("SmallWalletWidgetProvider").widgets.last()
        var texts = emptyList<String>()
        for (i in 0 until 20) {
            texts = driver.settle(1).widgetTexts(id)
            if ("$110.46" in texts) break
        }
        assertTrue(texts.toString(), "$110.46" in texts)
    }
}
