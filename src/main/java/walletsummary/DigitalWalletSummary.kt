package walletsummary

import app.wallet2.model.WalletStatus
import app.wallet2.model.WalletStatusResult
import app.wallet2.model.WalletSummary
import com.google.android.gms.tapandpay.issuer.TokenInfo
import walletsummarymodels.NotProvisioned
import walletsummarymodels.ProvisionStatus
import walletsummarymodels.Provisioned

/** The digital wallet summary under the name the wallet coordinator uses. */
typealias DigitalWalletSummary = WalletSummary

/** Google Pay answered for the card's token: the Google Pay row can be offered. */
typealias GpayAvailable = WalletStatusResult

/** Whether Google Pay can be used on this device at all. */
val WalletSummary.isEnabled: Boolean
    get() = isGooglePayAvailable

/** Google Pay's answer for the card's token. */
val WalletSummary.state: WalletStatus
    get() = walletStatus

/** The tokens this device's wallet holds. */
val WalletSummary.tokens: List<TokenInfo>
    get() = digitalWalletTokens

/** The tokens this device's wallet holds, under the name the Google Pay entry uses. */
val WalletSummary.tokenReferences: List<TokenInfo>
    get() = digitalWalletTokens

/** Provisioned when Google Pay knows the card's token; it needs adding again when inactive. */
val WalletSummary.provisionStatus: ProvisionStatus
    get() = when (val status = walletStatus) {
        is WalletStatusResult -> Provisioned(needsCardAdded = !status.isActive)
        else -> NotProvisioned
    }
