/*
 * Parcelable screen input that gives the landing screen its EBT card account.
 */
package com.alleria.wallet.valsavex.impl.landing

import com.alleria.models.api.valsavex.EbtCardAccount
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class ValsaVexLandingInput(
    val ebtCardAccount: EbtCardAccount,
) : ScreenInput
