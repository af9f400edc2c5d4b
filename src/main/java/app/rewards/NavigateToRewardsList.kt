/*
 * Rewards action carrying an offer category, its items and the user location, which may be null.
 */
package app.rewards

import app.parcel6.ItemModel
import app.parcel6.OfferCategory
import com.google.android.gms.maps.model.LatLng

data class NavigateToRewardsList(val offerCategory: OfferCategory,
                                 val offerList: List<ItemModel>,
                                 val userLocation: LatLng?): RewardsAction
