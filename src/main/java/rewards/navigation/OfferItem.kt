/*
 * Bundles a coroutine dispatcher and a PasscodeBiometricsCoordinator as passcode verification
 * arguments.
 */
package rewards.navigation

import app.biometrics.PasscodeBiometricsCoordinator
import app.passcode.flow.PasscodeVerificationArguments
import kotlinx.coroutines.CoroutineDispatcher

class OfferItem(
    val offer: CoroutineDispatcher,
    val navigator: PasscodeBiometricsCoordinator,
) : PasscodeVerificationArguments()
