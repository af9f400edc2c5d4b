package blocker

/**
 * What the rewards blocker screen sends its view model: the screen's buttons, the dialog's
 * dismissal, the start of loading and the permission outcome ([HandlePermissionResult]).
 */
sealed interface RewardsBlockerViewAction {
    data object StartAccountSetup : RewardsBlockerViewAction
    data object BeginLocationAccess : RewardsBlockerViewAction
    data object DismissError : RewardsBlockerViewAction
}

/** Sent when the screen starts loading. */
internal data object LoadingAction : RewardsBlockerViewAction
