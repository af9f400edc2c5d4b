/*
 * Sealed set of parcelable results the scanner screen returns: either a scanned barcode string or
 * one of three navigation choices the user made.
 */
package com.alleria.scanner.api

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface BarcodeScannerOutput : ViewStateParcelable {
    @Parcelize
    data class BarcodeScanned(val barcode: String) : BarcodeScannerOutput

    @Parcelize
    data object ManualEntryClicked : BarcodeScannerOutput

    @Parcelize
    data object CloseClicked : BarcodeScannerOutput

    @Parcelize
    data object BackClicked : BarcodeScannerOutput
}
