/*
 * Asks for a directions app to open with a preformatted location string.
 */
package app.map

data class LaunchDirectionsApp(
    val formattedLocationString: String
) : DefaultUiState
