package com.alleria.wallet.card.impl.shared.setpin

import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Set card PIN: card controls' "Set your PIN" opens the set-PIN screen; when the person has set the PIN in the
 * issuer's PIN widget (the stand-in's page) and the widget reports success, the app shows its success toast and closes
 * the screen back to card controls. When the widget reports "back" for the active card, the screen closes without the
 * toast.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class SetPinTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun setPinFromCardControls() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)

        val driver = SignIn.signedInLaunch(server, user).waitFor("Card controls").tap("Card controls").waitFor("Set your PIN")
            .tap("Set your PIN").settle(3)
        fragments((driver.current as FragmentActivity).supportFragmentManager).filterIsInstance<SetPinFragment>().single()

        // The person sets the PIN in the issuer's PIN widget (the stand-in's page): the issuer holds it, and the widget
        // posts its result through the page bridge.
        driver.submitPage(mapOf("pin" to "4826", "confirm_pin" to "4826")).settle(3)
        assertEquals("4826", card(user)["pin"])

        // The success toast (the app's own toast view) shows, and the screen closes back to card controls.
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(fragments((driver.current as FragmentActivity).supportFragmentManager).none { it is SetPinFragment })
        assertTrue(driver.texts().toString(), "Lock card" in driver.texts())

        // Again, and the widget's back: the active card needs no close dialog, so the screen closes with no toast.
        driver.tap("Set your PIN").settle(3)
        fragments((driver.current as FragmentActivity).supportFragmentManager).filterIsInstance<SetPinFragment>().single()
            .postMessage("""{"type":"back"}""")
        driver.settle(3)
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(fragments((driver.current as FragmentActivity).supportFragmentManager).none { it is SetPinFragment })
        assertTrue(driver.texts().toString(), "Lock card" in driver.texts())
    }

    @Suppress("UNCHECKED_CAST")
    private fun card(user: StubServer.User): Map<String, Any?> =
        ((user.fields["card_account"] as Map<String, Any?>)["cards"] as List<Map<String, Any?>>).single()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
