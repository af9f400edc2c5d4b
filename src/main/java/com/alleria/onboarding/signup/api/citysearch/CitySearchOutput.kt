/*
 * Results a city search screen can hand back to its caller, parcelable so they survive being saved
 * as view state.
 */
package com.alleria.onboarding.signup.api.citysearch

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

public sealed interface CitySearchOutput : ViewStateParcelable {
    @Parcelize
    public data object CloseClicked : CitySearchOutput

    @Parcelize
    public data object BackClicked : CitySearchOutput

    /**
     * Locations are typed only as Parcelable, so the concrete location type is not fixed here.
     */
    @Parcelize
    public data class Continue(
        public val searchString: String,
        public val locations: List<Parcelable>,
    ) : CitySearchOutput
}
