package notifications

import com.alleria.models.api.notifications.NotificationsPreferences

/** Handles the notification preferences a preferences flow emits (measurement.CoroutineTask kind 10). */
fun interface NotificationsPreferencesHandler {
    operator fun invoke(preferences: NotificationsPreferences): Any?
}
