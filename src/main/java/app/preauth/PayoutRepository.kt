package app.preauth

import account.model.DisbursementAdjustment
import app.model.ApiError
import com.alleria.networking.api.models.Either
import payout.DisbursementAdjustmentsRepository

/**
 * The payout side of a wallet transaction: its disbursement adjustments.
 */
class PayoutRepository(
    private val payoutManager: DisbursementAdjustmentsRepository
) {

    /** The adjustments (label and amount each) of transaction [transactionId]. */
    suspend fun getDisbursementAdjustments(transactionId: String): Either<List<DisbursementAdjustment>, ApiError> =
        payoutManager.getAdjustments(transactionId)
}
