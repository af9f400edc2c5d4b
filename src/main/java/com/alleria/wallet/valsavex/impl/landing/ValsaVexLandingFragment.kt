/*
 * Hosts the landing screen. ScreenContent collects the view model's state and sends actions back
 * to handleAction. handleEffect turns one-off effects into output, navigation, custom-tab, toast
 * or dialog calls. The injected collaborators are lateinit fields, so they can be used only once
 * Hilt has injected the fragment.
 */
package com.alleria.wallet.valsavex.impl.landing

import app.coordinator.ViewEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import androidx.compose.runtime.collectAsState
import ui.dialogTag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import customtabs.CustomTabsLauncher
import app.navigation.fragments.ViewEffectHandler
import valsavex.ValsaVexNavigator as UpdatePhoneNavigator
import app.comparison.ToastPresenter

@AndroidEntryPoint
class ValsaVexLandingFragment :
    Hilt_ValsaVexLandingFragment<ValsaVexLandingInput, ValsaVexLandingOutput>(EBT_CASH_LANDING_KEY),
    ViewEffectHandler {
    companion object {
        /**
         * Passed to the base fragment's constructor.
         */
        const val EBT_CASH_LANDING_KEY: String = "ebt_cash_landing_key"
    }

    @Inject
    lateinit var valsaVexNavigator: UpdatePhoneNavigator

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    lateinit var toast: ToastPresenter

    override val viewModel: ValsaVexLandingViewModel by viewModels()

    /**
     * The when has no else branch, so an effect of any other type does nothing.
     */
    override fun handleEffect(viewEffect: ViewEffect) {
        when (val effect = viewEffect) {
            is SendOutput -> sendOutput(effect.output)
            is LaunchEbtFlow -> valsaVexNavigator.launch(requireContext(), childFragmentManager) {
                // When the navigator calls back after the EBT flow, StatusUpdated is sent so the
                // view model can react to the new status.
                viewModel.handleAction(StatusUpdated)
            }

            is LaunchFaqs -> intentLauncher.launchUrl(requireActivity(), getString(2131886758), false)
            is ShowToast -> toast.showMessage(
                requireContext(),
                effect.text.resolve(requireContext()),
                null,
                false,
                1,
            )

            is ShowErrorDialog ->
                SimpleDialog.show(effect.dialogContent, childFragmentManager, dialogTag())
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // Casts the collected state, so a state of any other type would throw here.
        LandingScreen(state as ValsaVexLandingViewState, viewModel::handleAction)
    }

    fun refresh() {
        // Lets outside code trigger a reload by sending Refresh(false).
        viewModel.handleAction(Refresh(false))
    }

    override fun onSystemBackClick() {
        // Reports the system back press to the caller as CloseClicked output.
        sendOutput(ValsaVexLandingOutput.CloseClicked)
    }
}
