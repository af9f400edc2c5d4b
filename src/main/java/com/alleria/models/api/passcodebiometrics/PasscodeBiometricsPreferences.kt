package com.alleria.models.api.passcodebiometrics

import com.squareup.moshi.JsonClass

/**
 * Stored passcode and biometrics settings: the encrypted passcode (null until one is set), whether
 * fingerprint unlock is on, whether the tamper check must run on the next launch, and whether the
 * passcode entry was completed.
 */
@JsonClass(generateAdapter = true)
data class PasscodeBiometricsPreferences(
    val encryptedPasscode: String? = null,
    val isFingerprintEnabled: Boolean = false,
    val shouldCheckTamperResponse: Boolean = false,
    val donePressed: Boolean = false,
)
