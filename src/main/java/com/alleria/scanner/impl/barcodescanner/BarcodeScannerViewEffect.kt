package com.alleria.scanner.impl.barcodescanner

import app.coordinator.ViewEffect
import com.alleria.scanner.api.BarcodeScannerOutput

/** What the barcode scanner screen asks its fragment to do. */
sealed interface BarcodeScannerViewEffect : ViewEffect {
    data object RequestCameraPermission : BarcodeScannerViewEffect
    data object ShowCameraPermissionRationale : BarcodeScannerViewEffect
    data object NavigateToAppSettings : BarcodeScannerViewEffect
    data object LaunchCallIntent : BarcodeScannerViewEffect

    /** Hands a result (a scanned code, close, back) to the screen's caller. */
    data class TriggerOutput(val output: BarcodeScannerOutput) : BarcodeScannerViewEffect
}

/** A finished scan: the view model names the output effect by this name. */
internal typealias ScanCompleted = BarcodeScannerViewEffect.TriggerOutput
