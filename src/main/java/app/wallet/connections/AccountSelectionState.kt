package app.wallet.connections

/**
 * Where a linked bank account stands on the bank connections screen: still being verified by the
 * bank link (automatic micro-deposits), waiting for the user to verify it, or verified and either
 * chosen as the transfer account or not.
 */
enum class AccountSelectionState {
    VERIFYING,
    UNVERIFIED,
    SELECTED,
    UNSELECTED,
}
