package app.rewards

import app.rewards2.OfferCategory
import com.google.android.gms.maps.model.LatLng

/**
 * Opens the offer list for one category; userLocation may be null.
 */
data class NavigateToRewardsList(val offerCategory: OfferCategory,
                                 val offerList: List<RewardsWrapper>,
                                 val userLocation: LatLng?): RewardsAction
