package com.alleria.wallet.onboarding.impl.signup.coordinator

import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Opening the wallet account right after log in, for a user with no card account: the identity check (the
 * Persona inquiry in its web page), the card order at the verified address, the confirmation, then back to
 * log in's welcome with the account open, and on to home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class OpenWalletAccountTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    /** The user on the identity check's page enters a date of birth and the home address and submits it. */
    private fun completeIdentityCheck(driver: AppDriver, birthdate: String) {
        driver.submitPage(mapOf("birthdate" to birthdate, "address_1" to "12 Main St", "city" to "Springfield", "state" to "IL", "zip" to "62701"))
    }

    private fun toIdentityCheck(): Pair<StubServer.User, AppDriver> {
        val user = SignIn.seedUser(server)
        server.setCardShipping(false, 7, 10)
        server.setCardIssuer("Harbor Bank", "1 Bank Plaza", "Springfield", "IL", "62701", "upc")
        server.addPostalAddress("12", "Main", "St", "Springfield", "IL", "62701")
        val driver = SignIn.logIn(server, AppDriver().launch(), user)
        driver.waitFor("Let's verify your identity").tap("Continue")
        return user to driver
    }

    @Test
    fun theIdentityCheckOpensTheAccountAndTheCardIsOrderedToTheVerifiedAddress() {
        val (user, driver) = toIdentityCheck()
        completeIdentityCheck(driver, "1990-04-02")

        driver.waitFor("Confirm your card order")
        assertTrue(driver.texts().contains("12 Main St"))
        val account = user.fields["card_account"] as Map<*, *>
        assertEquals("12 Main St", (account["billing_address"] as Map<*, *>)["address_1"])

        driver.tap("Place order").waitFor("Your card is on its way")
        assertNotNull(account["card_order"])
        driver.tap("Next").waitFor("Welcome to the app")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().contains("Ada Lovelace"))
        driver.tap("Continue").waitFor("Wallet")
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
    }

    @Test
    fun anEmployerThatIncludesDirectDepositOffersItOnceTheCardIsOrdered() {
        server.organizationSettings["7"] = mapOf("onboarding_include_ddsubmission" to true)
        val (_, driver) = toIdentityCheck()
        completeIdentityCheck(driver, "1990-04-02")

        driver.waitFor("Confirm your card order").tap("Place order").waitFor("Your card is on its way")
        driver.tap("Next").waitFor("Set up direct deposit")
        assertTrue(driver.texts().contains("Set up direct deposit"))
    }
}
