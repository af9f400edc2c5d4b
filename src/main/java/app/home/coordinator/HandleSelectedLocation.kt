/*
 * Home-coordinator event holding one location plus a flag marking local data.
 */
package app.home.coordinator

import com.alleria.models.api.location.Location

internal data class HandleSelectedLocation(
    val location: Location,
    val isLocalData: Boolean
) : HomeCoordinatorEvent
