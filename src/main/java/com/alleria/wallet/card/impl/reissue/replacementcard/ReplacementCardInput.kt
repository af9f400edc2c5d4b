/*
 * Parcelable input for the replacement-card screen, carrying the business-day shipping range it
 * displays.
 */
package com.alleria.wallet.card.impl.reissue.replacementcard

import com.alleria.models.api.wallet.ShippingInfo
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplacementCardInput(
    val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange
) : ScreenInput
