package app.home.coordinator

/**
 * Event holding navigation settings strings; equality compares list contents.
 */
internal data class HandleNavigationSettingsResponse(
    val navigationSettings: List<String>
) : HomeCoordinatorEvent
