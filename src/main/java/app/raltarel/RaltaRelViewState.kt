/*
 * Immutable state built by RaltaRelViewModel: the header and optional message resources, both
 * addresses, and a loading flag.
 */
package app.raltarel

import androidx.annotation.StringRes
import com.alleria.models.api.profile.Address
import app.coordinator.ViewState

data class RaltaRelViewState(
    val isLoading: Boolean,
    val viewHeaderRes: Int,
    @StringRes val messageRes: Int?,
    val raltaRel: Address,
    val userEnteredAddress: Address
) : ViewState
