/*
 * Base for home-screen widgets that show the card account's available balance and can bind
 * transaction rows and deep-link intents for subclasses. Its dependencies are lateinit fields that
 * the subclass fills in initDependencies. onReceive calls initDependencies before super.onReceive,
 * which dispatches to onUpdate, so the fields are ready there. onUpdate starts a coroutine on
 * ioDispatcher. For each widget id, it loads the balance, builds three size-keyed layouts, writes
 * the balance into each one and sends the combined RemoteViews from mainDispatcher.
 */
package app.wallet.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.SizeF
import android.widget.RemoteViews
import app.account.WalletCardAccountLoader
import app.config.AppConfiguration
import app.signup.send.SendCodeDefaults
import app.suspend.WalletAccountRepository
import com.alleria.R
import com.alleria.models.api.wallet.Transaction
import com.alleria.networking.api.models.Either
import deeplink.DeepLinkDispatcher
import formatting.CardFormatter
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseTransactionWidget : AppWidgetProvider() {

  /**
   * Reading this field or any of the other lateinit dependencies before initDependencies has run
   * throws UninitializedPropertyAccessException.
   */
  lateinit var deepLinkDispatcher: DeepLinkDispatcher

  lateinit var appConfiguration: AppConfiguration

  lateinit var preferences: SendCodeDefaults

  lateinit var getCardAccountAndDisputeBalance: WalletCardAccountLoader

  lateinit var walletAccountRepository: WalletAccountRepository

  lateinit var ioDispatcher: CoroutineDispatcher

  lateinit var mainDispatcher: CoroutineDispatcher

  /**
   * Formats with the default locale's month abbreviation and a 12-hour clock with an AM/PM marker.
   */
  private val dateFormatter = DateTimeFormatter.ofPattern("MMM d @ h:mm a")

  abstract fun initDependencies(context: Context)

  override fun onReceive(context: Context, intent: Intent) {
    // Must come first, because super.onReceive calls onUpdate, and onUpdate reads ioDispatcher and
    // the other lateinit fields.
    initDependencies(context)
    super.onReceive(context, intent)
  }

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    // The work runs in a new scope on ioDispatcher, so onUpdate returns as soon as the coroutine
    // is launched.
    CoroutineScope(ioDispatcher).launch {
      updateWidgets(appWidgetManager, appWidgetIds, context)
    }
  }

  /**
   * The balance load runs inside the loop, once for each widget id, so N ids cause N loads.
   */
  private suspend fun updateWidgets(
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
    context: Context,
  ) = appWidgetIds.forEach { widgetId ->
    // The card account's balance (balanceLoadCoroutine kind 0's load), shown in every size; left out on a failure.
    val balance = (getCardAccountAndDisputeBalance.loadCardAccount(0) as? Either.Success)?.value
      ?.let { CardFormatter.formatCents(CardFormatter.toCents(it.getAvailableBalance())) }
    // Keys are sizes in dp. RemoteViews built from this map is a responsive layout, and the host
    // chooses the entry that fits the widget's current size.
    mapOf(
      SizeF(155.0f, 155.0f) to RemoteViews(context.packageName, R.layout.wallet_transaction_widget_layout),
      SizeF(329.0f, 155.0f) to RemoteViews(context.packageName, R.layout.wallet_transaction_widget_medium_layout),
      SizeF(329.0f, 345.0f) to RemoteViews(context.packageName, R.layout.wallet_transaction_widget_large_layout),
    ).let { views ->
      balance?.let { text -> views.values.forEach { it.setTextViewText(R.id.total_balance, text) } }
      // Only the update call moves to mainDispatcher, and the loop then goes on with the next id
      // back on ioDispatcher.
      withContext(mainDispatcher) { appWidgetManager.updateAppWidget(widgetId, RemoteViews(views)) }
    }
  }

  /**
   * Extracts and formats transaction data, binding it to the appropriate widget views.
   */
  protected fun RemoteViews.bindTransaction(
    descriptionViewId: Int,
    dateCreatedViewId: Int,
    amountViewId: Int,
    imageViewId: Int,
    trn: Transaction,
  ) {
    // The sign is flipped, so a transaction whose cents are negative is shown as incoming.
    val signedAmount = CardFormatter.fromCents(trn.amountAsCents)
      .multiply(-1.0.toBigDecimal())
    // Zero is not positive, so it gets no plus sign and the upload icon.
    val isPositive = signedAmount > BigDecimal.ZERO
    // Example: a signed amount of 12.5 becomes "+ " plus the formatted text. A signed amount of -5
    // has any leading "-" from formatAmount dropped, so outgoing amounts show without a sign.
    val formattedAmount = ((if (isPositive) "+ " else "") + CardFormatter.formatAmount(signedAmount))
      .let { if (it.startsWith("-")) it.removePrefix("-") else it }

    setTextViewText(descriptionViewId, trn.description)
    setTextViewText(dateCreatedViewId, dateFormatter.format(trn.zonedTimestamp))
    setTextViewText(amountViewId, formattedAmount)
    setImageViewResource(imageViewId, if (isPositive) R.drawable.ic_download else R.drawable.ic_upload)
  }

  /**
   * The deep link is appended to the configured scheme. Request code 0 is used for every link, and
   * with FLAG_UPDATE_CURRENT, intents that compare equal share one PendingIntent whose extras are
   * replaced by the newest ones.
   */
  protected fun createDeepLinkIntent(deepLink: String, context: Context) =
    deepLinkDispatcher.createIntent(
      context = context,
      uriString = appConfiguration.deepLinkScheme + deepLink,
    ).let { intent ->
      PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      )
    }
}
