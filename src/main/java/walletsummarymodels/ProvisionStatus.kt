package walletsummarymodels

/**
 * Whether the user's card is provisioned (tokenized) in this device's Google Pay wallet, as the
 * wallet coordinator reads it from the digital wallet summary before opening the Google Pay flow.
 */
sealed interface ProvisionStatus

/** The card has a token in the wallet; [needsCardAdded] when that token is not active. */
data class Provisioned(val needsCardAdded: Boolean) : ProvisionStatus

/** Google Pay holds no token for the card (or can't be asked). */
data object NotProvisioned : ProvisionStatus
