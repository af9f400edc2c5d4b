package com.alleria.signature.impl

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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Capture a signature: when the employer's payroll is connected to the workplace, direct deposit (from the
 * wallet's add funds sheet) asks for the user's signature first; the pad takes a stroke, Accept is then enabled and
 * leads on to the share screen of the direct deposit form the server made for the account; its Edit amount
 * makes the form again for the part of pay chosen, and Share hands the form to the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class SignatureFragmentTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun aSignatureIsDrawnAndAcceptedForTheDirectDepositForm() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.locationsById["101"]!!["payroll_features"] = listOf("DIRECT_DEPOSIT_UPDATE")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.AddFunds)
        driver.settle().waitFor("Choose how you want to add money").tap("Direct deposit").waitFor("Accept")
        assertEquals("DirectDepositCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().contains("Sign below to authorize this withdrawal."))

        driver.sign()
        driver.settle().tap("Accept").waitFor("Edit amount")
        // The share screen shows the direct deposit form the server made for the account (its Share and Edit amount).
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Your direct deposit form", "Share form", "Share", "Edit amount")))
        val form = java.io.File(driver.current!!.cacheDir, "direct_deposit_form.pdf")
        assertTrue(form.readText(Charsets.ISO_8859_1).contains("Deposit: 100% of each paycheck"))

        // Direct deposit's Edit amount: half of each paycheck; the share screen makes the form again with the new part.
        driver.tap("Edit amount").waitFor("How much of your paycheck should go here?").tap("50%").waitFor("Edit amount").settle(3)
        assertTrue(form.readText(Charsets.ISO_8859_1).contains("Deposit: 50% of each paycheck"))

        // Share hands the form (a PDF) to the system's share sheet.
        driver.tap("Share")
        val chooser = driver.outside.last { it.action == android.content.Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)
        assertEquals(android.content.Intent.ACTION_SEND, send?.action)
        assertEquals("application/pdf", send?.type)
    }
}
