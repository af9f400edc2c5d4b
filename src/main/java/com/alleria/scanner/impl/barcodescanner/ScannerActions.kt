package com.alleria.scanner.impl.barcodescanner

import permissions.PermissionHandler
import permissions.PermissionStatus

/** The fragment paused: scanning stops. */
internal data object ScanningPause : DetailsAction

/** The host resumes scanning: the camera permission is checked (and asked for) again. */
internal data object ScanningResume : DetailsAction

/** The camera-permission rationale was confirmed: the device's app settings open. */
internal data object ConfirmationEffect : DetailsAction

/** The answer to the camera-permission request. */
internal data class CameraPermissionResult(val status: PermissionStatus) : DetailsAction

/** The support number under the scanner was tapped: the dialer opens with it. */
internal data object SupportNumberClicked : DetailsAction

/** Asks for the single [permission] and waits for the answer. */
internal suspend fun PermissionHandler.requestPermission(permission: String): PermissionStatus =
    requestPermissions(arrayOf(permission))
