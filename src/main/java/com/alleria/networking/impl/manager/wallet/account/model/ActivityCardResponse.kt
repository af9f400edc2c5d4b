package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a response payload containing an activity card.
 *
 * @property rawKey The raw key of the activity card.
 * @property primaryText The primary text of the activity.
 * @property secondaryText The secondary text of the activity.
 * @property action Optional action of the activity card.
 * @property imageUrl Optional URL of the activity card's image.
 * @property metaData Optional additional metadata of the activity card.
 */
@JsonClass(generateAdapter = true)
public data class ActivityCardResponse(
  @Json(name = "key") val rawKey: String,
  @Json(name = "primary_text") val primaryText: String,
  @Json(name = "secondary_text") val secondaryText: String,
  @Json(name = "action") val action: ActionResponse? = null,
  @Json(name = "image_url") val imageUrl: String? = null,
  @Json(name = "metadata") val metaData: MetadataResponse? = null,
  ) {
  /**
   * Data class representing an action of an activity card.
   *
   * @property rawKey The raw key of the action.
   * @property text The text describing the action.
   */
  @JsonClass(generateAdapter = true)
  public data class ActionResponse(
    @Json(name = "key") val rawKey: String,
    @Json(name = "text") val text: String,
    )

  /**
   * Data class representing supplemental metadata of an activity card.
   *
   * @property digitalWalletToken The digital wallet token, if any.
   * @property plaidConnectionId The Plaid connection ID, if any.
   */
  @JsonClass(generateAdapter = true)
  public data class MetadataResponse(
    @Json(name = "digital-wallet-token") val digitalWalletToken: DigitalWalletTokenResponse?,
    @Json(name = "connection_id") val plaidConnectionId: Long?,
    )
}
