/*
 * Parcelable arguments for the share screen: amountEntered may be null while percentSelected is
 * always given, and buttonResId holds a resource id.
 */
package com.alleria.wallet.directdeposit.impl.share

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectDepositShareInput(
    val buttonResId: Int,
    val isMinor: Boolean,
    val isNoLocationFlow: Boolean,
    val percentSelected: Int,
    val amountEntered: Int?,
    val hasPayrollIntegration: Boolean,
    val hasAchInfo: Boolean,
) : ScreenInput
