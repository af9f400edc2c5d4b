/*
 * Holds the map screen's parcelable state: the user location, the selected merchant, the
 * permission flag and a rolling cache of merchant results. toClusterItems turns that cache into
 * the items the map draws.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.map

import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.models.api.mastercard.Merchant
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashDepositMapStateHolder(
    val isInitialized: Boolean,
    val userLocation: LatLng,
    val selectedLocation: CashDepositClusterItem.SelectedMerchant?,
    val hasLocationPermission: Boolean,
    val locationsCache: RollingMapResultsCache<Merchant>,
) : StateHolder, Parcelable {
    /**
     * Pending and confirmed results are merged with union, so a merchant in both lists appears
     * once. For example, with pending {A, B}, confirmed {B, C} and B selected, the result holds A
     * and C as unselected items and the stored SelectedMerchant for B.
     */
    fun toClusterItems() = locationsCache
        .let { it.pendingResults to it.results }
        .let { (pending, confirmed) -> (pending union confirmed).toList() }
        .map<Merchant, CashDepositClusterItem> {
            // When a location is selected, show it as selected, rather than unselected
            selectedLocation?.merchant?.let { selectedMerchant ->
                if (it == selectedMerchant) {
                    selectedLocation
                } else null
            } ?: CashDepositClusterItem.UnselectedMerchant(it)
        }
        .toPersistentList()
}
