/*
 * Parcelable merchant details that can be turned into a profile Address.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class Merchant(
    val name: String?,
    val address1: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val country: String?,
) : Parcelable {

  /**
   * Builds an Address only when address1 and city are both non-null, filling the other slots with
   * null or false; a merchant with a city but no address1 yields null.
   */
  fun toAddress(): Address? =
      if (address1 != null && city != null) {
        Address(
            address1,
            null,
            city,
            state,
            zip,
            null,
            null,
            false,
            false,
            false,
        )
      } else {
        null
      }
}
