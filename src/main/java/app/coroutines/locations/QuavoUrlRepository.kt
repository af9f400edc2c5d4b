/*
 * Wraps both case_url calls, reducing a successful response to its url string and returning
 * failures unchanged; the two methods differ only in which endpoint, GET or POST, they call.
 */
package app.coroutines.locations

import com.alleria.networking.api.models.Either
import app.model.ApiError
import app.model.Failure
import app.model.Success

class QuavoUrlRepository(val quavoService: QuavoUrlApi) {
    suspend fun getCaseUrl(): Either<String, ApiError> {
        val result = quavoService.getCaseUrl()
        return when (result) {
            is Success -> Success(result.value.url)
            is Failure -> result
        }
    }

    suspend fun createCaseUrl(): Either<String, ApiError> {
        val result = quavoService.createCaseUrl()
        return when (result) {
            is Success -> Success(result.value.url)
            is Failure -> result
        }
    }
}
