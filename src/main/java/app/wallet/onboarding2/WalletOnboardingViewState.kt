package app.wallet.onboarding2

import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.DialogContent

/**
 * The wallet onboarding coordinator's own view: the loading animation over the current screen,
 * the header with its exit control, and a dialog the coordinator shows itself.
 */
data class WalletOnboardingViewState(
    val exitVisible: Boolean = true,
    val isAnimationVisible: Boolean = false,
    val progressVisible: Boolean = false,
    val dialogState: DialogContent? = null,
) : ViewState {
    /** The activity's overlay is the loading animation. */
    val isOverlayVisible: Boolean
        get() = progressVisible || isAnimationVisible

    val isHeaderVisible: Boolean
        get() = exitVisible

    /**
     * The onboarding primer's view: its continue button, its progress bar and the source of a
     * hybrid onboarding.
     */
    data class PrimerState(
        val showContinueButton: Boolean = true,
        val showProgressBar: Boolean = false,
        val hybridOnboardingSource: HybridOnboardingSource? = null,
    ) : ViewState
}
