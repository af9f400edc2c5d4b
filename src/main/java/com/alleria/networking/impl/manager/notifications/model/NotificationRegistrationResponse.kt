/*
 * Holds the notification key and enabled flag read from a JSON object with snake_case keys.
 */
package com.alleria.networking.impl.manager.notifications.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRegistrationResponse(
    @Json(name = "notification_key")
    val notificationKey: String,
    @Json(name = "enabled")
    val enabled: Boolean,
)
