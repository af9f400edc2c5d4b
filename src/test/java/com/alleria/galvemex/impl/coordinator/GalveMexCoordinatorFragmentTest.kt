package com.alleria.galvemex.impl.coordinator

import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Benefits marketplace: home's Benefits tab opens the marketplace's intro; Get started leads to the landing,
 * which lists the partner offers the user's employer makes available, explains how it works and opens an offer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class GalveMexCoordinatorFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun benefitsTabListsTheEmployersPartnerOffers() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.locationsById["101"]!!["navigation_settings"] = listOf("wallet", "benefits_marketplace")
        // Location 101 belongs to organization 7, which offers personal loans only.
        server.marketplaceOfferings["7"] = listOf(mapOf("type" to "PERSONAL_LOANS", "url" to "https://partner.example/loans"))

        val driver = SignIn.signedInLaunch(server, user).waitFor("Benefits")
        driver.tap("Benefits").waitFor("Get started").tap("Get started").waitFor("Personal loans").settle(2)
        val texts = driver.texts()
        assertFalse(texts.toString(), texts.contains("Get started"))
        assertTrue(texts.toString(), texts.contains("Offers picked for you from our partners."))
        assertFalse(texts.toString(), texts.contains("Savings accounts"))

        // How it works opens over the landing and closes back to it; the offer opens its detail.
        driver.tap("How it works").waitFor("Details").back().waitFor("Personal loans")
        driver.tap("Personal loans").waitFor("View offer")
    }
}
