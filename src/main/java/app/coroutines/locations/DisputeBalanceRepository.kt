/*
 * Fetches the dispute balance through DisputeBalanceApi and narrows a successful response to its
 * Int totalAmount; an ApiError failure is passed back unchanged rather than mapped.
 */
package app.coroutines.locations

import com.alleria.networking.api.models.Either
import app.model.ApiError
import app.model.Failure
import app.model.Success

class DisputeBalanceRepository(val disputeBalanceService: DisputeBalanceApi) {
    suspend fun getDisputeBalance(): Either<Int, ApiError> {
        val result = disputeBalanceService.fetchDisputeBalance()
        return when (result) {
            is Success -> Success(result.value.totalAmount)
            is Failure -> result
        }
    }
}
