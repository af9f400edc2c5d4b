/*
 * Parcelable confirmation screen input with an amount, next pay day text and a backup balance
 * flag.
 */
package com.alleria.ewa.advance.impl.confirmation

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EwaConfirmationInput(
    val amount: Int,
    val nextPayDay: String,
    val isUsingBackupBalance: Boolean,
) : ScreenInput
