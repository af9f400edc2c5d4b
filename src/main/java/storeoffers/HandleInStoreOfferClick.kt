package storeoffers

import app.map2.RewardsEvent
import com.alleria.models.api.rewards.InStoreOffer

/** An in-store offer of the rewards landing was tapped (SwitchAction kind 8 builds it). */
data class HandleInStoreOfferClick(val offer: InStoreOffer) : RewardsEvent
