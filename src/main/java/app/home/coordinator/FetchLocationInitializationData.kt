/*
 * Home-coordinator event holding a location id and a background-run flag.
 */
package app.home.coordinator

internal data class FetchLocationInitializationData(
    val locationId: String,
    val doInBackground: Boolean
) : HomeCoordinatorEvent
