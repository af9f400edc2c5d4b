package com.alleria.wallet.withdraw.impl.instanttransfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alleria.navigation.api.base.BaseComposeFragment
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import ui.collectAsState
import ui.renderViewState
import wallet.instanttransfer.InstantTransferUpsellViewModel
import wallet.instanttransfer.LaunchBrowserIntent
import wallet.instanttransfer.SendOutputIntent
import app.coordinator.ViewEffect

/**
 * The key given to the base class is the same constant the coordinator listens on, so outputs sent
 * here reach handleInstantTransferUpsellResult.
 */
@AndroidEntryPoint
class InstantTransferUpsellFragment :
    BaseComposeFragment<InstantTransferUpsellInput, InstantTransferUpsellOutput>(key = INSTANT_TRANSFER_UPSELL_KEY),
    ViewEffectHandler {

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    override val viewModel: InstantTransferUpsellViewModel by viewModels()

    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is LaunchBrowserIntent -> intentLauncher.launchUrl(requireActivity(), effect.url, shouldPrefersDarkScheme = false)

            is SendOutputIntent -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()
        state.renderViewState(viewModel::handleAction)
    }

    /**
     * System back is reported to the coordinator as Cancel instead of just popping, so the
     * coordinator decides the next step.
     */
    override fun onSystemBackClick() {
        sendOutput(InstantTransferUpsellOutput.Cancel)
    }

    companion object {
        const val INSTANT_TRANSFER_UPSELL_KEY = "instant_transfer_upsell_key"

        fun newInstance(
            input: InstantTransferUpsellInput
        ): Fragment = InstantTransferUpsellFragment().withInput(input)
    }
}
