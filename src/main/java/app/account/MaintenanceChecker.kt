/*
 * Starts a maintenance check for an activity: launch notes the current time, then runs a
 * MaintenanceCheckCoroutine on a new coroutine scope over the scope dispatcher, passing this
 * checker, the time and the error flag.
 */
package app.account

import android.app.Activity
import app.announcement.AnnouncementSnackbarService
import app.preauth.PreAuthCommonStorageHandler
import app.preauth.StatusRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maintenance.ActiveMaintenanceCoordinatorNavigator

class MaintenanceChecker(
    val scope: CoroutineDispatcher,
    val backgroundScope: CoroutineDispatcher,
    val statusRepository: StatusRepository,
    val commonRepository: PreAuthCommonStorageHandler,
    val announcementSnackbarService: AnnouncementSnackbarService,
    val activeMaintenanceCoordinatorNavigator: ActiveMaintenanceCoordinatorNavigator
) {

    fun launch(activity: Activity, showErrors: Boolean = false) {
        // The time is read before the coroutine starts, so the check sees the moment of the call,
        // not the moment the dispatcher runs it.
        val time = ZonedDateTime.now()
        CoroutineScope(scope).launch {
            MaintenanceCheckCoroutine(
                this@MaintenanceChecker,
                time,
                activity,
                showErrors
            ).run()
        }
    }
}
