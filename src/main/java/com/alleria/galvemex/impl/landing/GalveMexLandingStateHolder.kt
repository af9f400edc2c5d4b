/*
 * Holds the landing screen's parcelable state: the loaded offers and an error flag, which default
 * to an empty list and false.
 */
package com.alleria.galvemex.impl.landing

import app.coordinator.StateHolder
import com.alleria.models.api.galvemex.GalveMexOffer
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalveMexLandingStateHolder(
    val offers: List<GalveMexOffer> = emptyList(),
    val isError: Boolean = false
) : StateHolder
