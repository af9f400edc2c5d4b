/*
 * Hosts the scanner's Compose screen and turns view-model effects into Android actions: camera
 * permission requests, a rationale dialog, the app-settings screen, the support dialer, and
 * outputs for the caller. The view model emits effects to handleEffect, and permission results and
 * dialog confirmations go back through handleAction and dispatchAction, which closes the loop.
 * onCreate must run before any permission request, because it attaches this fragment to the
 * permission handler. onPause and resumeScanning forward pause and resume actions to the view
 * model.
 */
package com.alleria.scanner.impl.barcodescanner

import android.Manifest
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer
import appsettings.performDeviceAppSettings
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.api.BarcodeScannerOutput
import com.alleria.scanner.impl.R
import customtabs.CustomTabsLauncher
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import permissions.PermissionHandler
import app.coordinator.ViewEffect
import permissions.FragmentPermissionHelper

class BarcodeScannerFragment : Hilt_BarcodeScannerFragment<BarcodeScannerInput, BarcodeScannerOutput>(BARCODE_SCANNER_KEY),
    ViewEffectHandler {
    override val viewModel: BarcodeScannerViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    lateinit var permissionHandler: PermissionHandler

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val BARCODE_SCANNER_KEY = "barcode_scanner_key"
        /**
         * Request code handed to performDeviceAppSettings when the settings screen is opened.
         */
        private const val REQUEST_CODE_APP_SETTINGS = 1
        /**
         * Prepended to the digits-only support number to form the dialer URI.
         */
        private const val SUPPORT_NUMBER_PREFIX = "tel:"
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Each effect maps to one fragment action; Resume repeats the whole permission round trip
        // that ends in CameraPermissionResult.
        when (val effect = viewEffect) {
            is BarcodeScannerViewEffect.RequestCameraPermission -> checkAndRequestCameraPermission()
            is BarcodeScannerViewEffect.ShowCameraPermissionRationale -> showCameraPermissionRationale()
            is BarcodeScannerViewEffect.NavigateToAppSettings -> navigateToDeviceAppSettings()
            is BarcodeScannerViewEffect.LaunchCallIntent -> launchSupportPhoneIntent()
            is BarcodeScannerViewEffect.TriggerOutput -> sendOutput(effect.output)
            // A denied camera permission (and a failed scan) leave the scanner; a resume asks for the camera again.
            PermissionDeniedExit, Finish -> sendOutput(BarcodeScannerOutput.CloseClicked)
            Resume -> checkAndRequestCameraPermission()
        }
    }

    private fun checkAndRequestCameraPermission() {
        // The request runs in a coroutine tied to the view lifecycle, so it is cancelled once the
        // view is destroyed; its result goes back to the view model.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.handleAction(CameraPermissionResult(permissionHandler.requestPermission(Manifest.permission.CAMERA)))
        }
    }

    private fun launchSupportPhoneIntent() {
        // Keeps only digits, so a string such as "(12) 345-678" becomes "12345678" before the
        // prefix is added.
        val supportNumber = getString(R.string.barcode_scanner_help).filter { it.isDigit() }
        intentLauncher.openDialer(requireActivity(), SUPPORT_NUMBER_PREFIX + supportNumber)
    }

    private fun navigateToDeviceAppSettings() {
        requireActivity().performDeviceAppSettings(REQUEST_CODE_APP_SETTINGS)
    }

    private fun showCameraPermissionRationale() {
        val title = getString(R.string.barcode_scanner_camera_permission_title)
        // The message string takes the app's name as its format argument.
        val message = getString(
            R.string.barcode_scanner_camera_permission_message,
            getString(R.string.default_app_name)
        )
        val okButtonText = getString(R.string.ok)
        val cancelButtonText = getString(com.alleria.designsystem.R.string.dismiss)
        // Only the positive button reports back (ConfirmationEffect); dismissing sends nothing to
        // the view model.
        SimpleDialog.show(
            title,
            message,
            okButtonText,
            negativeButtonText = cancelButtonText,
            onPositiveButtonClick = { viewModel.dispatchAction(ConfirmationEffect) },
            fragmentManager = childFragmentManager,
            tag = BarcodeScannerFragment::class.java.simpleName,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the ML Kit startup component before the scanner UI exists; the cast that follows
        // throws unless the injected handler is a FragmentPermissionHelper.
        AppInitializer.getInstance(requireContext()).initializeComponent(MlKitStartupLaunchConfig::class.java)
        (permissionHandler as FragmentPermissionHelper).attachFragment(this)
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes on each view-state change, and UI actions go straight to handleAction.
        ConfettiEventState(
            state = viewModel.viewState.collectAsState().value,
            onAction = viewModel::handleAction
        )
    }

    override fun onPause() {
        super.onPause()
        // Scanning pauses whenever the fragment leaves the foreground.
        viewModel.dispatchAction(ScanningPause)
    }

    override fun onSystemBackClick() {
        // With showBack true, system back reports BackClicked; otherwise it closes the scanner.
        if (input.showBack) {
            sendOutput(BarcodeScannerOutput.BackClicked)
        } else {
            sendOutput(BarcodeScannerOutput.CloseClicked)
        }
    }

    /**
     * Sends ScanningResume, the counterpart of the ScanningPause that onPause sends.
     */
    fun resumeScanning() {
        viewModel.dispatchAction(ScanningResume)
    }

}
