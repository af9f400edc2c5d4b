/*
 * Refreshes a set of home-screen wallet widgets with the card's balance, lock state and recent
 * transactions. WalletWidgetUpdater reads its session, API client, card id and dispatcher from
 * BaseTransactionWidget. It fetches the card account and then its transactions, and builds three
 * size variants of RemoteViews for each widget id. The variants are then pushed on the main
 * dispatcher. When the user is logged out, either fetch fails, or anything throws, the widgets
 * fall back to BaseTransactionWidget.showDefaultState.
 */
package app.wallet.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import account.model.CardTier
import com.alleria.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.Transaction
import com.alleria.networking.api.models.Either
import formatting.CardFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.logging.LoggerTagDelegate
import logging.logError
import app.model.ApiError
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.UnknownError
import app.ui3.ErrorReporter
import tagging.tag

/**
 * Holds everything one refresh pass needs. The same widgetIds array is used both for the
 * per-widget render loop and for the default-state fallback, so a fallback always resets every
 * widget in the batch.
 */
class WalletWidgetUpdater(private val baseTransactionWidget: BaseTransactionWidget, private val appWidgetManager: AppWidgetManager, private val widgetIds: IntArray, private val context: Context) {

    /**
     * A logged-out user skips all network work and goes straight to the default state.
     */
    suspend fun update(scope: CoroutineScope) {
        if (baseTransactionWidget.authHandler.isLoggedIn()) {
            // A new delegate is created on each call and supplies the tag for both error reporting
            // and exception logging below.
            var loggerTagDelegate: LoggerTagDelegate = LoggerTagDelegate()
            try {
                // Both requests run in order inside coroutineScope, card account first. A null
                // userInfo or balanceCardId is passed on as an empty string rather than stopping
                // the update.
                val triple : NTuple2<Either<ApiError,CardAccount>, Either<ApiError,List<Transaction>>> = coroutineScope {
                    NTuple2(
                        baseTransactionWidget.accountsApi.getCardAccount(baseTransactionWidget.userInfo ?: "", baseTransactionWidget.balanceCardId ?: ""),
                        baseTransactionWidget.accountsApi.listTransactions(baseTransactionWidget.userInfo ?: "", baseTransactionWidget.balanceCardId ?: "", 1)
                    )
                }
                val eitherCardAccount = triple.first
                val eitherTransactions = triple.second
                // Only the first failure is handled. When the card request fails, a transactions
                // failure in the same pass is neither reported nor inspected.
                if (eitherCardAccount !is Success) {
                    // Any result that is neither Success nor Failure throws here, and the catch
                    // block below turns that into a logged error plus the default state.
                    when (eitherCardAccount) {
                        is Failure -> {
                            // Reports the API error under this updater's tag, then replaces the
                            // widget content with the default state.
                            ErrorReporter.reportError(loggerTagDelegate.tag, eitherCardAccount.error)
                            baseTransactionWidget.showDefaultState(appWidgetManager, widgetIds, context)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (eitherTransactions !is Success) {
                    when (eitherTransactions) {
                        is Failure -> {
                            // Same handling as the card failure, but reached only after the card
                            // request succeeded.
                            ErrorReporter.reportError(loggerTagDelegate.tag, eitherTransactions.error)
                            baseTransactionWidget.showDefaultState(appWidgetManager, widgetIds, context)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // From here on both results are successes. Balance, lock flag and tier are
                    // read once and reused for every widget id.
                    val cardBalance = eitherCardAccount.value
                    val transactionsList: List<Transaction> = eitherTransactions.value
                    val accountWithTransactions = NTuple2(cardBalance, transactionsList)
                    // The balance is converted to cents once and formatted separately for each of
                    // the three layouts below.
                    val balanceAmount: Int = CardFormatter.toCents(cardBalance.balance)
                    val isLocked = cardBalance.isLocked
                    val showPaycardText = cardBalance.tier == CardTier.PAYCARD

                    // Each widget id gets its own fresh set of three RemoteViews, so no state
                    // carries over from one widget to the next.
                    for (widgetId in widgetIds) {

                        val smallView = RemoteViews(context.packageName, R.layout.wallet_widget_2x2)
                        val mediumView = RemoteViews(context.packageName, R.layout.wallet_widget_4x2)
                        val largeView = RemoteViews(context.packageName, R.layout.wallet_widget_4x4)

                        // Deep links for the card controls, add funds and move funds buttons
                        smallView.setOnClickPendingIntent(R.id.small_button, baseTransactionWidget.deepLinkIntent("screens/wallet/card-controls", context))
                        // The small layout only has the card-controls button. The medium and large
                        // layouts also wire the left (add funds) and right (move funds) buttons.
                        mediumView.setOnClickPendingIntent(R.id.small_button, baseTransactionWidget.deepLinkIntent("screens/wallet/card-controls", context))
                        mediumView.setOnClickPendingIntent(R.id.small_button_left, baseTransactionWidget.deepLinkIntent("screens/wallet/add-funds", context))
                        mediumView.setOnClickPendingIntent(R.id.small_button_right, baseTransactionWidget.deepLinkIntent("screens/wallet/move-funds", context))
                        largeView.setOnClickPendingIntent(R.id.small_button, baseTransactionWidget.deepLinkIntent("screens/wallet/card-controls", context))
                        largeView.setOnClickPendingIntent(R.id.small_button_left, baseTransactionWidget.deepLinkIntent("screens/wallet/add-funds", context))
                        largeView.setOnClickPendingIntent(R.id.small_button_right, baseTransactionWidget.deepLinkIntent("screens/wallet/move-funds", context))

                        // Set the balance
                        smallView.setTextViewText(R.id.total_balance, CardFormatter.formatCents(balanceAmount))
                        mediumView.setTextViewText(R.id.total_balance, CardFormatter.formatCents(balanceAmount))
                        largeView.setTextViewText(R.id.total_balance, CardFormatter.formatCents(balanceAmount))

                        // For PAYCARD tier, the medium layout hides add funds and shows move
                        // funds, and the large layout hides add funds. For other tiers, the medium
                        // layout shows add funds and hides move funds, and the large layout shows
                        // add funds. The large right button's visibility is not set in either
                        // branch.
                        if (showPaycardText) {
                            mediumView.setViewVisibility(R.id.small_button_left, View.GONE)
                            mediumView.setViewVisibility(R.id.small_button_right, View.VISIBLE)
                            largeView.setViewVisibility(R.id.small_button_left, View.GONE)
                        } else {
                            mediumView.setViewVisibility(R.id.small_button_left, View.VISIBLE)
                            mediumView.setViewVisibility(R.id.small_button_right, View.GONE)
                            largeView.setViewVisibility(R.id.small_button_left, View.VISIBLE)
                        }

                        // Only the small layout gets the lock/unlock title text. All three layouts
                        // swap the control button icon, play while locked and stop while unlocked.
                        if (isLocked) {
                            smallView.setTextViewText(R.id.title_text, context.getString(R.string.tiles_card_unlock_your_card))
                            smallView.setImageViewResource(R.id.small_button, R.drawable.vector_play_white)
                            mediumView.setImageViewResource(R.id.small_button, R.drawable.vector_play_white)
                            largeView.setImageViewResource(R.id.small_button, R.drawable.vector_play_white)
                        } else {
                            smallView.setTextViewText(R.id.title_text, context.getString(R.string.tiles_card_lock_your_card))
                            smallView.setImageViewResource(R.id.small_button, R.drawable.vector_stop_white)
                            mediumView.setImageViewResource(R.id.small_button, R.drawable.vector_stop_white)
                            largeView.setImageViewResource(R.id.small_button, R.drawable.vector_stop_white)
                        }

                        // An empty list shows the no-transactions text instead of the list in the
                        // medium and large layouts. The small layout has no list.
                        if (transactionsList.isNotEmpty()) {
                            mediumView.setViewVisibility(R.id.no_transactions_text, View.GONE)
                            mediumView.setViewVisibility(R.id.items_list, View.VISIBLE)
                            largeView.setViewVisibility(R.id.no_transactions_text, View.GONE)
                            largeView.setViewVisibility(R.id.items_list, View.VISIBLE)
                            // Slots 0 and 1 fill both medium and large layouts, and slots 2 and 3
                            // fill only the large one. A missing transaction hides the divider
                            // after its slot. For example, with two transactions, slots 0 and 1
                            // are bound in both layouts, and slots 2 and 3 hide divider_4 and
                            // divider_5 in the large layout.
                            for (index in 0..3) {
                                when (index) {
                                    0 -> {
                                        // getOrNull keeps a list shorter than four from throwing
                                        // an index error.
                                        val transaction = transactionsList.getOrNull(index)
                                        if (transaction != null) {
                                            baseTransactionWidget.bindTransaction(mediumView, R.id.item_container_1, R.id.transaction_time_0, R.id.transaction_merchant_0, R.id.transaction_amount_0, transaction)
                                            baseTransactionWidget.bindTransaction(largeView, R.id.item_container_1, R.id.transaction_time_0, R.id.transaction_merchant_0, R.id.transaction_amount_0, transaction)
                                        } else {
                                            mediumView.setViewVisibility(R.id.divider_2, View.GONE)
                                            largeView.setViewVisibility(R.id.divider_2, View.GONE)
                                        }
                                    }
                                    1 -> {
                                        val transaction = transactionsList.getOrNull(index)
                                        if (transaction != null) {
                                            baseTransactionWidget.bindTransaction(mediumView, R.id.item_container_2, R.id.transaction_time_1, R.id.transaction_merchant_1, R.id.transaction_amount_1, transaction)
                                            baseTransactionWidget.bindTransaction(largeView, R.id.item_container_2, R.id.transaction_time_1, R.id.transaction_merchant_1, R.id.transaction_amount_1, transaction)
                                        } else {
                                            mediumView.setViewVisibility(R.id.divider_3, View.GONE)
                                            largeView.setViewVisibility(R.id.divider_3, View.GONE)
                                        }
                                    }
                                    // Slot 2 and beyond exist only in the large layout, so the
                                    // medium layout keeps showing two rows.
                                    2 -> {
                                        val transaction = transactionsList.getOrNull(index)
                                        if (transaction != null) {
                                            baseTransactionWidget.bindTransaction(largeView, R.id.item_container_3, R.id.transaction_time_2, R.id.transaction_merchant_2, R.id.transaction_amount_2, transaction)
                                        } else {
                                            largeView.setViewVisibility(R.id.divider_4, View.GONE)
                                        }
                                    }
                                    3 -> {
                                        val transaction = transactionsList.getOrNull(index)
                                        if (transaction != null) {
                                            baseTransactionWidget.bindTransaction(largeView, R.id.item_container_4, R.id.transaction_time_3, R.id.transaction_merchant_3, R.id.transaction_amount_3, transaction)
                                        } else {
                                            largeView.setViewVisibility(R.id.divider_5, View.GONE)
                                        }
                                    }
                                }
                            }
                        } else {
                            mediumView.setViewVisibility(R.id.items_list, View.GONE)
                            mediumView.setViewVisibility(R.id.no_transactions_text, View.VISIBLE)
                            largeView.setViewVisibility(R.id.items_list, View.GONE)
                            largeView.setViewVisibility(R.id.no_transactions_text, View.VISIBLE)
                        }

                        // The map-based RemoteViews constructor lets the system pick the variant
                        // that fits the widget's current size. For example, a 329x155 widget gets
                        // the medium layout and a 329x345 widget gets the large one.
                        val map = mapOf(SizeF(155f, 155f) to smallView, SizeF(329f, 155f) to mediumView, SizeF(329f, 345f) to largeView)
                        // Each widget is pushed on the main dispatcher as soon as it is built. An
                        // exception at a later widget id leaves earlier ones updated until the
                        // catch block resets them all to the default state.
                        withContext(baseTransactionWidget.mainDispatcher) {
                            appWidgetManager.updateAppWidget(widgetId, RemoteViews(map))
                        }
                    }
                    Either.success(accountWithTransactions)
                }
            } catch (error: Exception) {
                // Any exception from the fetches, the rendering, or the unmatched when branches
                // ends up here. The error is wrapped with code 905, logged under this updater's
                // tag, and every widget id is reset to the default state.
                val unknownError = UnknownError(error, 905, DialogContent.Error(errorCode = 905))
                loggerTagDelegate.tag.logError(error)
                baseTransactionWidget.showDefaultState(appWidgetManager, widgetIds, context)
                Either.failure(unknownError)
            }
        } else {
            // The logged-out case shows the same default state as the failure paths, with nothing
            // reported or logged.
            baseTransactionWidget.showDefaultState(appWidgetManager, widgetIds, context)
        }
    }
}
