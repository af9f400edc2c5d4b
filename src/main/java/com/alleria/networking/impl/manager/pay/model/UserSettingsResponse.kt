package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The user's settings on the server, read and written whole; launch lock may be absent. */
@JsonClass(generateAdapter = true)
data class UserSettingsResponse(
    @Json(name = "launch_lock_enabled") val launchLockEnabled: Boolean?,
)
