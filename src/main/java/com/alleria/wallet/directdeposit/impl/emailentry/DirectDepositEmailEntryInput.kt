/*
 * Parcelable screen input holding an optional amount or percent, the no-location flag and a
 * subtitle string resource.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import androidx.annotation.StringRes
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DirectDepositEmailEntryInput(
    val depositAmount: Int?,
    val depositPercent: Int?,
    val isNoLocationFlow: Boolean,
    @StringRes val subtitleStringRes: Int,
) : ScreenInput
