/*
 * Shows the location search screen and handles the work its view model hands back to Android, such
 * as permissions, dialogs and leaving the flow. User input and lifecycle events reach the view
 * model as actions. The view model answers with a view state, which Compose renders, and with
 * effects, which handleEffect turns into output, a permission check or the existing-account
 * dialog. The location permission state is pushed to the view model when the view is created, on
 * every resume and after each permission outcome.
 */
package com.alleria.onboarding.signup.impl.locationsearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.signup.send.SendCodeDefaults
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.api.DeepLinkDispatcher
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import location.requestLocationPermissions
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import app.coordinator.ViewEffect
import permissions.PermissionHandler
import permissions.PermissionAction
import app.jalrotor.LocationSearchAction
import app.jalrotor.LocationSearchViewState
import search.CheckLocationPermissions
import search.LocationPermissionState
import app.jalrotor.LocationSearchEffect
import app.jalrotor.LocationSearchViewModel
import app.jalrotor.SendOutput
import search.ShowErrorDialog
import app.jalrotor.ShowSsoLogoutDialog
import search.ViewCreated
import app.ui2.renderScreen
import app.ui2.ContextUtils
import util.postponeEnterTransitionUntilDrawn

/**
 * LOCATION_SEARCH_KEY is passed to the base class as this screen's key.
 */
@AndroidEntryPoint
class LocationSearchFragment :
  Hilt_LocationSearchFragment<
    LocationSearchInput,
    LocationSearchOutput>(
    LOCATION_SEARCH_KEY
  ),
  ViewEffectHandler {

  /**
   * The view model is scoped to this fragment, so it survives a configuration change but not the
   * removal of the fragment.
   */
  override val viewModel: LocationSearchViewModel by viewModels()

  @Inject lateinit var authHandler: SendCodeDefaults
  @Inject lateinit var permissionHandler: PermissionHandler
  @Inject lateinit var deepLinkDispatcher: DeepLinkDispatcher

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.postponeEnterTransitionUntilDrawn(this)

    viewModel.sendAction(
      ViewCreated(
        isLocationPermissionGranted = permissionHandler.isLocationGranted()
      )
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Attaching here, before onViewCreated and any effect, means the handler is bound before the
    // first isLocationGranted or permission request.
    permissionHandler.attachFragment(this)
  }

  override fun onSystemBackClick() {
    sendOutput(BackClicked)
  }

  override fun handleEffect(viewEffect: ViewEffect) {
    // The when statement has no else branch, so any other effect is silently ignored. A SendOutput
    // whose output is not a LocationSearchOutput makes the cast throw.
    when (val effect = viewEffect) {
      is SendOutput -> sendOutput(effect.output as LocationSearchOutput)
      is CheckLocationPermissions -> checkAndRequestLocationPermissions()
      is ShowSsoLogoutDialog -> showSsoLogoutDialog(effect)
    }
  }

  override fun onResume() {
    super.onResume()
    // The state is re-read on every resume so that a permission changed while the fragment was not
    // resumed still reaches the view model.
    viewModel.sendAction(
      LocationPermissionState(isLocationGranted = permissionHandler.isLocationGranted())
    )
  }

  private fun checkAndRequestLocationPermissions() {
    // Running in the view lifecycle scope cancels the check if the view is destroyed first.
    viewLifecycleOwner.lifecycleScope.launch {
      permissionHandler.checkPermissionsAndDoSomething(
        action = object : PermissionAction() {
          override fun permissionGranted() {
            viewModel.sendAction(
              LocationPermissionState(
                isLocationGranted = true
              )
            )
          }

          // No state is sent here. It is sent later, from the rationale dialog's cancel button, or
          // after the request started by its allow button.
          override fun permissionPreviouslyDenied() {
            showLocationRationaleDialog()
          }

          override fun permissionPermanentlyDenied() {
            viewModel.sendAction(
              LocationPermissionState(
                isLocationGranted = false
              )
            )
          }
        }
      )
    }
  }

  private fun showErrorDialog(effect: ShowErrorDialog) {
    throw NullPointerException()
  }

  /**
   * The allow button starts the system permission request. Cancel reports the permission as it
   * stands now, so the view model is not left waiting for a result.
   */
  fun showLocationRationaleDialog() {
    SimpleDialog.show(
      title = getString(R.string.global_location_permission_rationale_title),
      message = getString(R.string.global_location_permission_rationale_body),
      positiveButtonText = getString(R.string.global_location_permission_rationale_allow),
      negativeButtonText = getString(R.string.global_general_cancel),
      onPositiveButtonClick = {
        requestLocationPermissions(requireActivity(), 0)
      },
      onNegativeButtonClick = {
        viewModel.sendAction(
          LocationPermissionState(
            isLocationGranted = permissionHandler.isLocationGranted()
          )
        )
      },
      tag = "LocationSearchFragment",
      fragmentManager = childFragmentManager
    )
  }

  private fun showSsoLogoutDialog(effect: ShowSsoLogoutDialog) {
    effect.run {
      // hide keyboard if it's open
      requireActivity().currentFocus.let { focused ->
        val view = focused ?: View(requireActivity())
        context?.let { with(ContextUtils) { it.hideKeyboard(view) } }
      }
      SimpleDialog.show(
        title = getString(R.string.signup_existing_account_info_title),
        message = getString(R.string.signup_existing_account_info_body),
        positiveButtonText = getString(R.string.signup_existing_account_info_positive_button),
        negativeButtonText = getString(R.string.signup_existing_account_info_negative_button),
        tag = "LocationSearchFragment",
        onPositiveButtonClick = {
          viewLifecycleOwner.lifecycleScope.launch {
            // Tracking is launched in a coroutine while the rest of the handler carries on at once
            // without waiting for it.
            viewModel.sendAction(action = LocationSearchAction.TrackSbcLogoutDeepLink)
          }
          val url = buildString {
            // The URL is built as the prefix plus "screens/org-search", with "?id=<orgId>" added
            // only when orgId is set. For example, an orgId of 42 gives prefix +
            // "screens/org-search?id=42".
            append(deepLinkPrefix)
            append("screens/org-search")
            orgId?.run {
              append("?id=$orgId")
            }
          }
          val intent = deepLinkDispatcher.createIntent(
            requireContext(),
            url
          )
          requireContext().startActivity(intent)
          requireActivity().finish()
        },
        onNegativeButtonClick = null,
        fragmentManager = childFragmentManager
      )
    }
  }

  @Composable
  override fun ScreenContent() {
    // Collecting the state here makes Compose redraw the screen whenever the view model emits a
    // new state. The cast below throws if that state is not a LocationSearchViewState.
    val viewState by viewModel.viewState.collectAsState()
    renderScreen(
      viewState as LocationSearchViewState,
      viewModel::handleAction
    )
  }

  companion object {
    const val LOCATION_SEARCH_KEY = "location_search_key"
  }
}
