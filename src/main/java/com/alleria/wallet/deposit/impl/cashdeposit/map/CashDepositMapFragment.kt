/*
 * Hosts the cash deposit map screen. It renders the view model's state with Compose and carries
 * out the effects the view model emits, most of them about location permission. Permission status
 * reaches the view model only as actions: a result after a check or request, and a services change
 * on each resume. The permission handler is attached in onCreate, before the resume check and
 * before any effect that uses it.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.map

import com.alleria.uberprocard.R
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.map.CashDepositMapEffect
import app.map.CashDepositMapViewModel
import app.map.CashDepositMapViewState
import app.map.CheckLocationPermission
import app.map.CheckPermissionAndInitialize
import app.map.LaunchDirectionsApp
import app.map.LocationServicesChanged as LocationPermissionCheck
import app.map.HandlePermissionResult
import app.map.SendOutput
import app.map.ShowLocationRationale
import app.map.ViewStateScreen
import app.navigation.fragments.ViewEffectHandler
import appsettings.performDeviceAppSettings
import app.util.postponeEnterTransitionUntilDrawn
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import permissions.PermissionHandler

@AndroidEntryPoint
internal class CashDepositMapFragment :
    Hilt_CashDepositMapFragment<NoInput, CashDepositMapOutput>(CASH_DEPOSIT_MAP_KEY), ViewEffectHandler {

    override val viewModel: CashDepositMapViewModel by viewModels()

    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    override fun handleEffect(effect: app.coordinator.ViewEffect) {
        // This is a statement, not an exhaustive expression, so any other ViewEffect type does
        // nothing here.
        when (effect) {
            is CheckPermissionAndInitialize -> checkPermissionAndInitialize()
            is CheckLocationPermission -> checkAndRequestLocationPermission()
            is SendOutput -> sendOutput(effect.output)
            is LaunchDirectionsApp -> launchDirectionsApp(effect)
            is ShowLocationRationale -> showLocationRationaleDialog()
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen each time the view model publishes a new state.
        val viewState: CashDepositMapViewState by viewModel.uiState.collectAsState()
        ViewStateScreen(
            viewState = viewState,
            actionHandler = viewModel::sendAction
        )
    }

    private fun checkAndRequestLocationPermission() {
        // The request suspends, so it runs in the view lifecycle's scope and is cancelled if the
        // view is destroyed while it is pending.
        viewLifecycleOwner.lifecycleScope.launch {
            permissionHandler.requestLocationPermissions(
                onSuccess = {
                    viewModel.sendAction(LocationPermissionResult(true))
                },
                onFailure = {
                    viewModel.sendAction(LocationPermissionResult(false))
                }
            )
        }
    }

    private fun checkPermissionAndInitialize() {
        // This only reads the current grant and never prompts, so a missing permission is reported
        // as DENIED.
        val isGranted = permissionHandler.isLocationGranted()
        viewModel.sendAction(LocationPermissionResult(isGranted))
    }

    private fun launchDirectionsApp(effect: LaunchDirectionsApp) {
        // The effect supplies the full location string, and it is opened as a web link in the
        // current activity.
        intentLauncher.openWebLink(requireActivity(), effect.formattedLocationString)
    }

    private fun showLocationRationaleDialog() {
        // The dialog is hosted in the child fragment manager under a fixed tag. Settings opens the
        // app's system settings. Cancel re-reads the current grant and reports it as a permission
        // result.
        SimpleDialog.show(
            title = getString(R.string.dialog_title_location_permission),
            message = getString(R.string.dialog_message_location_permission, getString(R.string.general_app_name)),
            positiveButtonText = getString(R.string.dialog_btn_settings),
            negativeButtonText = getString(R.string.dialog_btn_cancel),
            onPositiveButtonClick = { openAppSettings(this) },
            onNegativeButtonClick = { requestLocationPermissionAgain(this) },
            tag = "CashDepositMapFragment",
            fragmentManager = childFragmentManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler needs the fragment before it can check or request permissions, so it is
        // attached here rather than when the view is created.
        permissionHandler.attachFragment(this)
    }

    override fun onResume() {
        super.onResume()
        val isGranted = permissionHandler.isLocationGranted()
        // This runs on every resume, so a permission changed in system settings while the screen
        // was hidden still reaches the view model. It is sent as a LocationServicesChanged action,
        // not as a permission result.
        viewModel.sendAction(LocationPermissionCheck(isGranted))
    }

    override fun onSystemBackClick() {
        // System back sends the same CloseClicked output as the screen's close action.
        sendOutput(CashDepositMapOutput.CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postponeEnterTransitionUntilDrawn(this)
    }

    companion object {
        /**
         * This key is passed to the base class constructor to identify this screen.
         */
        const val CASH_DEPOSIT_MAP_KEY = "cash_deposit_map_key"

        private fun openAppSettings(fragment: CashDepositMapFragment) {
            fragment.requireActivity().performDeviceAppSettings(0)
        }

        private fun requestLocationPermissionAgain(fragment: CashDepositMapFragment) {
            // Companion functions have no instance, so they reach the handler and the view model
            // through the fragment passed in.
            val isGranted = fragment.permissionHandler.isLocationGranted()
            fragment.viewModel.sendAction(LocationPermissionResult(isGranted))
        }
    }
}

// The view model's typed view state (its own getter is private).
@Suppress("UNCHECKED_CAST")
private val CashDepositMapViewModel.uiState
    get() = viewState as kotlinx.coroutines.flow.StateFlow<CashDepositMapViewState>

// A request's outcome as the view model's permission result: granted, else denied.
private fun LocationPermissionResult(isGranted: Boolean) =
    HandlePermissionResult(if (isGranted) permissions.PermissionStatus.GRANTED else permissions.PermissionStatus.DENIED)

// Asks for fine and coarse location together (as SideEffectCoroutine.requestLocationPermissions does)
// and calls onSuccess when they are granted, else onFailure.
private suspend fun PermissionHandler.requestLocationPermissions(onSuccess: () -> Unit, onFailure: () -> Unit) {
    val status = requestPermissions(
        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    )
    // Any status other than GRANTED counts as failure.
    if (status == permissions.PermissionStatus.GRANTED) onSuccess() else onFailure()
}
