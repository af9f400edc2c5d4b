package app.jalrotor

/** What the location search screen sends: its buttons, and HandleLocationClick for a tapped location. */
sealed interface LocationSearchAction : DialogEffect {
    /** Confirm the selected location. */
    data object ConfirmClicked : LocationSearchAction

    /** Center the map on the user's location (asking for access when needed). */
    data object MyLocationClicked : LocationSearchAction

    /** Show the locations as a list. */
    data object ListClicked : LocationSearchAction

    /** The SSO logout dialog's continue button, which opens organization search by deep link. */
    data object TrackSbcLogoutDeepLink : LocationSearchAction
}
