package com.alleria.wallet.directdeposit.impl.coordinator

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment.ShareBroadcastReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Direct deposit: a user with a card account and no payroll connection at the workplace (the server answers
 * 404 for its payroll settings) taps Direct deposit in the add funds sheet on wallet home: the flow shows the
 * account and routing numbers to give the employer, and "Choose your employer" leads to the employer choice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class DirectDepositCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun directDepositShowsTheAccountNumbersAndLeadsToTheEmployerChoice() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.addOrganization("7", "Harbor Co")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")

        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.AddFunds)
        driver.settle().waitFor("Choose how you want to add money").tap("Direct deposit").waitFor("Routing number")

        assertEquals("DirectDepositCoordinatorActivity", driver.current?.javaClass?.simpleName)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("1234 5678 9012 ", "021 000 021")))
        driver.tap("Choose your employer").waitFor("Where should your pay go?")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Another employer", "Set up direct deposit with your payroll provider.")))
    }

    /**
     * With the employer's payroll connected, the signed form goes to the share sheet; the user picks a mail app there,
     * the system tells the app's receiver (in the manifest) through the sheet's IntentSender with the chosen component,
     * and back in the app the share screen reports the choice to the flow once and stays on the form.
     */
    @Test
    fun aFormSharedThroughTheShareSheetIsReportedOnReturn() {
        val driver = toShareScreen(SignIn.seedUser(server, passcode = "1357"), accountNumbers = true).tap("Share")
        val chooser = driver.outside.last { it.action == Intent.ACTION_CHOOSER }
        assertNotNull(driver.current!!.packageManager.getReceiverInfo(ComponentName(driver.current!!, ShareBroadcastReceiver::class.java), 0))
        // What the system does when a target is picked (API 35 keeps the IntentSender under CHOOSER_RESULT_INTENT_SENDER).
        chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!.sendIntent(driver.current, Activity.RESULT_OK,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.ComposeActivity")), null, null)
        driver.settle()
        assertTrue(ShareBroadcastReceiver.shareOptionSelected)

        driver.comeBack()
        assertFalse(ShareBroadcastReceiver.shareOptionSelected)
        val flow = driver.current as DirectDepositCoordinatorActivity
        assertTrue(runBlocking { (flow.viewModel.getStateHolder() as DirectDepositCoordinatorStateHolder).hasSharedForm })
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Your direct deposit form", "Share form")))
    }

    /**
     * An account with no account numbers yet gets no form to share (the server says so): Share form asks for the
     * payroll e-mail instead, the server sends the form there, and the flow is back at the share screen.
     */
    @Test
    fun withoutAccountNumbersTheFormIsEmailedToPayroll() {
        val user = SignIn.seedUser(server, passcode = "1357")
        val driver = toShareScreen(user, accountNumbers = false).tap("OK").tap("Share form").waitFor("Enter your employer's payroll email")
        driver.type("Payroll e-mail", "payroll@harbor.example").tap("Continue").settle()
        assertFalse(driver.texts().toString(), driver.texts().contains("Send to your payroll"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Your direct deposit form", "Share form")))
        val form = (user.fields["direct_deposit_forms"] as List<*>).single() as Map<*, *>
        assertEquals(listOf("101", "payroll@harbor.example", 100), listOf(form["location_id"], form["email_sent_to"], form["deposit_percent"]))

        // Next time the share screen says where that form went; sending it again submits it, and the flow ends.
        driver.tap("Close").tap("Add funds").waitFor("Choose how you want to add money").tap("Direct deposit").waitFor("Accept")
        driver.sign()
        driver.settle().tap("Accept").waitFor("You already shared this form")
        assertTrue(driver.texts().toString(), driver.texts().contains("It went to payroll@harbor.example."))
        driver.tap("SEND AGAIN").settle()
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        assertEquals(2, (user.fields["direct_deposit_forms"] as List<*>).size)
    }

    /** Signs in [user] at a workplace whose payroll is connected and signs the form in direct deposit. */
    private fun toShareScreen(user: StubServer.User, accountNumbers: Boolean): AppDriver {
        server.addOrganization("7", "Harbor Co")
        server.locationsById["101"]!!["payroll_features"] = listOf("DIRECT_DEPOSIT_UPDATE")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        if (!accountNumbers) (user.fields["card_account"] as MutableMap<*, *>).keys.remove("ach")
        val driver = SignIn.signedInLaunch(server, user).waitFor("$123.45")
        (driver.current as HomeActivity).eventHandler.events.value =
            StickyEvent.ChangeTab(BottomNavigationTab.Wallet, StickyEvent.ChangeTab.SubAction.AddFunds)
        driver.settle().waitFor("Choose how you want to add money").tap("Direct deposit").waitFor("Accept")
        driver.sign()
        return driver.settle().tap("Accept").waitFor("Your direct deposit form").settle()
    }
}
