package app.sorting

import app.parcel6.DetailsKind
import app.parcel6.OfferLink
import com.alleria.models.api.rewards.InStoreOffer
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Rewards: the landing's nearby offers and the offer list's distance view order in-store offers with
 * SortingComparator(userLocation, 0): nearest to the user first, by distance on the ground.
 */
class SortingComparatorTest {
    private fun offer(name: String, latitude: Double, longitude: Double) = InStoreOffer(
        merchantId = name, merchantName = name, websiteUrl = null, description = null, logoUrl = null, category = null,
        phone = null, address = null, latitude = latitude, longitude = longitude, expirationDate = null,
        operatingHours = null, mapPinDisplayString = null, discountPercent = 10.0, discountFlat = null, terms = null,
        programType = DetailsKind.KARD, type = OfferLink.INSTORE, industryType = null, forMastercardEasySavings = false,
        stackedOffer = null,
    )

    @Test
    fun inStoreOffersAreOrderedNearestToTheUserFirstByGroundDistance() {
        // The user at 60°N, where a degree of longitude is half a degree of latitude on the ground:
        // 1.0° east is about 56 km, 0.7° south about 78 km, 0.8° west about 44 km, 1.5° north about 167 km.
        val user = LatLng(60.0, 10.0)
        val east = offer("east", 60.0, 11.0)
        val south = offer("south", 59.3, 10.0)
        val west = offer("west", 60.0, 9.2)
        val north = offer("north", 61.5, 10.0)

        val sorted = listOf(north, east, south, west).sortedWith(SortingComparator(user, 0))

        assertEquals(listOf("west", "east", "south", "north"), sorted.map { it.merchantName })
    }
}
