/*
 * Builds one page of wallet activity rows by fetching rewards, pending transactions and one
 * completed-transaction page, sometimes a second page, then sorting, sectioning and grouping them
 * into a TransactionCellsResult. load drives the whole path and keeps the page counter and end
 * flag as local state that the request lambdas update. fetchRewards supplies rewards that load
 * attaches to transactions by id. ZonedDateTimeComparator orders the transactions newest first,
 * and TransactionUiSupport turns each one into a row. Every return in load is a success: a
 * first-page failure comes back as a TransactionsError row.
 */
package app.account

import com.alleria.account.core.impl.R
import app.config.AppFlavor
import formatting.CardFormatter
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.safeApiCall
import app.parcel6.RewardStatus
import app.transactions.TransactionCellsResult
import app.ui2.DateFormatUtils
import app.util.DateUtils
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.models.api.wallet.TransactionType
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.time.LocalDate
import java.time.ZonedDateTime
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * baseCount is the number of completed pages already loaded; it sets the request offset and is the
 * base of the returned page counter. mode 0 marks the first page, the only mode that loads
 * rewards, the extra page, the earnings group and the empty-state row.
 */
class TransactionsLoader(
    private val baseCount: Int,
    private val mode: Int,
    private val deps: TransactionsLoaderDeps
) {

    /**
     * currentTransactionPage is baseCount plus the pages fetched here: baseCount 2 with one page
     * gives 3, and gives 4 when the extra page also loads.
     */
    suspend fun load(): Either<TransactionCellsResult, ApiError> {
        // These are vars because the safeApiCall lambdas below update them.
        var pagesLoaded = 0
        var reachedEnd = false

        val rewards = fetchRewards()

        val firstPage = safeApiCall<Pair<List<Transaction>, List<Transaction>>> {
            val pageSize = PAGE_SIZE
            // The two async requests run concurrently, and coroutineScope returns only when both
            // finish; pending always starts at offset 0, while the completed page starts at
            // baseCount * PAGE_SIZE, so baseCount 3 gives offset 60.
            val (pendingResult, pageResult) = coroutineScope {
                val pending = async {
                    deps.walletAccountRepository.getTransactions(PAGE_SIZE, 0, "PENDING")
                }
                val page = async {
                    deps.walletAccountRepository.getTransactions(PAGE_SIZE, baseCount * PAGE_SIZE, "COMPLETION")
                }
                Pair(pending.await(), page.await())
            }
            // The pending result is checked first, so when both requests fail, the pending error
            // is the one kept.
            when (pendingResult) {
                is Either.Success -> when (pageResult) {
                    is Either.Success -> {
                        val pair = Pair(pendingResult.value, pageResult.value)
                        val page = pageResult.value
                        // pageSize equals PAGE_SIZE here, so every success counts one page; a
                        // short page, such as 12 of 20, marks the end.
                        if (pageSize <= PAGE_SIZE) pagesLoaded++
                        if (page.size < pageSize) reachedEnd = true
                        Either.success(pair)
                    }
                    is Either.Failure -> pageResult
                }
                is Either.Failure -> pendingResult
            }
        }

        val combined: Either<List<Transaction>, ApiError> = when (firstPage) {
            is Either.Success -> {
                val (pending, page) = firstPage.value
                // The completed rows come before the pending ones, but the sort below replaces
                // this order.
                Either.success(page + pending)
            }
            is Either.Failure -> firstPage
        }
        // Throws CancellationException if the caller was cancelled, so no rows are built for an
        // abandoned load.
        currentCoroutineContext().ensureActive()

        // On failure, the error row is returned, and the counter excludes the failed page.
        val fetched: List<Transaction> = when (combined) {
            is Either.Success -> combined.value
            is Either.Failure -> return Either.success(
                TransactionCellsResult(
                    currentTransactionPage = baseCount + pagesLoaded,
                    transactionRowItems = listOf(TransactionRowItem.TransactionsError),
                    noMoreResults = reachedEnd
                )
            )
        }

        // current date rules
        val today = ZonedDateTime.now()
        val transactions = fetched.toMutableList()
        // The combined count, pending included, must be exactly 20, and every fetched transaction
        // must fall on today's date.
        if (deps.appConfiguration.flavor == AppFlavor.UberProCard && mode == 0 && transactions.size == PAGE_SIZE &&
            fetched.all { DateUtils.daysBetween(ZonedDateTime.parse(it.timestamp), today) == 0 }
        ) {
            // the whole first page is from today, so one more page is loaded
            safeApiCall {
                val pageSize = PAGE_SIZE
                // The extra request always reads the second page, at offset PAGE_SIZE; a failure
                // here is dropped, and the first-page rows are kept as they are.
                val result = deps.walletAccountRepository.getTransactions(pageSize, PAGE_SIZE, "COMPLETION")
                if (result is Either.Success) {
                    val page = result.value
                    if (page.size < pageSize) reachedEnd = true
                    transactions.addAll(page)
                    pagesLoaded++
                }
                result
            }
        }

        currentCoroutineContext().ensureActive()

        val isUberPro = deps.appConfiguration.flavor == AppFlavor.UberProCard

        // Both texts are uppercased so they can match the uppercased section header computed
        // below, which is how the earnings group finds the today section.
        val todayText = deps.context.getString(R.string.IOS_ACTIVITY_CURRENT_DAY_HEADER).uppercase()
        val yesterdayText = deps.context.getString(R.string.IOS_ACTIVITY_PREVIOUS_DAY_HEADER).uppercase()

        val items: MutableList<TransactionRowItem> = mutableListOf()

        if (transactions.isNotEmpty()) {
            // Newest first, as the server pages them (a later page, older, is added below this one).
            // ZonedDateTime.parse throws on a timestamp that cannot be parsed.
            val mapped = transactions.sortedWith(ZonedDateTimeComparator)
                .map { network ->
                    val reward = rewards.firstOrNull { r -> r.transactionId == network.id }
                    // The transaction is rebuilt field by field so that the matched reward is
                    // attached.
                    Transaction(
                        amountAsCents = network.amountAsCents,
                        description = network.description,
                        formattedType = network.formattedType,
                        type = network.type,
                        id = network.id,
                        pending = network.pending,
                        timestamp = network.timestamp,
                        postedTimestamp = network.postedTimestamp,
                        rawTags = network.rawTags,
                        cardLastFour = network.cardLastFour,
                        transactionType = network.transactionType,
                        merchant = network.merchant,
                        reward = reward,
                        tokenRequester = network.tokenRequester,
                        isDisbursement = network.isDisbursement,
                        isInternationalTransaction = network.isInternationalTransaction,
                        isInternationalFee = network.isInternationalFee,
                        currencyConversion = network.currencyConversion
                    )
                }

            // partition keeps the newest-first order inside both lists.
            val (pending, posted) = mapped.partition { it.pending }

            // group today's Uber earnings on the first page
            val uberGroup: List<Transaction> = run {
                if (isUberPro && mode == 0) {
                    val uber = posted.filter {
                        (it.transactionType == TransactionType.TIPS || it.transactionType == TransactionType.TRIP || it.transactionType == TransactionType.MISCELLANEOUS || it.transactionType == TransactionType.DELIVERY) &&
                            DateUtils.daysBetween(it.zonedTimestamp, today) == 0
                    }
                    // A single earning is not grouped: one TRIP today stays an ordinary row.
                    if (uber.size > 1) uber else emptyList()
                } else emptyList()
            }

            // pending header
            if (pending.isNotEmpty()) {
                // Pending rows form their own section above all the dated sections.
                items += TransactionRowItem.TransactionSectionLabel(title = "PENDING", description = R.string.IOS_ACTIVITY_PENDING_SECTION_SUBTITLE)
                for (p in pending) {
                    items += TransactionUiSupport.toTransactionItem(p, isUberPro)
                }
            }

            // sectioning fused with grouping
            val sectionTitles = mutableListOf<String>()
            var groupedInserted = false
            for (p in posted) {
                // Headers follow the day distance: 0 is today, 1 is yesterday, and 3 gives the
                // weekday enum name. An earlier calendar year adds the year to the month and day.
                val days = DateUtils.daysBetween(today, p.zonedTimestamp)
                val header = when {
                    days == 0 -> todayText
                    days == 1 -> yesterdayText
                    days in 2..4 -> p.zonedTimestamp.dayOfWeek.toString()
                    today.year != p.zonedTimestamp.year -> p.zonedTimestamp.format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
                    else -> p.zonedTimestamp.format(DateTimeFormatter.ofPattern("MMMM d"))
                }.uppercase(Locale.getDefault())
                // Each header is added once; because the rows are newest first, same-day rows
                // follow their header.
                if (!sectionTitles.contains(header)) {
                    sectionTitles.add(header)
                    items += TransactionRowItem.TransactionSectionLabel(title = header, description = null)
                }
                // The group is placed once, directly under the today header and before the first
                // row dated today.
                if (!groupedInserted && uberGroup.isNotEmpty() && header == todayText) {
                    // The summed amountAsCents is negated before formatting: -1500 and -2500 sum
                    // to -4000, so 4000 is passed to CardFormatter.format.
                    val total = uberGroup.sumOf { it.amountAsCents }
                    val totalFormatted = CardFormatter.format(total * -1)
                    items += TransactionRowItem.GroupedUberTransactions(
                        amountOfDisbursements = uberGroup.size,
                        totalAmount = "+ $totalFormatted",
                        transactions = uberGroup
                    )
                    groupedInserted = true
                }
                // Transactions in the group get no separate row; the contains check relies on
                // Transaction equality.
                if (!uberGroup.contains(p)) {
                    items += TransactionUiSupport.toTransactionItem(p, isUberPro)
                }
            }
        } else {
            // Only the first page shows NoTransactions; a later empty page returns an empty item
            // list.
            if (mode == 0) items += TransactionRowItem.NoTransactions
        }

        val result = TransactionCellsResult(
            currentTransactionPage = baseCount + pagesLoaded,
            transactionRowItems = items,
            noMoreResults = reachedEnd
        )
        return Either.success(result)
    }

    /**
     * Rewards are fetched only for mode 0; the history runs through the current year-month, only
     * PENDING and PAID rewards are kept, and a failure yields an empty list so the load still
     * succeeds.
     */
    private suspend fun fetchRewards(): List<Reward> = if (mode != 0) {
        emptyList()
    } else {
        val result = deps.rewardsRepository.rewardsManager.fetchRewardsHistory(
            deps.authHandler.userId,
            "2021-01",
            DateFormatUtils.formatYearMonth(LocalDate.now())
        )
        // Stops here if the load was cancelled while the rewards history was being fetched.
        currentCoroutineContext().ensureActive()
        when (result) {
            is Either.Success -> result.value
                .flatMap { it.rewards }
                .filter { it.status == RewardStatus.PENDING || it.status == RewardStatus.PAID }
            is Either.Failure -> emptyList()
        }
    }

    /** Builds the list row of one transaction (wallet transaction list). */
    private object TransactionUiSupport {
        /**
         * The row shows the merchant name (else the description), the formatted type and the signed
         * amount; credits and deposits are the rows whose amount is positive. [isUberPro] changes
         * nothing in the row itself.
         */
        fun toTransactionItem(transaction: Transaction, isUberPro: Boolean): TransactionRowItem =
            TransactionRowItem.TransactionItem(
                id = transaction.id,
                title = transaction.merchant?.name ?: transaction.description,
                transactionType = transaction.formattedType,
                value = transaction.formattedAmount,
                isDepositOrCredit = transaction.amount > BigDecimal.ZERO,
                pendingReward = transaction.reward?.status == RewardStatus.PENDING,
                transaction = transaction,
            )
    }

    /**
     * Compares o2 to o1, so later timestamps sort first; both timestamps are parsed again on every
     * comparison.
     */
    private object ZonedDateTimeComparator : Comparator<Transaction> {
        override fun compare(o1: Transaction, o2: Transaction): Int = ZonedDateTime.parse(o2.timestamp).compareTo(ZonedDateTime.parse(o1.timestamp))
    }

    private companion object {
        /**
         * Used as every request's page size, as the offset step and as the exact count that
         * triggers the extra page.
         */
        const val PAGE_SIZE = 20
    }
}
