/*
 * Shows the rewards details screen in Compose from the view model's state and passes user actions
 * back to the view model's handleAction. One-off effects from the view model become dialer,
 * browser or directions launches through the injected launcher, or outputs sent to the parent.
 * Pressing back and confirming the error dialog both send CloseClicked, so either path closes the
 * screen the same way.
 */
package com.alleria.rewards.impl.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import customtabs.CustomTabsLauncher
import javax.inject.Inject
import app.navigation.fragments.ViewEffectHandler
import app.offers.Effect
import app.offers.LaunchBusinessPhoneNumber
import app.offers.LaunchDirectionsApp
import app.offers.LaunchWebUrl
import com.alleria.rewards.impl.details.RewardsDetailsInput
import com.alleria.rewards.impl.details.RewardsDetailsOutput
import app.offers.RewardsDetailsViewModel
import app.offers.SendOutput
import app.offers.ShowErrorDialogAndClose
import app.ui3.ViewStateScreen
import app.offers.OfferState
import androidx.compose.runtime.collectAsState
import util.simpleNameOf
import app.coordinator.ViewEffect
import app.util.postponeEnterTransitionUntilDrawn

class RewardsDetailsFragment :
    Hilt_RewardsDetailsFragment<RewardsDetailsInput, RewardsDetailsOutput>(REWARDS_DETAILS_KEY),
    ViewEffectHandler {
    companion object {
        const val REWARDS_DETAILS_KEY = "rewards_details_key"
    }

    private val viewModelDelegate = viewModels<RewardsDetailsViewModel>()
    /**
     * Reads through the viewModels delegate, so the view model is created on first access and kept
     * across configuration changes for this fragment.
     */
    override val viewModel: RewardsDetailsViewModel get() = viewModelDelegate.value

    /**
     * Effect is sealed, so this when must cover every Effect subtype, and a new effect fails to
     * compile until it is handled here.
     */
    override fun handleEffect(viewEffect: ViewEffect) {
        // The cast throws ClassCastException if a ViewEffect that is not an Effect reaches this
        // handler.
        when (val effect = viewEffect as Effect) {
        is LaunchBusinessPhoneNumber -> {
            intentLauncher.openDialer(requireActivity(), effect.number)
        }
        is LaunchWebUrl -> {
            intentLauncher.launchUrl(requireActivity(), effect.url, false)
        }
        is LaunchDirectionsApp -> {
            intentLauncher.openWebLink(requireActivity(), effect.location)
        }
        is SendOutput -> sendOutput(effect.output)

        is ShowErrorDialogAndClose -> showErrorDialogAndClose(effect)
        }
    }

    private fun showErrorDialogAndClose(effect: ShowErrorDialogAndClose) {
        // The dialog lives in the child fragment manager, and its positive button sends
        // CloseClicked, so confirming the error closes the screen.
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = simpleNameOf(this),
            positiveAction = { sendOutput(RewardsDetailsOutput.CloseClicked) }
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // Recomposes on every new state; the state must be an OfferState or the cast throws.
        ViewStateScreen(viewState as OfferState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(RewardsDetailsOutput.CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransitionUntilDrawn(view, this)
    }

    /**
     * Set by Hilt injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var intentLauncher: CustomTabsLauncher
}
