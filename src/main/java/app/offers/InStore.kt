/*
 * Offer state for an in-store merchant, adding location, contact, address and opening-hours data
 * to the offer text. Most fields are nullable, so consumers must handle a missing location, phone
 * or address. showMap is set on its own, not derived from offerLocation. isLoading defaults to
 * true, so an instance built without it starts out loading.
 */
package app.offers

import androidx.annotation.StringRes
import app.ui.offers.StoreMapProperties
import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.models.api.rewards.StackedOfferTerms
import com.google.android.gms.maps.model.LatLng

data class InStore(
    val name: String,
    val category: String?,
    val description: String?,
    val offerTerms: String?,
    val stackedOfferTerms: StackedOfferTerms?,
    val websiteUrl: String?,
    val offerLocation: LatLng?,
    val userLocation: LatLng?,
    val phone: String?,
    val address: Address?,
    val showMap: Boolean,
    val operatingHours: RewardsOperatingHours?,
    @StringRes val locationChipLabelRes: Int,
    val offerLogoProperties: StoreMapProperties,
    val offerCardValues: DetailType,
    val isDarkModeEnabled: Boolean,
    /** True from creation until the merchant's terms have had their time to load. */
    val isLoading: Boolean = true,
) : OfferState
