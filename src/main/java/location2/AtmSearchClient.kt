/*
 * Fetches the device's last known location from the fused provider, bounded by a timeout the
 * caller supplies.
 */
package location2

import android.content.Context
import android.location.Location
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.cancellation.CancellationException
import app.logging.LoggerTagDelegate
import app.model.UnknownError

/** Wraps the fused location client; any failure is logged and returned as an error result. */
class AtmSearchClient(context: Context) {
    private val client = LocationServices.getFusedLocationProviderClient(context)
    private val logger by LoggerTagDelegate()

    suspend fun searchWithTimeout(
        timeoutMs: Long
    ): Either<Location?, UnknownError> {
        return try {
            withTimeout(timeoutMs) {
                // lastLocation may resolve to null when no fix is cached; that still returns
                // Success, with a null value.
                Either.Success(client.lastLocation.await())
            }
        } catch (ex: Exception) {
            // TimeoutCancellationException is a CancellationException, so only the timeout becomes
            // a Failure; any other cancellation is rethrown so the caller's coroutine still
            // cancels.
            if (ex is CancellationException && ex !is TimeoutCancellationException) throw ex
            logger.logException(ex, null)
            Either.Failure(UnknownError(ex, 905, DialogContent.Error(code = 905)))
        }
    }
}
