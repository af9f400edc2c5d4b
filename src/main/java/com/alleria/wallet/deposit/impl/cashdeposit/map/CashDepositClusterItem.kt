/*
 * Wraps a merchant as a map clustering item in one of two variants: selected, which also carries
 * an optional distance text, or unselected. Both variants are parcelable, so the screen state that
 * holds them can be saved.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.map

import android.os.Parcelable
import com.alleria.models.api.mastercard.Merchant
import kotlinx.parcelize.Parcelize
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

sealed class CashDepositClusterItem : ClusterItem {

	/**
	 * Each variant supplies this, so the position and title always follow the wrapped merchant.
	 */
	abstract val merchant: Merchant

	// A map marker at the merchant's coordinates, titled with its name.
	override fun getPosition(): LatLng = LatLng(merchant.latitude, merchant.longitude)

	override fun getTitle(): String? = merchant.name

	override fun getSnippet(): String? = null

	override fun getZIndex(): Float? = null

	@Parcelize
	data class SelectedMerchant(
		override val merchant: Merchant,
		val distanceString: String?,
	) : CashDepositClusterItem(), Parcelable

	@Parcelize
	data class UnselectedMerchant(
		override val merchant: Merchant,
	) : CashDepositClusterItem(), Parcelable
}
