/*
 * Home-coordinator event holding a list of locations plus a local-data flag.
 */
package app.home.coordinator

import com.alleria.models.api.location.Location

internal data class HandleLocationData(
    val locations: List<Location>,
    val isLocalData: Boolean,
) : HomeCoordinatorEvent
