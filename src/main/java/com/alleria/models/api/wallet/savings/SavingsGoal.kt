/*
 * Parcelable savings goal whose target date, target amount and AutoContribution are all optional.
 * Only the id and the available balance, in integer cents, are always present.
 */
package com.alleria.models.api.wallet.savings

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.time.LocalDate

@Parcelize
data class SavingsGoal(
    val id: String,
    val goalDate: LocalDate?,
    val goalAmountInCents: Int?,
    val availableBalanceInCents: Int,
    val autoContribution: AutoContribution?
): Parcelable
