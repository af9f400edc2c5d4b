/*
 * Shows the upgrade landing screen as a confirm dialog and reports the user's choice to the host
 * under UPGRADE_LANDING_KEY. Continue sends ContinueClicked after tracking the tap. Close or
 * system back sends CloseClicked. A page view is tracked on every resume.
 */
package com.alleria.account.core.impl.upgrade.landing

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment.Companion.UpgradeLandingOutput
import com.alleria.navigation.api.state.NoInput
import kotlinx.parcelize.Parcelize
import app.tour.ConfirmDialogs

/**
 * The base class gets the same key that the coordinator activity listens on.
 */
class UpgradeLandingFragment : Hilt_UpgradeLandingFragment<NoInput, UpgradeLandingOutput>(UPGRADE_LANDING_KEY) {
    companion object {
        const val UPGRADE_LANDING_KEY = "upgrade_landing_key"

        /**
         * Parcelable data objects, so each choice fits in the result bundle.
         */
        sealed interface UpgradeLandingOutput : app.coordinator.ViewStateParcelable {
            @Parcelize
            data object ContinueClicked : UpgradeLandingOutput

            @Parcelize
            data object CloseClicked : UpgradeLandingOutput
        }
    }

    @Composable
    override fun ScreenContent() {
        ConfirmDialogs.showConfirmDialog(
            onContinueClicked = {
                eventTracker.trackEvent("account:essentialToPremierUpgrade|upgradeInfo:primary.tap")
                sendOutput(UpgradeLandingOutput.ContinueClicked)
            },
            onCloseClicked = {
                sendOutput(UpgradeLandingOutput.CloseClicked)
            },
        )
    }

    /**
     * Tracked on each resume, so coming back to this screen counts as another page view.
     */
    override fun onResume() {
        super.onResume()
        eventTracker.trackEvent("account:essentialToPremierUpgrade|upgradeInfo:pageview")
    }

    /**
     * System back is treated the same as the close button.
     */
    override fun onSystemBackClick() {
        sendOutput(UpgradeLandingOutput.CloseClicked)
    }
}
