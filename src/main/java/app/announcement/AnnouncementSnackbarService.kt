package app.announcement

import announcements.ShowAnnouncement
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * Announces a scheduled maintenance to the screen that shows the announcement snackbar: each
 * announcement goes out on [announcements] for that screen to collect.
 */
@Singleton
class AnnouncementSnackbarService @Inject constructor() {
    // One buffered slot, so an announcement made before the screen collects is not lost.
    private val _announcements = MutableSharedFlow<ShowAnnouncement>(replay = 1)

    // The buffered announcement goes to the first screen that collects and is not replayed to later ones.
    val announcements: SharedFlow<ShowAnnouncement> =
        _announcements.asSharedFlow().onSubscription { _announcements.resetReplayCache() }

    /** Announces the maintenance [announcementId], starting at [maintenanceTime] and lasting [durationMinutes]. */
    fun showAnnouncement(durationMinutes: Int, announcementId: String, maintenanceTime: ZonedDateTime) {
        _announcements.tryEmit(ShowAnnouncement(maintenanceTime, durationMinutes, announcementId))
    }
}
