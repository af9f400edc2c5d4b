/*
 * Hosts the savings landing screen. When the view is created it postpones the enter transition,
 * logs a page view and starts the view model. It then renders the view model's state through
 * Compose. Effects from the view model become output, an in-app review request or a leave-flow
 * dialog. System back is reported as output instead of being handled here.
 */
package com.alleria.wallet.savings.impl.landing

import app.coordinator.ViewEffect
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.fragments.ViewEffectHandler
import app.util.postponeEnterTransitionUntilDrawn
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.reviewapi.InAppReviewPort
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SavingsLandingFragment : Hilt_SavingsLandingFragment<SavingsLandingInput, SavingsLandingOutput>(
    SAVINGS_LANDING_KEY
), ViewEffectHandler {

    @Inject
    lateinit var reviewManager: InAppReviewPort

    override val viewModel: SavingsLandingViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // The when has no else branch, so any effect type not matched here is ignored.
        when (val effect = viewEffect) {
            is AbstractScrollToSectionViewEffect -> sendOutput(effect.contributionTypeState)
            is InApplicationReviewViewEffect -> viewLifecycleOwner.lifecycleScope.launch {
                reviewManager.requestReview(requireActivity(), false)
            }

            is LeavingFlowCompletedViewEffect -> SimpleDialog.show(
                effect.leaveFlowDialog,
                requireActivity().supportFragmentManager,
                SavingsLandingFragment::class.java.simpleName
            )
        }
    }

    @Composable
    override fun ScreenContent() {
        val state = viewModel.viewState.collectAsState().value
        // The cast throws if the view model ever emits a ViewState of another type.
        ScreenContent(state as SavingsLandingViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(SavingsLandingOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postponeEnterTransitionUntilDrawn(this)
        eventTracker.trackEvent("savings:onboarded|landing:pageview")
        // Tied to the view lifecycle, so invoke() runs again each time the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.invoke()
        }
    }

    companion object {
        const val SAVINGS_LANDING_KEY = "savings_landing_key"
    }
}
