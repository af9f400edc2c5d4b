package app.event2

import model.ActivityEvent

/**
 * Posted when an [ActivityEvent] is received.
 *
 * @property activityEvent The received event.
 */
data class ActivityEventReceived internal constructor(val activityEvent: ActivityEvent) : ChatEvent()
