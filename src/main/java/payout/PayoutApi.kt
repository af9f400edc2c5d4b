/*
 * Declares a Retrofit GET call for a transaction's disbursement adjustments, with transactionId
 * placed into the path segment of the same name.
 */
package payout

import retrofit2.http.GET as GetRequest
import retrofit2.http.Path
import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.payout.model.DisbursementAdjustmentsResponse

interface PayoutApi {
    @GetRequest("v2/disbursements/adjustments/marqeta/{transactionId}")
    suspend fun getAdjustments(@Path("transactionId") transactionId: String): Either<DisbursementAdjustmentsResponse, ApiError>
}
