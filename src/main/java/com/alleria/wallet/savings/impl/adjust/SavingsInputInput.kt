/*
 * Arguments for the amount entry screen; the fragment copies each one into its view state.
 */
package com.alleria.wallet.savings.impl.adjust

import android.os.Parcelable
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsInputInput(
    val availableAmountInCents: Int,
    val title: String,
    val showLater: Boolean,
    val fundSourceIconRes: Int,
    val fundSourceTextRes: Int,
) : ScreenInput, Parcelable
