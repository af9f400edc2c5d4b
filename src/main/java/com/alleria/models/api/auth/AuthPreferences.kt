package com.alleria.models.api.auth

import com.squareup.moshi.JsonClass

/**
 * Immutable representation of the user's desired security state.
 */
@JsonClass(generateAdapter = true)
data class AuthPreferences(
    val isOnLaunchLockEnabled: Boolean = false,
    val hasValidatedPasscodeUpc: Boolean = false,
)
