/*
 * Carries whether activation started from a dialog, plus an optional barcode.
 */
package com.alleria.wallet.core.impl.coordinator

public data class ActivateStandardCard(
    val fromDialog: Boolean,
    val barcode: String?,
) : CoordinatorOutput
