package app.preauth

import app.coroutines.locations.DisputeBalanceRepository
import app.model.ApiError
import com.alleria.networking.api.models.Either

/**
 * The user's disputed balance, read through its dispute repository.
 */
class PreAuthDisputeBalanceHandler(private val disputeBalanceManager: DisputeBalanceRepository) {

    /** The disputed total amount; a failure passes through unchanged. */
    suspend fun getDisputeBalance(): Either<Int, ApiError> = disputeBalanceManager.getDisputeBalance()
}
