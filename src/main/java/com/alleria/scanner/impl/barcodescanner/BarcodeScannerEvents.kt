package com.alleria.scanner.impl.barcodescanner

import app.coordinator.ViewEffect

/** The camera permission was denied; emitted before [PermissionDeniedExit]. */
internal data object ScannerPermissionError : ViewEffect

/** The scanner leaves after the camera permission was denied. */
internal data object PermissionDeniedExit : ViewEffect

/** The camera restarts on resume (the state holder's startCameraOnResume is set). */
internal data object Resume : ViewEffect

/** Scanning failed; emitted before [Finish]. */
internal data object ScannerError : ViewEffect

/** The scanner closes. */
internal data object Finish : ViewEffect

/** The loading flag changed: the screen's button is refreshed. */
internal data object UpdateButtonState : DetailsAction
