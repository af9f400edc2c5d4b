/*
 * Search action carrying a location id and a fromMap flag.
 */
package app.jalrotor

data class HandleLocationClick(val locationId: String, val fromMap: Boolean) : LocationSearchAction
