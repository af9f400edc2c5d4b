/*
 * Holds the cash deposit map screen's UI state as one immutable ViewState value.
 */
package app.map

import com.alleria.models.api.mastercard.Merchant
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem
import app.coordinator.ViewState
import com.google.maps.android.compose.CameraPositionState as h_2
import kotlinx.collections.immutable.ImmutableList as b_2

/**
 * Copies made with copy() share the same cameraState object, because a data class copy doesn't
 * clone its properties.
 */
data class CashDepositMapViewState(
    val isLoading: Boolean,
    val locations: b_2<CashDepositClusterItem>,
    val cameraState: h_2,
    val selectedLocation: Merchant?,
    val isDarkModeEnabled: Boolean,
    val locationButtonRes: Int
) : ViewState
