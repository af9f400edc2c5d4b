package com.alleria.scanner.impl.barcodescanner

import android.Manifest
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Scan a barcode: activating a mailed card without its barcode at hand (the wallet tab's activate-card event
 * with no barcode) opens the barcode scanner. The host has no camera for CameraX and ML Kit, so the test allows the
 * camera and holds the card carrier's QR link before it (AppDriver.scan hands the scanner what its camera callback
 * hands it on a device); the scanned code activates that card at the issuer and the flow goes on to setting its PIN.
 * A camera refused once more, where the system asks for a rationale, shows the dialog that explains it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class BarcodeScannerFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    /** A signed-in user with a mailed card opens the scanner to activate it; the card's record at the issuer. */
    private fun toScanner(): Pair<AppDriver, Map<String, Any?>> {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val card = server.mailCard(user, "7788", "BC100200300")
        val driver = SignIn.signedInLaunch(server, user).waitFor("\u2022\u2022\u2022 9012 ")
        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.ActivateCard(barcode = null))
        driver.settle().waitFor("Line up the barcode inside the frame to scan it.")
        assertEquals("CardActivationCoordinatorActivity", driver.current?.javaClass?.simpleName)
        return driver to card
    }

    @Test
    fun theScannedCodeActivatesTheMailedCard() {
        val (driver, card) = toScanner()
        assertEquals("UNACTIVATED", card["state"])
        driver.answerPermissions(grant = true).scan("uberprocard://screens/wallet/activate-card?barcode=BC100200300")
        driver.waitFor("Set your PIN")
        assertEquals("ACTIVE", card["state"])
    }

    @Test
    fun aCameraRefusedOnceMoreShowsWhyTheScannerNeedsIt() {
        val (driver, _) = toScanner()
        // The person refused the camera before, so the system asks the app to explain it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        driver.answerPermissions(grant = false).waitFor("Camera access needed")
        assertTrue(driver.texts().toString(), driver.texts().contains("Camera access needed"))
    }
}
