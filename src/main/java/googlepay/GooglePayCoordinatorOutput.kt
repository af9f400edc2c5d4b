package googlepay

import kotlinx.parcelize.Parcelize
import walletstate.RefreshOutput

/** How the Google Pay flow ended: whether the card is now in Google Pay. */
@Parcelize
data class GooglePayCoordinatorOutput(val cardAdded: Boolean) : RefreshOutput
