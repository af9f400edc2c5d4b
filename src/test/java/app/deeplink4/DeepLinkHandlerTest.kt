package app.deeplink4

import android.net.Uri
import com.alleria.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.onboarding.weltafen.api.ClaimWalletAccountDeepLink
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorInput
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorInput
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.google.android.material.bottomnavigation.BottomNavigationView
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
 * Deep links: the rules the dispatcher applies before a link reaches its handler. A signed-out user's
 * link to a signed-in screen is refused with a log-in message; a signed-in user's onboarding link goes home
 * instead; the pay link opens the pay tab with the link's location over the stored one. Two handlers' own rules: a
 * security-check (MFA) link that comes while no security check waits for it asks the user to log in again, and a
 * claim link opens the claim flow only with all its parts (v3: account token and KYC reference), else it falls back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class DeepLinkHandlerTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun aSignedOutUsersLinkToASignedInScreenAsksToLogIn() {
        val driver = AppDriver().launch().waitFor("Log in")
        driver.launch(Uri.parse("uberprocard://screens/pay")).waitFor("Please log in to continue.")
        // The launcher starts over at the landing with the message, and home never opens.
        assertTrue(driver.texts().contains("Please log in to continue."))
        assertTrue(driver.current?.javaClass?.simpleName != "HomeActivity")
    }

    @Test
    fun aSignedInUsersOnboardingLinkGoesHome() {
        val user = SignIn.seedUser(server, passcode = "1357")
        val driver = SignIn.signedInLaunch(server, user).waitFor("Account")
        driver.launch(Uri.parse("uberprocard://screens/org-search")).settle()
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().none { it == "Find the organisation you work for" })
    }

    @Test
    fun thePayLinkOpensThePayTabAtTheLinksLocation() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.locationsById["101"]!!["navigation_settings"] = listOf("wallet", "access", "rewards")
        val driver = SignIn.signedInLaunch(server, user).waitFor("Account")
        driver.launch(Uri.parse("uberprocard://screens/pay?location_id=202")).settle()
        val home = driver.current!!
        assertEquals("HomeActivity", home.javaClass.simpleName)
        // The link's location, not the stored one, is handed to home, which opens the pay tab.
        assertEquals("202", home.intent.getStringExtra("location_id_to_change"))
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(BottomNavigationTab.Ewa.id, bar.selectedItemId)
    }

    @Test
    fun anMfaLinkWithNoSecurityCheckWaitingAsksToLogInAgain() {
        val driver = AppDriver().launch().waitFor("Log in")
        driver.launch(Uri.parse("uberprocard://screens/bank/update?token=t-1")).waitFor("please log in again")
        assertEquals(listOf("Security check", "For your security, please log in again to continue.", "OK"), driver.texts())
        // OK closes the screen the link opened, and the landing is back.
        driver.tap("OK")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
    }

    @Test
    fun aClaimLinkOpensTheClaimOnlyWithAllItsParts() {
        val driver = AppDriver().launch().waitFor("Log in")
        // Without its KYC reference, a signed-out user's link falls back to the landing with the plain error.
        driver.launch(Uri.parse("uberprocard://onboarding/wallet/account/claim-v3?account_token=acct-1")).settle()
        val landing = driver.current!!
        assertEquals("UpcOnboardingCoordinatorActivity", landing.javaClass.simpleName)
        assertEquals(DialogContent.Error(), landing.intent.getParcelableExtra<UpcOnboardingCoordinatorInput>("input_key")!!.dialogContent)

        driver.launch(Uri.parse("uberprocard://onboarding/wallet/account/claim-v3?account_token=acct-1&kyc_reference_id=kyc-9")).settle()
        val claim = driver.current!!
        assertEquals("WeltaFenCoordinatorActivity", claim.javaClass.simpleName)
        assertEquals(
            ClaimWalletAccountDeepLink.V3("acct-1", "kyc-9"),
            claim.intent.getParcelableExtra<WeltaFenCoordinatorInput>("input_key")!!.weltaFenDeepLink,
        )
    }
}
