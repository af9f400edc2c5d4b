/*
 * Parcelable input that sets up the scanner screen; showBack decides which output system back
 * sends.
 */
package com.alleria.scanner.api

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class BarcodeScannerInput(
    val showBack: Boolean,
    val forInstantCard: Boolean,
    val hideSupportNumber: Boolean
) : ScreenInput
