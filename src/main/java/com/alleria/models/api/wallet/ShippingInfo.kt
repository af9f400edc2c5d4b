/*
 * Parcelable shipping terms for a card's first shipment and its reissue, each with an expedited
 * flag and a business-day window.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingInfo(
    val initial: Initial,
    val reissue: Reissue,
) : Parcelable {
  @Parcelize
  data class Initial(
      val expedited: Boolean,
      val shippingTimeBusinessDayRange: ShippingTimeBusinessDayRange,
  ) : Parcelable

  @Parcelize
  data class Reissue(
      val expedited: Boolean,
      val shippingTimeBusinessDayRange: ShippingTimeBusinessDayRange,
  ) : Parcelable

  /**
   * Business-day delivery window from start to end; the constructor takes end before start.
   */
  @Parcelize
  data class ShippingTimeBusinessDayRange(
      val end: Int,
      val start: Int,
  ) : Parcelable
}
