/*
 * Fetches the scheduled maintenances once and, for each one still pending at the given time,
 * either launches the active-maintenance screen or shows an announcement snackbar. run reads the
 * status repository first, then the ids already shown as scheduled and as active from common data,
 * and uses both sets to skip entries handled before. A failed fetch is passed to reportError and
 * nothing is shown. Any exception is logged and wrapped as an UnknownError with code 905.
 */
package app.account

import android.app.Activity
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.logging.e
import taskstatus.TaskStatus
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.networking.api.models.Either
import java.time.ZonedDateTime
import kotlinx.coroutines.withContext
import app.ui3.reportError

internal class MaintenanceCheckCoroutine(
    private val detailsAction: MaintenanceChecker,
    private val time: ZonedDateTime,
    private val activity: Activity,
    private val showErrors: Boolean
) {
    private val logger by LoggerTagDelegate()

    suspend fun run() {
        try {
            val scheduledMaintenanceResult = detailsAction.statusRepository.fetchScheduledMaintenance()
            when (scheduledMaintenanceResult) {
                is Either.Success -> {
                    val maintenances: List<ScheduledMaintenance> = scheduledMaintenanceResult.value
                    val scheduledMaintenanceIds =
                        detailsAction.commonRepository.loadCommonData().shownScheduledMaintenanceIds
                    // The preferences are read a second time for the active ids
                    val activeMaintenanceIds =
                        detailsAction.commonRepository.loadCommonData().shownActiveMaintenanceIds

                    // Keeps only entries with a positive duration whose end is strictly after
                    // time; with time at 10:00, entries ending at 10:00 or with durationMinutes 0
                    // are dropped.
                    val pendingMaintenances = maintenances.asSequence()
                        .filter { it.durationMinutes > 0 }
                        .filter { it.maintenanceEnd.isAfter(time) }

                    for (maintenance in pendingMaintenances) {
                        val maintenanceId = maintenance.id
                        val maintenanceStatus = maintenance.status
                        // An in-progress or verifying entry whose id is already in the active set
                        // falls through to the next branch, which needs SCHEDULED, so nothing
                        // happens for it.
                        if (activeMaintenanceIds.contains(maintenanceId).not() &&
                            (maintenanceStatus == TaskStatus.IN_PROGRESS ||
                                maintenanceStatus == TaskStatus.VERIFYING)
                        ) {
                            // run suspends until launchActive returns in backgroundScope's
                            // context, so the entries are handled one at a time in list order.
                            withContext(detailsAction.backgroundScope) {
                                detailsAction.activeMaintenanceCoordinatorNavigator.launchActive(
                                    activity,
                                    maintenance.maintenanceEnd,
                                    maintenanceId
                                )
                            }
                        } else if (showErrors.not() &&
                            scheduledMaintenanceIds.contains(maintenanceId).not() &&
                            maintenanceStatus == TaskStatus.SCHEDULED
                        ) {
                            // Only runs when showErrors is false, the id has not been shown as
                            // scheduled and the status is SCHEDULED.
                            detailsAction.announcementSnackbarService.showAnnouncement(
                                maintenance.durationMinutes,
                                maintenanceId,
                                maintenance.maintenanceTime
                            )
                        }
                    }
                }

                is Either.Failure -> {
                    reportError(logger, scheduledMaintenanceResult.value)
                }
            }
        } catch (e: Exception) {
            // An exception anywhere in the try, including inside the loop, stops the remaining
            // entries from being handled.
            val uncaughtException = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.e(e)
            Either.failure(uncaughtException)
        }
    }
}
