/*
 * Parcelable input for the card controls screen, carrying the card account, an optional token, app
 * info, a component theme and three Google Pay flags.
 */
package com.alleria.wallet.card.api.cardcontrols

import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.CardAccount
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize
import account.model.MarqetaComponentTheme

@Parcelize
data class CardControlsInput(
    val cardAccount: CardAccount,
    val token: String?,
    val appInfo: AppInfo,
    val marqetaComponentTheme: MarqetaComponentTheme,
    val supportsGooglePay: Boolean,
    val showGpayRow: Boolean,
    val showGpayButton: Boolean,
) : ScreenInput
