package app.citysearch

/** What the user does on the city search screen; the view model's [CitySearchViewModel.handleAction] takes it. */
sealed interface CitySearchAction : CitySearchEvent

/** The back arrow. */
data object CityBackClicked : CitySearchAction

/** The close button, shown when the input allows closing. */
data object CityCloseClicked : CitySearchAction

/** A suggested city was tapped: its organisation locations are looked up. */
data class HandleCityRowClick(val city: String) : CitySearchAction

/** The search field got focus. */
data object CitySearchFieldClicked : CitySearchAction

/** The search text changed: the city suggestions are reloaded for [value]. */
data class HandleSearchValueChange(val value: String) : CitySearchAction

/** The search field's focus event under the name app.compose.screens.CallbackAdapter (kind 2) gives it. */
typealias ObjectEvent = CitySearchFieldClicked
