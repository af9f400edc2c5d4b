/*
 * Retrofit API with one suspending GET that yields either the list of bin strings or an ApiError.
 */
package app.wallet.marqeta

import retrofit2.http.GET as GetRequest
import app.model.ApiError
import com.alleria.networking.api.models.Either

interface MarqetaBinsService {

    @GetRequest("marqeta/bins")
    suspend fun fetchBins(): Either<List<String>, ApiError>
}
