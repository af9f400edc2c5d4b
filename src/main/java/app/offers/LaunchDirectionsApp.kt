/*
 * Effect carrying the destination as one string, not as LatLng coordinates.
 */
package app.offers

data class LaunchDirectionsApp(
    val location: String,
) : Effect
