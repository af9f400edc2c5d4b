/*
 * A Retrofit interface with one suspending GET call that returns the raw stats response or an
 * ApiError inside Either.
 */
package app.galdavo

import retrofit2.http.GET as GetRequest
import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.galdavo.model.InNetworkGaldaVoInfoResponse

interface GaldaVoService {
    @GetRequest("users/stats/current_month")
    suspend fun getCurrentMonthStats(): Either<InNetworkGaldaVoInfoResponse, ApiError>
}
