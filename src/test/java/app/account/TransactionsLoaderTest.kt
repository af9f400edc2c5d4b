/*
 * Runs TransactionsLoader under Robolectric with HostApplication, whose generated WalletComponent
 * supplies the wallet widget settings. `rows` answers the repositories through reflection proxies.
 * The wallet repository returns the pending or the posted list depending on the status argument,
 * and the rewards service returns nothing. `rows` then loads page 0 and maps each row to a short
 * string: "# title" for a section label, "count earnings total" for grouped earnings, the id for a
 * transaction, and the class name for anything else.
 */
package app.account

import app.di2.WalletComponent
import app.model.UnknownError
import app.preauth.RewardsRepository
import app.rewards.RewardsLocalStorage
import app.rewards3.RewardsManager
import app.rewards3.RewardsService
import app.signup.send.SendCodeDefaults
import app.suspend.WalletAccountRepository
import app.transactions.TransactionCellsResult
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.rewards.RewardsPreferences
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.models.api.wallet.TransactionType
import com.alleria.networking.api.models.Either
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.UberProCardApplication
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Wallet home: the transaction rows TransactionsLoader makes of a page. The pending ones come first under
 * their label, then the posted ones newest first under day labels (today, yesterday, the weekday, ...), and today's
 * Uber earnings (two or more) are one row with their total just under today's label. A page that can't be read is
 * one error row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class TransactionsLoaderTest {
    /**
     * 08:00 today in the system zone; the offsets the tests add, up to 3 hours, keep the posted
     * rows on today's date.
     */
    private val morning = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).plusHours(8)

    /**
     * Every call on the proxy goes to `answer` with the method name and its arguments; a call with
     * no arguments gets an empty array instead of null.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

    /**
     * A negative amount marks an earning (TRIP, TIPS), and the time is written as an ISO date-time
     * with an offset.
     */
    private fun tx(id: String, cents: Int, at: ZonedDateTime, type: TransactionType? = null, pending: Boolean = false) = Transaction(
        cents, id, null, null, id, pending, at.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), null, null, "4242", type, null, null, null,
        false, false, false, null,
    )

    /** The rows of page 0 when the server answers [pending] and [posted] (or fails the posted page when null). */
    private fun rows(pending: List<Transaction>, posted: List<Transaction>?): List<String> {
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        // Any repository call other than getTransactions fails with IllegalStateException.
        val wallet = proxy<WalletAccountRepository> { name, args ->
            check(name == "getTransactions")
            // The third argument is the status filter: "PENDING" gets the pending list, and any
            // other call gets the posted list, or a 500 UnknownError when `posted` is null.
            if (args[2] == "PENDING") Either.Success(pending)
            else posted?.let { Either.Success(it) } ?: Either.Failure(UnknownError(IllegalStateException("down"), 500, DialogContent.Error(code = 500)))
        }
        // Unconfined runs the repository work on the calling thread, so runBlocking sees all of it
        // finish.
        val rewards = RewardsRepository(
            RewardsManager(proxy<RewardsService> { _, _ -> Either.Success(emptyList<Any>()) }), proxy<RewardsLocalStorage> { _, _ -> RewardsPreferences() },
            Dispatchers.Unconfined,
        )
        val deps = TransactionsLoaderDeps(
            RuntimeEnvironment.getApplication(), wallet, rewards, proxy<SendCodeDefaults> { _, _ -> "u1" },
            graph.walletWidgetSettings.get(), Dispatchers.Unconfined,
        )
        // load returns a Success even when the posted page fails; the failure shows up as a row
        // instead.
        val result = runBlocking { TransactionsLoader(0, 0, deps).load() } as Either.Success<*>
        return (result.value as TransactionCellsResult).transactionRowItems.map {
            when (it) {
                is TransactionRowItem.TransactionSectionLabel -> "# ${it.title}"
                is TransactionRowItem.GroupedUberTransactions -> "${it.amountOfDisbursements} earnings ${it.totalAmount}"
                is TransactionRowItem.TransactionItem -> it.id
                else -> it.javaClass.simpleName
            }
        }
    }

    @Test
    fun pendingFirstThenTheDaysNewestFirstWithTodaysEarningsAsOneRow() {
        val posted = listOf(
            tx("trip", -1500, morning.plusHours(3), TransactionType.TRIP),
            tx("tip", -2000, morning.plusHours(2), TransactionType.TIPS),
            tx("coffee", 450, morning.plusHours(1)),
            tx("groceries", 3000, morning.minusDays(1)),
            tx("rent", 90000, morning.minusDays(3)),
        )
        // The trip at -1500 and the tip at -2000 make one row of 2 earnings totalling 3500 cents,
        // shown as "+ $35.00" under today's label. The day three back is labelled with its
        // DayOfWeek name.
        assertEquals(
            listOf(
                "# PENDING", "fuel", "# TODAY", "2 earnings + $35.00", "coffee", "# YESTERDAY", "groceries",
                "# ${morning.minusDays(3).dayOfWeek}", "rent",
            ),
            rows(listOf(tx("fuel", 2500, morning, pending = true)), posted),
        )
    }

    @Test
    fun oneEarningTodayStaysARowAndAFailedPageIsOneErrorRow() {
        // A single earning today is not grouped and stays a row of its own.
        assertEquals(listOf("# TODAY", "trip"), rows(emptyList(), listOf(tx("trip", -1500, morning, TransactionType.TRIP))))
        // With no pending rows and a failed posted page, the only row is the error row.
        assertEquals(listOf("TransactionsError"), rows(emptyList(), null))
    }
}
