/*
 * Parcelable state for the card controls screen, holding the card account, Marqeta token and
 * theme, app info and Google Pay flags, which @Parcelize lets be written to and restored from a
 * Parcel.
 */
package com.alleria.wallet.card.impl.cardcontrols

import app.coordinator.StateHolder
import account.model.MarqetaComponentTheme
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardControlsStateHolder(
    val cardAccount: CardAccount,
    val marqetaToken: String?,
    val appInfo: AppInfo,
    val marqetaComponentTheme: MarqetaComponentTheme,
    val isGooglePaySupported: Boolean,
    val awaitingTapAndPayResult: Boolean,
    val showGpayRow: Boolean,
    val showGpayButton: Boolean,
) : StateHolder
