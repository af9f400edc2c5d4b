/*
 * Parcelable screen state holding the payroll email, a nullable amount or percent, and the
 * no-location flag.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DirectDepositEmailEntryStateHolder(
    val payrollEmail: String,
    val amountEntered: Int?,
    val percentSelected: Int?,
    val isNoLocationFlow: Boolean,
) : StateHolder
