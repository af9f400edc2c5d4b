/*
 * Hosts the workplaces screen. Its Compose content draws the view model's state through
 * WorkplacesContent and sends every user action to viewModel.handleAction. The view model answers
 * with effects, which handleEffect turns into Android work: passing an output up, showing an error
 * dialog, starting MileRo location selection or showing a toast. MileRo is a loop: a MileRoParams
 * effect launches selection with mileRoResult, and the activity result returns to the view model
 * as HandleMileRoOutput.
 */
package com.alleria.account.core.impl.workplaces

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.alleria.onboarding.locations.api.milero.MileRoCoordinatorOutput
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import app.location.selection.LocationSelectionLauncher
import app.messaging.DialogContent
import app.comparison.ToastPresenter
import util.simpleNameOf

@AndroidEntryPoint
class WorkplacesFragment : Hilt_WorkplacesFragment<WorkplacesInput, WorkplacesOutput>(WORKPLACES_KEY), ViewEffectHandler {

    override val viewModel: WorkplacesViewModel by viewModels()

    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var onboardingLocationsNavigator: LocationSelectionLauncher

    /**
     * As a field initialiser this registers while the fragment is constructed, which the Activity
     * Result API requires before the fragment starts.
     */
    private val mileRoResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            // The MileRo coordinator finishes with its output under "output_key"; a cancelled
            // flow returns none.
            val output = result.data?.getParcelableExtra<MileRoCoordinatorOutput>("output_key")
            // A null output is still forwarded, leaving the cancel case to the view model.
            viewModel.handleAction(HandleMileRoOutput(output))
        }

    override fun handleEffect(effect: ViewEffect) {
        // Any effect other than these four is ignored.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect.dialogContent)
            is MileRoParams -> launchMileRoActivity(effect)
            is ShowSuccessToast -> {
                // getString fills locationName into the resource's format argument before the text
                // is shown.
                customToast.showMessage(requireContext(), getString(effect.resId, effect.locationName), null, false, 1)
            }
        }
    }

    private fun launchMileRoActivity(effect: MileRoParams) {
        // The launcher is passed along so the result comes back through mileRoResult.
        onboardingLocationsNavigator.launchLocationSelection(requireActivity(), effect.noCurrentEmployer, effect.disableBackNav, mileRoResult)
    }

    private fun showErrorDialog(dialogContent: DialogContent) = SimpleDialog.show(dialogContent, childFragmentManager, simpleNameOf())

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen each time the view model emits a new state.
        val state by viewModel.viewState.collectAsState()
        // The state must be a WorkplacesViewState, or the cast throws.
        WorkplacesContent(state as WorkplacesViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() = sendOutput(WorkplacesOutput.BackClicked)

    companion object {
        const val WORKPLACES_KEY = "workplaces_key"
    }
}
