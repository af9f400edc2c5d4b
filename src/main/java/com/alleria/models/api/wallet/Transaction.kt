package com.alleria.models.api.wallet

import account.model.WalletProvider
import android.os.Parcelable
import com.alleria.models.api.rewards.Reward
import formatting.CardFormatter
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transaction(

    /**
     * The transaction's amount in cents.
     */
    val amountAsCents: Int,

    /**
     * An optional description for the transaction.
     */
    val description: String?,

    /**
     * A human-readable description of the transaction type.
     */
    val formattedType: String?,

    /**
     * The transaction type.
     */
    val type: String?,

    /**
     * The transaction's identifier.
     */
    val id: String,

    /**
     * Indicates whether the transaction is in a pending or posted state.
     */
    val pending: Boolean,

    val timestamp: String,

    val postedTimestamp: String?,

    val rawTags: String?,

    val cardLastFour: String?,

    val transactionType: TransactionType?,

    val merchant: Merchant?,

    val reward: Reward?,

    val tokenRequester: WalletProvider?,

    val isDisbursement: Boolean,

    val isInternationalTransaction: Boolean,

    val isInternationalFee: Boolean,

    val currencyConversion: CurrencyConversion?) : Parcelable {

  /**
   * timestamp must be an ISO-8601 instant such as 2024-01-01T00:00:00Z, or Instant.parse throws.
   * The result is recomputed in the device zone on each access.
   */
  val zonedTimestamp: ZonedDateTime
    get() = Instant.parse(timestamp).atZone(ZoneId.systemDefault())

  /**
   * A positive amount gets "+ ", a negative one loses its leading "-", and zero shows no sign.
   */
  val formattedAmount: String
    get() = (if (amount > BigDecimal.ZERO) "+ " else "")
        .plus(CardFormatter.formatAmount(amount)).let { if (it.startsWith("-")) it.removePrefix("-") else it }

  /**
   * The sign is inverted: positive amountAsCents gives a negative amount.
   */
  val amount: BigDecimal
    get() = CardFormatter.fromCents(amountAsCents) * (-1.0).toBigDecimal()
}
