package app.map

import com.alleria.models.api.mastercard.Merchant
import app.coordinator.ViewState
import ik.h_2
import no.b_2

/**
 * Being a data class, updates are made with copy() and compared field by field.
 */
data class CashDepositMapViewState(
    val isLoading: Boolean,
    val locations: b_2,
    val cameraState: h_2,
    val selectedLocation: Merchant?,
    val isDarkModeEnabled: Boolean,
    val locationButtonRes: Int
) : ViewState
