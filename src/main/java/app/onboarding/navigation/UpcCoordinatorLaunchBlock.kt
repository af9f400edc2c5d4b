package app.onboarding.navigation

import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies the UPC onboarding coordinator launches in its lifecycle scope, chosen by
 * [kind]: 0 (on create) handles the coordinator input, a deep link or a dialog to show; 1 (on
 * resume) clears a loading overlay left from before the user went to another app or page.
 */
internal class UpcCoordinatorLaunchBlock(
    private val activity: UpcOnboardingCoordinatorActivity,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> activity.viewModel.handleCoordinatorInput()
            else -> activity.viewModel.hideLoadingState()
        }
    }
}
