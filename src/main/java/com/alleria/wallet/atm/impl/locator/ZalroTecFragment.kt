package com.alleria.wallet.atm.impl.locator

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.c0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import architecture.ActivityResultHandler
import zalrotec.AtmLimitsResultReceived
import zalrotec.ZalroTecEffect
import zalrotec.ZalroTecOutput
import zalrotec.ZalroTecScreen
import app.zalrotec.ZalroTecViewModel
import zalrotec.CheckLocationPermission
import zalrotec.CloseLocator
import zalrotec.LaunchDirections
import zalrotec.LocationPermissionChanged
import zalrotec.NavigateToAtmLimits
import zalrotec.RefreshLocationPermission
import zalrotec.ScreenResumed
import zalrotec.ShowNeverAskAgainDialog
import walletatm.WalletAtmNavigator
import atmresults.AtmLimitsResult
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import com.alleria.strings.R as StringsR
import dagger.hilt.android.AndroidEntryPoint
import intents.IntentLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.passcode.flow.PasscodeVerificationArguments
import passcode.PasscodeVerificationDelegate
import permissions.PermissionHandler
import settings.openAppSettings
import verification.PasscodeVerificationHost
import views.setUpFragmentView

@AndroidEntryPoint
internal class ZalroTecFragment :
    WalletAtmScreenFragment<NoInput, ZalroTecOutput>("atm_locator_key"),
    PasscodeVerificationHost by PasscodeVerificationDelegate() {

    @Inject
    lateinit var intentLauncher: IntentLauncher

    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Inject
    lateinit var walletAtmNavigator: WalletAtmNavigator

    override val viewModel: ZalroTecViewModel by viewModels()

    /**
     * Registered as a property initializer, before the fragment is created, because result
     * launchers must be registered before it starts. Results are forwarded to the view model.
     */
    private val atmLimitsResultHandler =
        registerForActivityResult(c0_2(4), ActivityResultHandler { result: AtmLimitsResult, _: Int ->
            viewModel.handleAction(AtmLimitsResultReceived(result))
        }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHandler.register(this)

        passcodeBiometricsLauncher = registerForPasscodeVerification(
            this,
            passcodeVerificationArguments,
            viewModel
        )
    }

    override fun onResume() {
        super.onResume()
        // The permission is re-read on every resume, so changes made in system settings are picked
        // up, for example after the never-ask-again dialog opens them.
        viewModel.handleAction(ScreenResumed(permissionHandler.hasLocationPermission()))
    }

    @Composable
    override fun ScreenContent() {
        ZalroTecScreen(
            uiState = viewModel.viewState.collectAsStateWithLifecycle().value,
            onNavigation = viewModel::handleAction
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpFragmentView(view, this)
    }

    override fun handleEffect(effect: ZalroTecEffect) {
        when (effect) {
            is CheckLocationPermission -> checkAndRequestLocationPermission()
            is RefreshLocationPermission -> viewModel.handleAction(LocationPermissionChanged(permissionHandler.hasLocationPermission()))
            is LaunchDirections -> launchDirectionsApp(effect)
            is NavigateToAtmLimits -> navigateToAtmLimits()
            is ShowNeverAskAgainDialog -> showNeverAskAgainDialog()
            is CloseLocator -> sendOutput(`ZalroTecOutput$Finish`)
        }
    }

    /**
     * System back sends the same Finish output as CloseLocator.
     */
    override fun onSystemBackClick() {
        sendOutput(`ZalroTecOutput$Finish`)
    }

    companion object {
        /**
         * This must equal the key passed to the superclass constructor.
         */
        const val ATM_LOCATOR_KEY = "atm_locator_key"
    }

    private fun navigateToAtmLimits() {
        walletAtmNavigator.navigateToAtmLimitsFlow(
            requireActivity(),
            atmLimitsResultHandler
        )
    }

    private fun launchDirectionsApp(effect: LaunchDirections) {
        intentLauncher.openUri(requireActivity(), effect.locationUriString)
    }

    private fun checkAndRequestLocationPermission() {
        // Runs in the view's lifecycle scope, so the request is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            permissionHandler.requestLocationPermission(this@ZalroTecFragment)
        }
    }

    /**
     * Confirm opens the app settings, and the new state is read on the next resume. Deny
     * re-reports the current permission so the view model can leave the pending state.
     */
    private fun showNeverAskAgainDialog() =
        SimpleDialog.Companion.show(
            title = getString(StringsR.string.allow_location_access),
            message = getString(StringsR.string.permission_never_ask_again_message,
                getString(StringsR.string.marketing_message_location_permission)),
            confirmLabel = getString(StringsR.string.permission_action_open_settings),
            denyLabel = getString(StringsR.string.cancel),
            onConfirm = {
                openAppSettings(requireActivity(), 0)
            },
            onDeny = {
                viewModel.handleAction(LocationPermissionChanged(permissionHandler.hasLocationPermission()))
            },
            tag = ZalroTecFragment::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )

}
