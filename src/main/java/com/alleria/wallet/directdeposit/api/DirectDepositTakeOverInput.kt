/*
 * Parcelable screen input that carries the one CardAccount this screen receives.
 */
package com.alleria.wallet.directdeposit.api

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class DirectDepositTakeOverInput(
    val cardAccount: CardAccount,
) : ScreenInput
