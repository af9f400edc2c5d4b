package app.wallet2.model

/** The state of this device's Google Pay wallet for the user's card. */
sealed interface WalletStatus

/** Google Pay answered: the wallet and device ids, and whether the card's token is active. */
data class WalletStatusResult(
    val walletId: String,
    val deviceId: String,
    val isActive: Boolean,
) : WalletStatus

/** The fixed statuses that carry no data. */
object WalletStatusDefaults {
    /** Google Pay can't be asked (no Play services, no token, or the call failed). */
    val UNAVAILABLE: WalletStatus = Unavailable

    private data object Unavailable : WalletStatus
}
