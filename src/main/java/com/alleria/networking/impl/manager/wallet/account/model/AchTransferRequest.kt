package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a request payload for initiating an ACH transfer.
 *
 * @property amountAsCents The amount to be transferred, represented in cents.
 * @property currencyCode The currency code of the transfer.
 * @property achFundingSourceId Optional ID of the ACH funding source.
 */
@JsonClass(generateAdapter = true)
public data class AchTransferRequest(
  @Json(name = "amount") val amountAsCents: Int,
  @Json(name = "currency_code") val currencyCode: String,
  @Json(name = "ach_funding_source_id") val achFundingSourceId: Long? = null,
  )
