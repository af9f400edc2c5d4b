package app.dranoza

/** What comes back to the LorraNix coordinator from its screens. */
sealed interface ConfirmationEvent {
    /** The payback went through: [paybackAmount] of [previousOutstandingAmount] cents was paid. */
    data class ConfirmationSelected(
        val paybackAmount: Int,
        val previousOutstandingAmount: Int,
    ) : ConfirmationEvent

    /** The confirmation screen was left without paying back. */
    data object ConfirmationCancelled : ConfirmationEvent

    /** The success screen was closed. */
    data object SuccessDismissed : ConfirmationEvent
}
