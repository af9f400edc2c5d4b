package setpin

import com.alleria.models.api.wallet.CardAccount

/**
 * What the set PIN step hands back to card activation (CardActivationViewModel.handleSetPinResult):
 * the card account the success screen can open the details of, when there is one.
 */
data class SetPinResult(val cardAccount: CardAccount?)
