/*
 * Validates an SSO token through SsoApi and turns every outcome into an Either. A 2xx response
 * with a body becomes Success of its mapped data. Any other response goes to mapError, which reads
 * the error body's message with Moshi and wraps it with the HTTP code in an UnknownError.
 * Exceptions from the call or the mapping also become failures: connectivity exceptions map to
 * NoInternetError, and all others to UnknownError with code 905.
 */
package app.wallet.continuation

import app.model.ApiError
import app.model.UnknownError
import app.sso.SsoManager
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.sso.SsoValidation
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.GenericException
import com.alleria.networking.impl.manager.sso.model.SsoErrorResponse
import com.alleria.networking.impl.manager.sso.model.SsoValidationResponseWrapper
import com.squareup.moshi.Moshi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import model.NoInternetError
import retrofit2.Response

internal class SsoValidator(
  private val api: SsoApi,
  private val moshi: Moshi,
) : SsoManager {
  override suspend fun validateToken(token: String): Either<SsoValidation, ApiError> =
    try {
      val response = api.validate(token)
      val validationResponseWrapper = response.body()

      // A 2xx can still carry a null body, as with 204, so that case also goes to mapError.
      if (response.raw().isSuccessful && validationResponseWrapper != null) {
        Either.Success(validationResponseWrapper.data.mapToDomain())
      } else {
        Either.Failure(mapError(response))
      }
    } catch (e: Exception) {
      // Connectivity problems get the dedicated no-internet dialog
      Either.Failure(
        if (e is UnknownHostException || e is ConnectException || e is SocketTimeoutException) {
          NoInternetError(DialogContent.NoInternet())
        } else {
          UnknownError(
            error = e,
            responseCode = 905,
            dialogContent = DialogContent.Error(),
          )
        },
      )
    }

  private fun mapError(response: Response<SsoValidationResponseWrapper>): ApiError =
    try {
      val rawResponse = response.raw()
      // For example, a 401 whose error body parses to message "expired" yields UnknownError with
      // code 401 and that text, while a null message passes null to the dialog.
      val errorResponse = moshi
        .adapter(SsoErrorResponse::class.java)
        .nullSafe()
        .fromJson(response.errorBody()?.string() ?: "")
        ?.message

      UnknownError(
        error = GenericException(errorResponse),
        responseCode = rawResponse.code,
        dialogContent = DialogContent.Error(
          message = errorResponse?.let { StringOrResValue.StringValue(it) },
        ),
      )
    } catch (e: Exception) {
      UnknownError(
        error = e,
        responseCode = response.raw().code,
        dialogContent = DialogContent.Error(),
      )
    }
}
