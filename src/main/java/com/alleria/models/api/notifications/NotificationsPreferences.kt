/*
 * Moshi-serializable flag, defaulting to false, recording whether the notification permission
 * sheet was seen.
 */
package com.alleria.models.api.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsPreferences(
    val hasSeenNotificationPermissionSheet: Boolean = false,
)
