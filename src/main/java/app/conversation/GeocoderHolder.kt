package app.conversation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import android.location.Location
import app.logging.LoggerTagDelegate
import app.model.UnknownError
import app.notifications.NotificationsRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.cancellation.CancellationException
import app.suspend.NotificationsRepositoryContract

/**
 * Holds the application context (Geocoder lookups take it from here) and the notifications
 * repository; both are set by the injector before use. [build] tells the wallet main screen
 * whether to show the notification permission bottom sheet.
 */
class GeocoderHolder {
    lateinit var context: Context
    lateinit var notificationsRepository: NotificationsRepositoryContract

    /**
     * True on API 33+ while POST_NOTIFICATIONS is not granted and the permission sheet has not been
     * shown yet (the sheet marks itself shown on the repository). Below API 33 notifications need no
     * runtime permission.
     */
    fun build(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return (notificationsRepository as? NotificationsRepository)?.hasShownNotificationPermissionBottomSheet != true
    }

    /**
     * The device's current location at the coarse (balanced power) accuracy, for the maps when
     * precise location is not granted (the precise one comes from AtmSearchClient), within
     * [timeoutMs]. A failure or timeout is logged and returned as a 905 error; the fused client may
     * complete with null, which is still a success.
     */
    suspend fun getCurrentLocation(timeoutMs: Long): Either<Location?, UnknownError> {
        val logger by LoggerTagDelegate()
        return try {
            withTimeout(timeoutMs) {
                Either.Success(
                    LocationServices.getFusedLocationProviderClient(context)
                        .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null).await()
                )
            }
        } catch (ex: Exception) {
            if (ex is CancellationException && ex !is TimeoutCancellationException) throw ex
            logger.logException(ex, null)
            Either.Failure(UnknownError(ex, 905, DialogContent.Error(errorCode = 905)))
        }
    }
}
