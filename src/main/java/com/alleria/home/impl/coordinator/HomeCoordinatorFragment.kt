/*
 * Hosts the home coordinator screen: it binds a HomeCoordinator view model, draws its state as
 * content and overlay visibility, and carries out the effects the view model emits. An effect
 * either opens the location selection screen, shows a dialog for the no-locations case, or passes
 * an output on through sendOutput. Results from the selection screen and taps on the dialog button
 * go back to the view model through emitEffect, so the view model drives each step. The overlay
 * content is set once in onViewCreated, and after that renderViewState only switches its
 * visibility.
 */
package com.alleria.home.impl.coordinator

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.theme.AppColors
import app.coordinator.AppCoordinatorFragment
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.home.coordinator.HandleMileRoResult
import app.home.coordinator.HomeCoordinator
import app.home.coordinator.HomeCoordinatorEffect
import app.home.coordinator.HomeCoordinatorEvent
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput
import app.home.coordinator.NavigateToMileRoEffect
import app.home.coordinator.NoLocationsDismissedEvent
import app.home.coordinator.SendOutput
import app.home.coordinator.ShowNoLocationsErrorEffect
import app.location.selection.LocationSelectionLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.home.impl.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The type arguments bind the base class to this feature's input, output, state holder, view
 * state, event, effect and view model types, and HOME_KEY is passed to its constructor.
 */
@AndroidEntryPoint
class HomeCoordinatorFragment : Hilt_HomeCoordinatorFragment<
        HomeCoordinatorInput,
        HomeCoordinatorOutput,
        HomeCoordinatorStateHolder,
        CoordinatorViewState,
        HomeCoordinatorEvent,
        HomeCoordinatorEffect,
        HomeCoordinator>(HOME_KEY) {

    override val viewModel: HomeCoordinator by viewModels()

    @Inject
    lateinit var onboardingLocationsNavigator: LocationSelectionLauncher

    /**
     * Registration runs as a property initializer, so it happens while the fragment is being
     * constructed, as the Activity Result API requires. Only the result code is forwarded; the
     * returned Intent is dropped.
     */
    private val mileRoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.emitEffect(HandleMileRoResult(result.resultCode))
        }

    override fun renderViewState(viewState: ViewState) {
        // The home coordinator only ever renders a CoordinatorViewState.
        viewState as CoordinatorViewState
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
    }

    /**
     * Effects of any other type match no branch and are ignored.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is NavigateToMileRoEffect -> navigateToMileRo()
            is ShowNoLocationsErrorEffect -> showNoLocationsErrorDialog()
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun navigateToMileRo() {
        // requireActivity() throws IllegalStateException if the fragment is not attached. The
        // selection screen's result comes back through mileRoResult.
        onboardingLocationsNavigator.launchLocationSelection(
            context = requireActivity(),
            canSkip = true,
            forceShow = true,
            launcher = mileRoResult
        )
    }

    /**
     * The dialog is shown on childFragmentManager under a fixed tag, and confirming it reports
     * NoLocationsDismissedEvent to the view model.
     */
    private fun showNoLocationsErrorDialog() {
        SimpleDialog.show(
            title = getString(R.string.branches_displayed_empty_title),
            message = getString(R.string.error_no_branches_body),
            positiveButtonText = getString(R.string.common_ok),
            fragmentManager = childFragmentManager,
            tag = "HomeCoordinatorFragment",
            onPositiveButtonClick = { viewModel.emitEffect(NoLocationsDismissedEvent) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is the loading cover: a spinner over the dimmed screen.
        setOverlayContent {
            Box(
                modifier = Modifier.fillMaxSize().background(AppColors.current.scrim.copy(alpha = 0.32f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }

    companion object {
        const val HOME_KEY = "home_key"
    }
}
