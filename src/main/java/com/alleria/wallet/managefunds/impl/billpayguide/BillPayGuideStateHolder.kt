/*
 * Parcelable holder for the card account, app info, component theme and auth token, so the whole
 * state can be saved and restored through a Bundle.
 */
package com.alleria.wallet.managefunds.impl.billpayguide

import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.CardAccount
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import account.model.MarqetaComponentTheme

@Parcelize
internal data class BillPayGuideStateHolder(
    val cardAccount: CardAccount,
    val appInfo: AppInfo,
    val marqetaComponentTheme: MarqetaComponentTheme,
    val authToken: String,
) : StateHolder
