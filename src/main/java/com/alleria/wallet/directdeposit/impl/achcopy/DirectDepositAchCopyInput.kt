/*
 * Parcelable screen input with the card account's ACH data, its bank partner and two flags for the
 * screen's flow.
 */
package com.alleria.wallet.directdeposit.impl.achcopy

import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class DirectDepositAchCopyInput(
    val cardAccountAch: Ach,
    val bankPartner: BankPartner,
    val showBack: Boolean,
    val isLocationlessFlow: Boolean,
) : ScreenInput
