package com.alleria.account.statements.impl.coordinator

import android.net.Uri
import com.alleria.account.core.impl.AccountTab
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Statements: the account menu's Statements opens the statements list, which shows the past months the
 * card account has transactions in (this month's statement is not ready), grouped by year; a month opens that
 * month's statement (generated for its days) to download; the create-statement entry takes a date range and creates
 * the statement of those days.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, qualifiers = "w411dp-h1600dp")
class StatementsCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun statementsListShowsPastMonthsAndOpensOne() {
        val user = SignIn.seedUser(server, passcode = "1357")
        server.openCardAccount(user, "123456789012", "4242", 12345)
        val twoMonthsAgo = YearMonth.now(ZoneOffset.UTC).minusMonths(2)
        server.postCardTransaction(user, "Corner Market", "Purchase", 1299, false)["timestamp"] =
            OffsetDateTime.now(ZoneOffset.UTC).minusMonths(2).withDayOfMonth(15).toString()
        server.postCardTransaction(user, "Harbor Co payroll", "Direct deposit", -20000, false)

        val driver = AccountTab.open(server, user).tap("Statements")
        val month = twoMonthsAgo.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        driver.waitFor(month)

        assertEquals("StatementsCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val thisMonth = YearMonth.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        assertFalse(driver.texts().toString(), driver.texts().contains(thisMonth))
        assertTrue(driver.texts().toString(), driver.texts().contains(twoMonthsAgo.year.toString()))

        val short = twoMonthsAgo.format(DateTimeFormatter.ofPattern("MMM yyyy"))
        driver.tap(month).waitFor("Download your UberProCard statement for $short")

        // The "screens/account/statements/create" link (the home screen's account tab event): the create screen takes a
        // start and an end date (the date picker's text input) and creates the statement for those days, shown to
        // download over the statements list.
        driver.back().back().waitFor("Statements")
        assertEquals("HomeActivity", driver.current?.javaClass?.simpleName)
        driver.launch(Uri.parse("uberprocard://screens/account/statements/create")).waitFor("Choose the days your statement covers.")
        assertEquals("StatementsCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val digits = DateTimeFormatter.ofPattern("MMddyyyy")
        driver.tap("Start date").tap("Switch to text input mode").type("Date", twoMonthsAgo.atDay(1).format(digits)).tap("OK")
        driver.tap("End date").tap("Switch to text input mode").type("Date", twoMonthsAgo.atDay(28).format(digits)).tap("OK")
        val shown = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf(twoMonthsAgo.atDay(1).format(shown), twoMonthsAgo.atDay(28).format(shown))))
        driver.tap("Create a statement").waitFor("Download your UberProCard statement")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Statements", month, "Download your UberProCard statement")))
    }
}
