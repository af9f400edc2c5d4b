/*
 * Screen for the ATM locator. It renders the view model's state in Compose and sends every UI
 * action, lifecycle event and permission reading to the view model. It turns the view model's
 * effects into Android work: permission checks, a settings dialog, directions, the ATM limits flow
 * and closing. The limits flow's Finish result comes back through a launcher registered at
 * construction and is wrapped as AtmLimitsResultReceived. Injected collaborators are used only
 * from onCreate onward.
 */
package com.alleria.wallet.atm.impl.locator

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.c0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import coordinator.CoordinatorResultCallback as ActivityResultHandler
import zalrotec.AtmLimitsResultReceived
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.ui.effect.UiEffectMarker
import zalrotec.ZalroTecOutput
import zalrotec.ZalroTecScreen
import app.atmmap.AtmMapViewModel as ZalroTecViewModel
import zalrotec.CheckLocationPermission
import zalrotec.CloseLocator
import zalrotec.LaunchDirections
import zalrotec.LocationPermissionChanged
import zalrotec.NavigateToAtmLimits
import zalrotec.RefreshLocationPermission
import zalrotec.ScreenResumed
import zalrotec.ShowNeverAskAgainDialog
import walletatm.WalletAtmNavigator
import com.alleria.wallet.atm.api.limits.coordinator.AtmLimitsCoordinatorOutput.Finish as AtmLimitsResult
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import com.alleria.strings.R as StringsR
import dagger.hilt.android.AndroidEntryPoint
import customtabs.CustomTabsLauncher as IntentLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.passcode.flow.PasscodeVerificationArguments
import app.passcode.flow.PasscodeVerificationDelegateImpl as PasscodeVerificationDelegate
import permissions.PermissionHandler
import appsettings.performDeviceAppSettings as openAppSettings
import app.passcode.flow.PasscodeVerificationDelegate as PasscodeVerificationHost
import app.util.postponeEnterTransitionUntilDrawn as setUpFragmentView

@AndroidEntryPoint
internal class ZalroTecFragment :
    Hilt_ZalroTecFragment<NoInput, ZalroTecOutput>("atm_locator_key"),
    PasscodeVerificationHost by PasscodeVerificationDelegate(),
    ViewEffectHandler {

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
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. The callback ignores its Int argument, and a result that is
     * not a Finish output throws at the cast.
     */
    private val atmLimitsResultHandler =
        registerForActivityResult(c0_2(4), ActivityResultHandler { result, _: Int ->
            viewModel.handleAction(AtmLimitsResultReceived(result as AtmLimitsResult))
        }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before any effect can ask the handler to check or request permissions.
        permissionHandler.attachFragment(this)

        // Runs in onCreate, once Hilt has injected passcodeVerificationArguments, so the launcher
        // exists before the view model can need it.
        passcodeBiometricsLauncher = registerForPasscodeVerification(
            passcodeVerificationArguments,
            viewModel
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports the current grant, so a permission changed in system settings, for
        // example through the never-ask-again dialog, reaches the view model.
        viewModel.handleAction(ScreenResumed(permissionHandler.isLocationGranted()))
    }

    @Composable
    override fun ScreenContent() {
        // The state is collected only while the lifecycle is at least STARTED.
        ZalroTecScreen(
            uiState = viewModel.viewState.collectAsStateWithLifecycle().value,
            onNavigation = viewModel::handleAction
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpFragmentView(view, this)
    }

    override fun handleEffect(effect: ViewEffect) {
        // Effects of types not listed here are ignored.
        when (effect) {
            is CheckLocationPermission -> checkAndRequestLocationPermission()
            is RefreshLocationPermission -> viewModel.handleAction(LocationPermissionChanged(permissionHandler.isLocationGranted()))
            is LaunchDirections -> launchDirectionsApp(effect)
            is NavigateToAtmLimits -> navigateToAtmLimits()
            is ShowNeverAskAgainDialog -> showNeverAskAgainDialog()
            is CloseLocator -> sendOutput(`ZalroTecOutput$Finish`)
        }
    }

    override fun onSystemBackClick() {
        // Back sends the same Finish output as CloseLocator, so the caller can't tell the two
        // exits apart.
        sendOutput(`ZalroTecOutput$Finish`)
    }

    companion object {
        /**
         * Same string as the key passed to the base constructor.
         */
        const val ATM_LOCATOR_KEY = "atm_locator_key"

        /**
         * The ATM limits flow's result as the result callback receives it (its Finish output and
         * the result code), handed to the view model like the registered callback does.
         */
        @JvmStatic
        fun onAtmLimitsResult(fragment: ZalroTecFragment, result: UiEffectMarker, resultCode: Int) {
            fragment.viewModel.handleAction(AtmLimitsResultReceived(result as AtmLimitsResult))
        }
    }

    private fun navigateToAtmLimits() {
        // Passing the registered launcher makes the flow's result come back through
        // atmLimitsResultHandler.
        walletAtmNavigator.navigateToAtmLimitsFlow(
            requireActivity(),
            atmLimitsResultHandler
        )
    }

    private fun launchDirectionsApp(effect: LaunchDirections) {
        intentLauncher.openUri(requireActivity(), effect.locationUriString)
    }

    private fun checkAndRequestLocationPermission() {
        // Uses the view's lifecycle scope, so the work is cancelled once the view is destroyed.
        // Only fine location is requested.
        viewLifecycleOwner.lifecycleScope.launch {
            permissionHandler.checkPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    /**
     * Hosted by the child fragment manager under the class's simple name. Cancel reports the
     * current grant at once, while Open settings relies on onResume to report it later.
     */
    private fun showNeverAskAgainDialog() =
        SimpleDialog.Companion.show(
            title = getString(StringsR.string.allow_location_access),
            message = getString(StringsR.string.permission_never_ask_again_message,
                getString(StringsR.string.marketing_message_location_permission)),
            positiveButtonText = getString(StringsR.string.permission_action_open_settings),
            negativeButtonText = getString(StringsR.string.cancel),
            onPositiveButtonClick = {
                requireActivity().openAppSettings(0)
            },
            onNegativeButtonClick = {
                viewModel.handleAction(LocationPermissionChanged(permissionHandler.isLocationGranted()))
            },
            tag = ZalroTecFragment::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )

}
