/*
 * Home-coordinator event holding one location id; equality compares that id.
 */
package app.home.coordinator

internal data class HandleChangeLocation(val locationId: String) : HomeCoordinatorEvent
