package callbacks

import com.alleria.models.api.rewards.InStoreOffer
import storeoffers.HandleInStoreOfferClick

/**
 * A tap on an offer row, handed to [onAction] as the event its kind names. Kind 29: an in-store
 * offer of the rewards landing (RewardOffersKt.InStoreOfferList) becomes HandleInStoreOfferClick.
 */
class OfferClickHandler(
    private val onAction: (Any?) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            29 -> onAction(HandleInStoreOfferClick(value as InStoreOffer))
            else -> throw IllegalArgumentException("No offer click for kind $kind")
        }
    }
}
