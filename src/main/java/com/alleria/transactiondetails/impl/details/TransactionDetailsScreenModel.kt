package com.alleria.transactiondetails.impl.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui3.BodyText
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CurrencyConversion
import com.alleria.models.api.wallet.Merchant
import com.alleria.models.api.wallet.Transaction
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/*
 * What TransactionDetailsComposables reads, under the names it reads them by, taken from the view
 * model's state (WalletTransactionDetailsViewState) and the transaction model.
 */

/** The user's actions on the details screen (the screen calls this type ViewModelAction). */
sealed interface TransactionDetailsAction {
    data class CategoryInfoClicked(val category: TransactionCategory) : TransactionDetailsAction
    data object ContactSupportClicked : TransactionDetailsAction
    data object ReportIssueClicked : TransactionDetailsAction
    data object ActionCardClicked : TransactionDetailsAction
    data object LearnMoreClicked : TransactionDetailsAction
    data object GetHelpClicked : TransactionDetailsAction
    data class MapClicked(val address: Address) : TransactionDetailsAction
}

/** Which wallet paid: position 0 draws no badge, 1 and 2 the two wallet badges. */
enum class PaymentSourceStatus { NONE, APPLE_PAY, GOOGLE_PAY }

val WalletTransactionDetailsViewState.amount: String get() = formattedAmount
val WalletTransactionDetailsViewState.date: String get() = timestamp
val WalletTransactionDetailsViewState.category: TransactionCategory? get() = tagType
val WalletTransactionDetailsViewState.adjustments: DisbursementAdjustmentsValues? get() = disbursementAdjustments
val WalletTransactionDetailsViewState.showMapNotice: Boolean get() = showMapViewUnavailable
val WalletTransactionDetailsViewState.primaryDetail: String get() = formattedType
val WalletTransactionDetailsViewState.secondaryDetail: String? get() = postedTimestamp

/** The reward earned on this transaction, shown as the action card (opens earned rewards). */
val WalletTransactionDetailsViewState.actionText: String? get() = rewardAmount
val WalletTransactionDetailsViewState.actionIcon: ImageVector? get() = rewardAmount?.let { Icons.Filled.Star }

val WalletTransactionDetailsViewState.paymentSourceStatus: PaymentSourceStatus
    get() = when (paymentType) {
        PaymentType.APPLE_PAY -> PaymentSourceStatus.APPLE_PAY
        PaymentType.GOOGLE_PAY -> PaymentSourceStatus.GOOGLE_PAY
        PaymentType.OTHER -> PaymentSourceStatus.NONE
    }

val Transaction.isPending: Boolean get() = pending
val Transaction.isForeignCurrency: Boolean get() = isInternationalTransaction

/** The card the transaction was paid with, by its last four digits. */
val Transaction.paymentSource: String? get() = cardLastFour

val Merchant.address: Address? get() = toAddress()
val Address.zipCode: String get() = zip.orEmpty()

val CurrencyConversion.currency: String get() = currencyCode
val CurrencyConversion.amount: Int get() = originalAmount
val CurrencyConversion.rate: Double get() = conversionRate

/** [minorUnits] of [currencyCode] (e.g. cents) as a currency amount, e.g. "€12.50". */
fun formatCurrency(minorUnits: Int, currencyCode: String): String {
    val currency = Currency.getInstance(currencyCode)
    val format = NumberFormat.getCurrencyInstance()
    format.currency = currency
    val digits = currency.defaultFractionDigits.coerceAtLeast(0)
    format.minimumFractionDigits = digits
    format.maximumFractionDigits = digits
    return format.format(BigDecimal.valueOf(minorUnits.toLong(), digits))
}

/** The screen's scrolling surface, content given as the trailing lambda. */
@Composable
fun DetailsSurface(content: @Composable ColumnScope.() -> Unit) {
    app.ui.layout.ElevatedSurface(content = content)
}

/** A drawable [iconRes] centred in a faint accent circle. */
@Composable
fun CircleIcon(iconRes: Int, contentDescription: String?) {
    Box(
        modifier = Modifier.size(40.dp).background(AppTheme.accentColor.copy(alpha = 0.12f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(iconRes), contentDescription = contentDescription, modifier = Modifier.size(24.dp))
    }
}

/** A postal address: the street line, then "city, state zip". */
@Composable
fun AddressBlock(line1: String, city: String, state: String, zipCode: String) {
    Column {
        BodyText(text = line1)
        BodyText(text = listOf(city, listOf(state, zipCode).filter { it.isNotBlank() }.joinToString(" "))
            .filter { it.isNotBlank() }.joinToString(", "))
    }
}

val DisbursementAdjustmentsValues.grossAmount: String get() = basePayAmount
val DisbursementAdjustmentsValues.adjustmentsTotal: String get() = adjustmentAmount
val DisbursementAdjustmentsValues.netAmount: String get() = totalPaidAmount

/** The category's name, shown in its row and as its help row's text. */
val TransactionCategory.message: Int
    get() = when (this) {
        TransactionCategory.REWARD -> com.alleria.uberprocard.R.string.transaction_category_reward
        TransactionCategory.BANK_DISBURSEMENT -> com.alleria.uberprocard.R.string.transaction_category_bank_disbursement
        TransactionCategory.CARD_DISBURSEMENT -> com.alleria.uberprocard.R.string.transaction_category_card_disbursement
        TransactionCategory.ADVANCE -> com.alleria.uberprocard.R.string.transaction_category_advance
        TransactionCategory.BACKUP_BALANCE -> com.alleria.uberprocard.R.string.transaction_category_backup_balance
    }

val TransactionCategory.iconRes: Int get() = com.alleria.uberprocard.R.drawable.transaction_category_icon

/**
 * The raw transaction types (Transaction.type) that get an info card on the details screen.
 */
object TransactionTypeNames {
    const val CARD_PURCHASE = "CARD_PURCHASE"
    const val DIRECT_DEPOSIT = "DIRECT_DEPOSIT"
    const val INSTANT_PAYOUT = "INSTANT_PAYOUT"
}

/** The map is drawn once loading has finished (with or without a location). */
val WalletTransactionDetailsViewState.useGoogleMaps: Boolean get() = loadMap

/** Where the merchant's marker stands. */
val WalletTransactionDetailsViewState.googleMapConfiguration: com.google.android.gms.maps.model.LatLng get() = merchantLatLng

/** A static (lite) map centred on the merchant. */
val WalletTransactionDetailsViewState.mapOptions: com.google.android.gms.maps.GoogleMapOptions
    get() = com.google.android.gms.maps.GoogleMapOptions()
        .liteMode(true)
        .camera(com.google.android.gms.maps.model.CameraPosition.fromLatLngZoom(merchantLatLng, 15f))

/** A Google Maps search link for [address], which the fragment opens (LaunchMapsIntent). */
fun Address.mapsSearchUrl(): String =
    "https://www.google.com/maps/search/?api=1&query=" +
        java.net.URLEncoder.encode(listOfNotNull(line1, city, state, zip).joinToString(", "), "UTF-8")

/**
 * The merchant's map: a lite Google map with a marker at [googleMapConfiguration]; a tap (when
 * [enabled]) asks to open the address in maps. Nothing is drawn until [useGoogleMaps].
 */
@Composable
fun MerchantMap(
    googleMapConfiguration: com.google.android.gms.maps.model.LatLng,
    useGoogleMaps: Boolean,
    address: Address,
    actionHandler: (TransactionDetailsAction) -> Unit,
    mapOptions: com.google.android.gms.maps.GoogleMapOptions,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    if (!useGoogleMaps) {
        Box(modifier = modifier.height(160.dp))
        return
    }
    androidx.compose.ui.viewinterop.AndroidView(
        factory = { context ->
            com.google.android.gms.maps.MapView(context, mapOptions).apply {
                onCreate(null)
                getMapAsync { map ->
                    map.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(googleMapConfiguration))
                    map.setOnMapClickListener {
                        if (enabled) actionHandler(TransactionDetailsAction.MapClicked(address))
                    }
                }
            }
        },
        modifier = modifier.height(160.dp),
    )
}
