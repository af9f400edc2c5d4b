/*
 * Maps auth preferences to a fresh AuthPreferences built only from the user's launch-lock setting
 * and whether the view model's app brand matches one specific flavor.
 */
package app.passcode

import app.config.AppFlavor as AppBrand
import app.passcode.biometrics.PasscodeEntryViewModel
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.ewa.UserSettings

class AuthPreferencesUpdater(
    private val userSettings: UserSettings,
    private val viewModel: PasscodeEntryViewModel,
) : (AuthPreferences) -> AuthPreferences {

    override fun invoke(authPreferences: AuthPreferences): AuthPreferences = AuthPreferences(
        isOnLaunchLockEnabled = userSettings.isLaunchLockEnabled,
        hasValidatedPasscodeUpc = viewModel.appConfig.brand == AppBrand.UberProCard,
    )
}
