/*
 * Hosts the auto contributions Compose screen and connects it to its view model. ScreenContent
 * collects the view model's state, renders it, and passes every user action to
 * viewModel.handleAction. The view model answers through handleEffect, which forwards an output to
 * the caller, shows an error dialog, or asks the user to confirm turning auto contributions off.
 * Confirming feeds HandleTurnOffAutoContributionsClick(true) back into the view model. System back
 * is not handled here but reported as a BackClicked output.
 */
package com.alleria.wallet.savings.impl.autocontributions

import app.coordinator.ViewEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.navigation.fragments.ViewEffectHandler
import app.ui2.AutoContributionsScreen
import androidx.compose.runtime.collectAsState

class AutoContributionsFragment :
    Hilt_AutoContributionsFragment<AutoContributionsInput, AutoContributionsOutput>(AUTO_CONTRIBUTIONS_KEY),
    ViewEffectHandler {

    override val viewModel: AutoContributionsEditViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // Recomposes on each new state the view model emits.
        val state by viewModel.viewState.collectAsState()
        // The cast expects only AutoContributionsViewState from the view model, and any other
        // ViewState type throws ClassCastException. The toggle's visibility follows
        // input.showBack.
        AutoContributionsScreen(
            showToggle = input.showBack,
            viewState = state as AutoContributionsViewState,
            actionHandler = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(AutoContributionsOutput.BackClicked)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Effects of any other type match no branch and are ignored.
        when (val effect = viewEffect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowTurnOffConfirmationEffect -> showTurnOffAutoContributionsConfirmationDialog()
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    /**
     * Attached to the activity's fragment manager with a fixed tag, unlike the confirmation, which
     * uses the child fragment manager.
     */
    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.show(
            effect.dialogContent,
            requireActivity().supportFragmentManager,
            "AutoContributionsFragment"
        )
    }

    /**
     * The five strings map in order to title, message, positive, negative and second message; with
     * a null negative action, cancelling sends nothing to the view model.
     */
    private fun showTurnOffAutoContributionsConfirmationDialog() {
        // Confirming turns auto contributions off through the view model.
        SimpleDialog.showConfirmation(
            getString(2131886262),
            getString(2131887914),
            getString(2131887915),
            getString(2131888047),
            getString(2131887372),
            { viewModel.handleAction(HandleTurnOffAutoContributionsClick(true)) },
            null,
            "AutoContributionsFragment",
            childFragmentManager
        )
    }

    companion object {
        const val AUTO_CONTRIBUTIONS_KEY = "auto_contributions_key"
    }
}

/**
 * The confirmation dialog's call shape: five texts (title, message, positive, negative, second
 * message), the positive and negative actions, the tag and the fragment manager, mapped onto
 * SimpleDialog's generic dialog.
 */
private fun SimpleDialog.Companion.showConfirmation(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    message2: String,
    onPositiveButtonClick: (() -> Unit)?,
    onNegativeButtonClick: (() -> Unit)?,
    tag: String,
    fragmentManager: androidx.fragment.app.FragmentManager,
) = show(
    title = title,
    message = message,
    positiveButtonText = positiveButtonText,
    fragmentManager = fragmentManager,
    tag = tag,
    negativeButtonText = negativeButtonText,
    message2 = message2,
    onPositiveButtonClick = onPositiveButtonClick,
    onNegativeButtonClick = onNegativeButtonClick,
)
