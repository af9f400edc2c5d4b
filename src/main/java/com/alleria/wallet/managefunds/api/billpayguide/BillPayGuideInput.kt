/*
 * Bundles the card account, auth token, app info and component theme handed to the bill pay guide
 * screen as its ScreenInput.
 */
package com.alleria.wallet.managefunds.api.billpayguide

import app.coordinator.ScreenInput
import account.model.MarqetaComponentTheme
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every constructor property type must itself be
 * parcelable for the input to be written and restored.
 */
@Parcelize
data class BillPayGuideInput(
  val cardAccount: CardAccount,
  val authToken: String,
  val appInfo: AppInfo,
  val marqetaComponentTheme: MarqetaComponentTheme,
) : ScreenInput
