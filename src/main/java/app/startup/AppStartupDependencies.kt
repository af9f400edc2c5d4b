/*
 * Bundles the auth session store, passcode/biometrics coordinator and dark-mode checker handed to
 * startup code.
 */
package app.startup

import ui.theme.DarkModeChecker
import app.biometrics.PasscodeBiometricsCoordinator
import app.preauth.AuthSessionStore

class AppStartupDependencies(
    val authRepository: AuthSessionStore,
    val passcodeBiometricsNavigator: PasscodeBiometricsCoordinator,
    val isDarkModeEnabled: DarkModeChecker,
)
