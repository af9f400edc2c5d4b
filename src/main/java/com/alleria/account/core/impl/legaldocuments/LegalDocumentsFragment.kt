package com.alleria.account.core.impl.legaldocuments

import customtabs.CustomTabsLauncher
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.screens.LegalDocumentsViewModel
import app.screens.NavigationAction
import app.screens.OpenDocumentEffect
import app.screens.SendOutputEffect
import app.screens.ShowDialogEffect
import app.screens.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui2.WithdrawSheetComponents
import androidx.compose.runtime.collectAsState

@AndroidEntryPoint
internal class LegalDocumentsFragment : Hilt_LegalDocumentsFragment<NoInput, ScreenEvent>(LEGAL_DOCUMENTS_KEY),
    ViewEffectHandler {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is cleared when the fragment is removed.
     */
    override val viewModel: LegalDocumentsViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Composable
    override fun ScreenContent() {
        val viewState = viewModel.viewState.collectAsState().value
        WithdrawSheetComponents(viewState, viewModel::handleAction)
    }

    /**
     * Each effect is handled once here. Every branch either reports to the host or opens external
     * UI.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is SendOutputEffect -> sendOutput(effect.output)
            is ShowDialogEffect ->
                SimpleDialog.show(effect.viewState, childFragmentManager, "LegalDocumentsFragment") {
                    sendOutput(LegalDocumentsOutput.CloseClicked)
                }
            is OpenDocumentEffect ->
                intentLauncher.launchUrl(requireActivity(), effect.documentUrl, false)
        }
    }

    companion object {
        const val LEGAL_DOCUMENTS_KEY = "legal_documents_key"
    }

    /**
     * Back is turned into an output rather than a direct pop, so the host decides where to go.
     */
    override fun onSystemBackClick() {
        sendOutput(LegalDocumentsOutput.CloseClicked)
    }
}
