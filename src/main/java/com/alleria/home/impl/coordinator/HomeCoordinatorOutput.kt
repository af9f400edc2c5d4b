package com.alleria.home.impl.coordinator

import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import kotlinx.parcelize.Parcelize

/**
 * Results this coordinator sends on through SendOutput. Each subtype is Parcelize so it can be
 * carried in a Bundle.
 */
sealed class HomeCoordinatorOutput : app.home.coordinator.HomeCoordinatorOutput {

    /**
     * Indicates the user has continued with the selected location data.
     * Contains the list of bottom navigation tabs that should be displayed.
     */
    @Parcelize
    data class ContinueWithLocationData(
        val bottomNavigationTabs: List<BottomNavigationTab>
    ) : com.alleria.home.impl.coordinator.HomeCoordinatorOutput()

    /**
     * Indicates the current [HomeActivity] should be killed
     */
    @Parcelize
    data object FinishHomeActivity : com.alleria.home.impl.coordinator.HomeCoordinatorOutput()
}
