package ewa

/**
 * The states of an earned-wage transaction that the pay history marks; any other API status
 * leaves the transaction's status null.
 */
enum class EwaTransactionStatus {
    PAYBACK_IN_PROGRESS,
    PAYOUT_FAIL,
    PAYOUT_CANCEL,
    REFUND_COMPLETE,
    REFERRAL_BONUS_COMPLETE,
}
