/*
 * Searches for ATMs near a coordinate through MastercardService and turns every outcome into an
 * Either. A 2xx response with a body becomes the ATM list via toAtms. Any other response is
 * decoded by parseError into an UnknownError that carries the HTTP status. Host, connection and
 * socket-timeout exceptions become NoInternetError, and all other exceptions become UnknownError
 * with code 905.
 */
package mastercard

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.GenericException
import com.alleria.networking.impl.manager.mastercard.model.AtmSearchRequest
import com.alleria.networking.impl.manager.mastercard.model.AtmsResponse
import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse
import app.model.ApiError
import atm.AtmRepository
import com.alleria.models.api.mastercard.Atm
import com.squareup.moshi.Moshi
import model.NoInternetError
import app.model.UnknownError
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class MastercardAtmRepository(
    private val mastercardService: MastercardService,
    private val moshi: Moshi,
) : AtmRepository {

    companion object {
        /**
         * These are strings because the service takes offset and limit as String query parameters;
         * each call asks only for the first page of up to 100 results.
         */
        const val OFFSET = "0"
        const val LIMIT = "100"
    }

    /**
     * distance is read as miles, fixed by the distanceUnit below; the coordinates travel as
     * strings in the request body.
     */
    override suspend fun searchAtms(distance: Int, latitude: String, longitude: String): Either<List<Atm>, ApiError> {
        return try {
            val res = mastercardService.searchAtms(
                pageOffset = OFFSET,
                limit = LIMIT,
                distance = distance,
                distanceUnit = "MILE",
                request = AtmSearchRequest(
                    latitude = latitude,
                    longitude = longitude,
                )
            )
            val body = res.body()
            // A successful status with a null body also goes to parseError, so it becomes a
            // Failure rather than an empty list.
            if (res.raw().isSuccessful && body != null) {
                Either.Success(body.toAtms())
            } else {
                Either.Failure(
                    parseError(res)
                )
            }
        } catch (ex: Exception) {
            Either.Failure(
                value = when (ex) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                        -> NoInternetError(DialogContent.NoInternet())

                    else -> UnknownError(ex, 905, DialogContent.Error())
                }
            )
        }
    }

    private fun parseError(
        res: Response<AtmsResponse?>
    ): UnknownError = try {
        val adapter = moshi.adapter(ErrorListResponse::class.java)
            .nullSafe()
        // A missing error body becomes an empty string; if decoding throws, the catch below still
        // reports the HTTP status but drops the message.
        val errorResponse = adapter.fromJson(res.errorBody()?.string() ?: "")
        // Only the first error's description is surfaced; if it is null, the dialog gets no custom
        // message.
        val errorMessage = errorResponse?.errors?.firstOrNull()?.error?.description
        UnknownError(
            error = GenericException(errorMessage),
            responseCode = res.raw().code,
            dialogContent = DialogContent.Error(message = errorMessage?.let { StringOrResValue.StringValue(it) })
        )
    } catch (ex: Exception) {
        UnknownError(
            error = ex,
            responseCode = res.raw().code,
            dialogContent = DialogContent.Error()
        )
    }

}
