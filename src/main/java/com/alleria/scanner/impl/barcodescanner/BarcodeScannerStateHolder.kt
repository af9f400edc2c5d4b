/*
 * Parcelable state with one flag, startCameraOnResume, which defaults to true.
 */
package com.alleria.scanner.impl.barcodescanner

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class BarcodeScannerStateHolder(val startCameraOnResume: Boolean = true) : StateHolder
