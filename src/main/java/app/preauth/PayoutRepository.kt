package app.preauth

import payout.DisbursementAdjustmentsRepository

/**
 * Only holds the adjustments repository; it declares no operations of its own.
 */
class PayoutRepository(
    private val payoutManager: DisbursementAdjustmentsRepository
)
