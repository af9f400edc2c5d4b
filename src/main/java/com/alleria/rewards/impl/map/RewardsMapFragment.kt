/*
 * Shows the rewards map screen. Compose renders the view model's state and sends user actions back
 * to it, while location effects from the view model drive transitions, dialogs and outputs. The
 * enter transition is postponed when the view is created and starts only when a MapReady effect
 * arrives. Location permission is read again on every resume.
 */
package com.alleria.rewards.impl.map

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import permissions.PermissionHandler
import app.location.HandleOnResume
import app.location.LocationEffect
import rewardsmap.MapReady
import rewardsmap.OpenLocationSettings
import app.location.RewardsMapViewModel
import app.location.RewardsMapViewState
import app.location.SendOutput
import app.location.ShowErrorDialog
import app.ui2.OperatingHoursSheet
import settings.launchLocationSettings
import androidx.compose.runtime.collectAsState
import ui.dialogTag
import com.alleria.rewards.impl.R
import app.coordinator.ViewEffect

@AndroidEntryPoint
class RewardsMapFragment : Hilt_RewardsMapFragment<RewardsMapInput, RewardsMapOutput>(REWARDS_MAP_KEY), ViewEffectHandler {

  companion object {
    const val REWARDS_MAP_KEY = "rewards_map_key"
  }

  override val viewModel: RewardsMapViewModel by viewModels()

  @Inject lateinit var permissionHandler: PermissionHandler

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Binds the handler to this fragment before onResume asks it for isLocationGranted.
    permissionHandler.attachFragment(this)
  }

  @Composable
  override fun ScreenContent() {
    val state by viewModel.viewState.collectAsState()
    // Keyed on the view model, so each recomposition passes the same action reference instead of a
    // new lambda.
    val onAction = remember(viewModel) { viewModel::handleAction }
    // The cast throws if the view model emits a state of any other type.
    OperatingHoursSheet(state = state as RewardsMapViewState, onAction = onAction)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so a permission change made in a prompt or in system settings reaches
    // the view model when the user returns.
    viewModel.dispatchAction(HandleOnResume(permissionHandler.isLocationGranted()))
  }

  override fun onSystemBackClick() {
    sendOutput(RewardsMapOutput.BackClicked)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Holds the enter transition until handleEffect receives MapReady, so the screen does not
    // appear before the map is ready.
    postponeEnterTransition()
  }

  override fun handleEffect(viewEffect: ViewEffect) {
    // An effect that is not a LocationEffect fails this cast with ClassCastException.
    when (val effect = viewEffect as LocationEffect) {
      is MapReady -> startPostponedEnterTransition()
      is SendOutput -> sendOutput(effect.output)
      is OpenLocationSettings -> showLocationSettingsDialog()
      is ShowErrorDialog -> showErrorDialog(effect)
    }
  }

  private fun showErrorDialog(effect: ShowErrorDialog) {
    SimpleDialog.show(dialogContent = effect.dialogContent, fragmentManager = childFragmentManager, tag = dialogTag(this))
  }

  /**
   * Shown in the child fragment manager, so it belongs to this fragment; the positive button opens
   * the system location settings.
   */
  private fun showLocationSettingsDialog() = SimpleDialog.show(
    title = getString(R.string.dialog_title_location_disabled),
    message = getString(R.string.location_services_disabled_body),
    positiveButtonText = getString(R.string.location_services_disabled_positive_button),
    negativeButtonText = getString(R.string.cancel),
    onPositiveButtonClick = { openLocationSettings() },
    tag = RewardsMapFragment::class.java.simpleName,
    fragmentManager = childFragmentManager,
  )

  private fun openLocationSettings() {
    launchLocationSettings(requireActivity(), 0)
  }
}
