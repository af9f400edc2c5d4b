package app.announcement

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.alleria.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject

/**
 * Shows each maintenance announcement of [AnnouncementSnackbarService] as a snackbar on the home
 * screen: when the maintenance starts and how many minutes it lasts.
 */
class AnnouncementSnackbarHandler @Inject constructor(
    private val announcementSnackbarService: AnnouncementSnackbarService
) {

    @Composable
    fun Content() {
        val context = LocalContext.current
        val hostState = remember { SnackbarHostState() }
        LaunchedEffect(announcementSnackbarService) {
            announcementSnackbarService.announcements.collect { announcement ->
                val start = announcement.currentDateTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
                hostState.showSnackbar(
                    context.getString(R.string.announcement_snackbar_maintenance, start, announcement.maintenanceTimeMinutes)
                )
            }
        }
        SnackbarHost(hostState)
    }

    /** [Content] on [composer] with [changed], for callers that pass the composer themselves. */
    @Suppress("UNCHECKED_CAST")
    fun show(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
