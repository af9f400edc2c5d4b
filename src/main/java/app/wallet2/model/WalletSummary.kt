package app.wallet2.model

import com.google.android.gms.tapandpay.issuer.TokenInfo

/** Google Pay availability, the wallet's status and the tokens it holds on this device. */
data class WalletSummary(
    val isGooglePayAvailable: Boolean,
    val walletStatus: WalletStatus,
    val digitalWalletTokens: List<TokenInfo>,
)
