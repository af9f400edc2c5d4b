package app.account.main

import app.coordinator.ViewEffect

/**
 * Effects of the account coordinator view model; the coordinator fragment turns each into
 * navigation, a dialog or a launch.
 */
sealed interface CoordinatorEffect : ViewEffect
