/*
 * Wraps an in-store offer as a map cluster item, placing it at the offer's coordinates and titling
 * it with merchant name and discount text.
 */
package app.location

import app.messaging.TextSource
import com.alleria.models.api.rewards.InStoreOffer
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class OfferMapItem(val offer: InStoreOffer, val icon: TextSource) : ClusterItem {
	override fun getPosition(): LatLng = LatLng(offer.latitude, offer.longitude)
	override fun getTitle(): String = "${offer.merchantName} ${offer.discountText}"
	override fun getSnippet() = offer.discountText
	/** No own z-index: the cluster renderer's default order. */
	override fun getZIndex(): Float? = null
	/**
	 * Hash and equality depend only on the offer, so items wrapping equal offers with different
	 * icons count as the same item.
	 */
	override fun hashCode() = offer.hashCode()
	override fun equals(other: Any?): Boolean =
		if (other is OfferMapItem) offer == other.offer
		else super.equals(other)
}
