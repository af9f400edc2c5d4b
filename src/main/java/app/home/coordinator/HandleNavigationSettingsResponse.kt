package app.home.coordinator

import com.alleria.models.api.location.NavigationSettings

/**
 * Event holding a location's navigation settings (one per tab); equality compares list contents.
 */
internal data class HandleNavigationSettingsResponse(
    val navigationSettings: List<NavigationSettings>
) : HomeCoordinatorEvent
