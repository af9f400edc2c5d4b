/*
 * Pairs a notification key with a flag saying whether it is enabled.
 */
package notification

data class NotificationRegistration(
    val notificationKey: String,
    val enabled: Boolean
)
