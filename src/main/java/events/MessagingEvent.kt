package events

/** A messaging event: its [id], when it happened ([timestamp], ISO-8601) and what happened. */
data class MessagingEvent(val id: String, val timestamp: String, val payload: Any)

/** The messaging screen was opened from the campaign notification [notificationId] of [campaignId]. */
data class CampaignNotificationOpened(val notificationId: Int, val campaignId: String)
