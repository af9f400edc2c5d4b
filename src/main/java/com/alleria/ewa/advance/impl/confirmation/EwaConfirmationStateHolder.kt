/*
 * Parcelable state with the amount in cents, next pay day text, a backup balance flag and an
 * optional signature.
 */
package com.alleria.ewa.advance.impl.confirmation

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EwaConfirmationStateHolder(
    val amountInCents: Int,
    val nextPayDay: String,
    val isUsingBackupBalance: Boolean,
    val signature: String?,
) : StateHolder
