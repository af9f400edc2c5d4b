/*
 * An immutable snapshot of what the landing screen draws: the loading flag, the offers in an
 * immutable list, and the error flag.
 */
package app.galvemex.landing

import kotlinx.collections.immutable.ImmutableList as ItemList
import app.coordinator.ViewState
import com.alleria.models.api.galvemex.GalveMexOffer

internal data class GalveMexLandingViewState(
    val isLoading: Boolean,
    val offers: ItemList<GalveMexOffer>,
    val isError: Boolean,
) : ViewState
