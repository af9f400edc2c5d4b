package app.citysearch

import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput

/** An effect the city search view model sends to its screen. */
interface CitySearchEvent : ViewEffect

/** The search failed: a dialog tells why. */
data class ShowErrorDialog(val dialogContent: DialogContent) : CitySearchEvent

/** Locations were found: the screen hands [output] to the coordinator, which shows them. */
data class DisplayLocationMapScreen(val output: CitySearchOutput) : CitySearchEvent

/** No location of [orgName] was found in [city] (what the user searched for). */
data class ShowNoLocationsFoundDialog(val orgName: String, val city: String) : CitySearchEvent

/** The screen is done: the fragment hands [output] to the coordinator. */
data class CitySearchFinish(val output: CitySearchOutput) : CitySearchEvent
