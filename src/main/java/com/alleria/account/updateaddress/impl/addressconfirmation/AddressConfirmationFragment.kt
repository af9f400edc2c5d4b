/*
 * Shows the address confirmation screen as a Compose fragment driven by its view model. The view
 * model's state is collected into AddressContent, and user actions go back through handleAction.
 * One-shot effects come back through handleEffect. They either pass an output up to the host with
 * sendOutput or show an error dialog. Callers outside the fragment can push a new address and
 * deliverability through updateViewState. When the view is created, the enter transition waits
 * until the first draw, and onboarding inputs log a pageview that differs by deliverability.
 */
package com.alleria.account.updateaddress.impl.addressconfirmation

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.profile.Address

import addressupdate.AddressViewState
import app.coordinator.ViewEffect
import addressupdate.AddressConfirmationViewModel
import addressupdate.AddressContent
import addressupdate.HandleUpdateViewState
import addressupdate.SendOutput
import addressupdate.ShowErrorDialog

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import app.address.state.AddressFormHolder

import app.navigation.fragments.ViewEffectHandler

import app.util.postponeEnterTransitionUntilDrawn

class AddressConfirmationFragment :
    Hilt_AddressConfirmationFragment<AddressConfirmationInput, AddressFormHolder>(
        ADDRESS_CONFIRMATION_KEY,
    ),
    ViewEffectHandler {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * along with the fragment.
     */
    override val viewModel: AddressConfirmationViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        AddressContent(
            viewState = viewModel.viewState.collectAsState().value as AddressViewState,
            actionHandler = viewModel::handleAction,
        )
    }

    override fun handleEffect(effect: ViewEffect) {
        // This when is used as a statement, so effect types other than these two are ignored
        // without error.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect = effect)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postponeEnterTransitionUntilDrawn(fragment = this)

        // The local copy makes the smart cast to Onboarding possible, since the inherited property
        // itself cannot be smart-cast.
        val input = input
        if (input is AddressConfirmationInput.Onboarding) {
            if (input.isDeliverable) {
                eventTracker.trackEvent("onboardingV2:address|deliverable:pageview", null)
            } else {
                eventTracker.trackEvent("onboardingV2:address|undeliverable:pageview", null)
            }
        }
    }

    override fun onSystemBackClick() {
        // System back is reported to the host as BackClicked output instead of being handled here.
        sendOutput(AddressConfirmationOutput.BackClicked)
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.show(effect.dialogContent, childFragmentManager, "AddressConfirmationFragment")
    }

    /**
     * Sends the given address and its deliverability to the view model.
     */
    fun updateViewState(address: Address, isDeliverable: Boolean) {
        viewModel.sendAction(action = HandleUpdateViewState(address, isDeliverable))
    }

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val ADDRESS_CONFIRMATION_KEY = "address_confirmation_key"
    }
}
