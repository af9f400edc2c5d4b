/*
 * Hosts the manual address entry screen as a Compose fragment. Its input is AddressEntryInput and
 * its output is AddressEntryOutput. View model state feeds AddressEntryContent, and UI actions go
 * back through sendAction. Effects either forward an output to the host, show a generic error
 * dialog, or show a dialog about the missing secondary line. That last dialog logs a pageview when
 * shown and, on its primary button, logs a tap and asks the view model to resubmit with code
 * validation.
 */
package com.alleria.account.updateaddress.impl.addressentry

import com.alleria.account.updateaddress.impl.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels

import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog

import entry.AddressEntryAction
import entry.AddressEntryViewEffect
import app.addressentry.AddressEntryViewModel
import app.addressentry.SendOutput
import app.addressentry.ShowAddressSecondaryMissing
import app.addressentry.ShowErrorDialog

import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler

import composables.AddressEntryContent

internal class AddressEntryFragment :
    Hilt_AddressEntryFragment<AddressEntryInput, AddressEntryOutput>(ADDRESS_ENTRY_KEY),
    ViewEffectHandler {
    override val viewModel: AddressEntryViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        AddressEntryContent(
            viewState = viewModel.viewState.collectAsState().value,
            onAction = viewModel::sendAction,
        )
    }

    override fun handleEffect(effect: ViewEffect) {
        // Used as a statement, so effect types not listed here are ignored.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowAddressSecondaryMissing -> {
                showAddressSecondaryMissingDialog()
            }

            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showAddressSecondaryMissingDialog() {
        // Logged before the dialog is shown, so the pageview is recorded even if the user
        // dismisses it.
        eventTracker.track("addressSearch:manualEntry|missingSecondaryInfo:pageview")
        SimpleDialog.show(
            title = getString(R.string.missing_apt_number),
            message = getString(R.string.apartment_address_error),
            positiveButtonText = getString(R.string.missing_secondary_info_try_again),
            onPositiveButtonClick = {
                eventTracker.track("addressSearch:manualEntry|missingSecondaryInfo:primary.tap")
                viewModel.sendAction(action = AddressEntryAction(useCodeValidation = true))
            },
            tag = "AddressEntryFragment",
            fragmentManager = childFragmentManager,
        )
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.show(effect.dialogContent, childFragmentManager, "AddressEntryFragment")
    }

    override fun onSystemBackClick() {
        // System back becomes a BackClicked output that the host acts on.
        sendOutput(AddressEntryOutput.BackClicked)
    }

    companion object {
        const val ADDRESS_ENTRY_KEY = "address_entry_key"
    }
}
