/*
 * Hosts the location passcode screen in a fragment. ScreenContent redraws from the view model's
 * state as it changes and sends every user action to viewModel.handleAction. The view model
 * answers with effects. handleEffect turns each one into a child dialog, the contact-support
 * bottom sheet, or a LocationPasscodeOutput passed to sendOutput. The system back button calls
 * sendOutput directly, without going through the view model. newInstance puts the screen's input
 * into the arguments bundle before the fragment is attached.
 */
package com.alleria.onboarding.locations.impl.locationpasscode

import androidx.core.os.bundleOf
import app.ui.theme.LocationMode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.coordinator.ViewEffect
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import app.passcode3.BackClickedEffect
import app.passcode3.CloseClickedEffect
import app.passcode3.ContactSupportEffect
import app.passcode3.ErrorDialogShown
import app.passcode3.PasscodeVerified
import app.passcode3.PasscodeViewModel
import app.passcode3.LocationPasscodeScreen
import app.passcode3.LocationPasscodeViewState
import support.ContactSupportNavigator

public class LocationPasscodeFragment :
    Hilt_LocationPasscodeFragment<LocationPasscodeInput, LocationPasscodeOutput>(LOCATION_PASSCODE_KEY),
    ViewEffectHandler {

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    override val viewModel: PasscodeViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // This `when` is a statement, so an effect of any other type matches no branch and is
        // ignored.
        when (val effect = viewEffect) {
            is ErrorDialogShown -> onErrorDialogShown(effect)
            is PasscodeVerified -> sendOutput(LocationPasscodeOutput.PasscodeVerified(effect.locationId))
            is BackClickedEffect -> sendOutput(LocationPasscodeOutput.BackClicked)
            is CloseClickedEffect -> sendOutput(LocationPasscodeOutput.CloseClicked)
            is ContactSupportEffect -> showContactSupportBottomSheet()
        }
    }

    private fun onErrorDialogShown(effect: ErrorDialogShown) {
        // The dialog goes into childFragmentManager, so it is bound to this fragment's lifecycle.
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = "LocationPasscodeFragment"
        )
    }

    private fun showContactSupportBottomSheet() {
        // requireContext throws if the fragment is detached, so this effect must arrive while it
        // is attached.
        contactSupportNavigator.showContactSupportBottomSheet(
            requireContext(),
            "LocationPasscodeFragment"
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // The cast throws ClassCastException if the view model ever publishes a state of another
        // type.
        LocationPasscodeScreen(viewState as LocationPasscodeViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        // System back gives the same output as the screen's back effect, so the caller sees
        // BackClicked either way.
        sendOutput(LocationPasscodeOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the page view is tracked again after the view is
        // recreated.
        eventTracker.trackEvent("onboardingV2:employer|locationPasscode:pageview")
    }

    companion object {
        const val LOCATION_PASSCODE_KEY = "location_passcode_key"

        /**
         * The passcode screen of [locationId]; it reports under LOCATION_PASSCODE_KEY, which the
         * caller passes as [fragmentResultId]. [allowCancel] shows its close button; the screen's
         * input holds no organization type, back or first-time-settings flag.
         */
        fun newInstance(
            fragmentResultId: String,
            locationId: String,
            orgType: LocationMode,
            allowCancel: Boolean,
            allowBack: Boolean,
            needsOrgFirstTimeSettings: Boolean,
        ): LocationPasscodeFragment = LocationPasscodeFragment().apply {
            // For example, newInstance(key, "L1", mode, true, false, false) stores
            // LocationPasscodeInput("L1", true).
            arguments = bundleOf("input_key" to LocationPasscodeInput(locationId, allowCancel))
        }
    }
}
