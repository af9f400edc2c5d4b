/*
 * Fetches the adjustments for one transaction and converts each response item into a
 * DisbursementAdjustment, using the item's type as its label and keeping its amount. A failure is
 * returned unchanged, and an empty item list gives an empty success.
 */
package payout

import account.model.DisbursementAdjustment
import app.model.ApiError
import com.alleria.networking.api.models.Either

class DisbursementAdjustmentsRepository(val payoutService: PayoutApi) {
    suspend fun getAdjustments(transactionId: String): Either<List<DisbursementAdjustment>, ApiError> {
        return when (val response = payoutService.getAdjustments(transactionId)) {
            is Either.Success -> {
                val adjustments = response.value.items.map { disbursement ->
                    DisbursementAdjustment(
                        label = disbursement.type,
                        amount = disbursement.amount
                    )
                }
                Either.Success(adjustments)
            }

            is Either.Failure -> response
        }
    }
}
