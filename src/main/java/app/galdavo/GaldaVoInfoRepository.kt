/*
 * Fetches current-month in-network stats from the service. On Success, it copies freeInNetwork,
 * currentInNetworkCount and inNetworkFee into an InNetworkGaldaVoInfo model. A Failure is returned
 * unchanged.
 */
package app.galdavo

import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.networking.api.models.Either

class GaldaVoInfoRepository(val galdaVoService: GaldaVoService) {
    suspend fun fetchInNetworkGaldaVoInfo(): Either<InNetworkGaldaVoInfo, ApiError> {
        // Returning the Failure response as it is works because it already carries the ApiError
        // type this method returns.
        return when (val networkResponse = galdaVoService.getCurrentMonthStats()) {
            is Success -> {
                val inNetworkGaldaVoInfo = with(networkResponse.value) {
                    InNetworkGaldaVoInfo(
                        freeInNetwork = freeInNetwork,
                        currentInNetworkCount = currentInNetworkCount,
                        inNetworkFee = inNetworkFee
                    )
                }
                Success(inNetworkGaldaVoInfo)
            }
            is Failure -> networkResponse
        }
    }
}
