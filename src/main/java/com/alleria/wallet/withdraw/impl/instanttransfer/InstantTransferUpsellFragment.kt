/*
 * Shows the instant-transfer upsell for one bank connection. State from
 * InstantTransferUpsellViewModel is collected in Compose and rendered, and user actions go back to
 * viewModel.handleAction. Effects either open a URL outside the app or send an
 * InstantTransferUpsellOutput under INSTANT_TRANSFER_UPSELL_KEY, which is the key the withdraw
 * coordinator listens on. System back also sends an output (Cancel) instead of popping, so the
 * coordinator decides what happens next.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import app.ui3.renderViewState
import com.alleria.navigation.api.base.BaseFragment
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import wallet.instanttransfer.InstantTransferUpsellViewModel
import wallet.instanttransfer.InstantTransferUpsellViewState
import wallet.instanttransfer.LaunchBrowserIntent
import wallet.instanttransfer.SendOutputIntent
import app.coordinator.ViewEffect

@AndroidEntryPoint
class InstantTransferUpsellFragment :
    Hilt_InstantTransferUpsellFragment<InstantTransferUpsellInput, InstantTransferUpsellOutput>(INSTANT_TRANSFER_UPSELL_KEY),
    ViewEffectHandler {

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    override val viewModel: InstantTransferUpsellViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // Effects other than these two fall through silently.
        when (val effect = viewEffect) {
            is LaunchBrowserIntent -> intentLauncher.launchUrl(requireActivity(), effect.url, openInternally = false)

            is SendOutputIntent -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // Recomposes on each new state; the cast fails if the view model emits a different state
        // type.
        renderViewState(state as InstantTransferUpsellViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        // Sending Cancel lets the coordinator's handleInstantTransferUpsellResult treat back the
        // same as an explicit cancel.
        sendOutput(InstantTransferUpsellOutput.Cancel)
    }

    companion object {
        /**
         * Passed to the superclass constructor as the result key and listened for by the
         * coordinator, so both sides share this one constant.
         */
        const val INSTANT_TRANSFER_UPSELL_KEY = "instant_transfer_upsell_key"

        fun newInstance(
            input: InstantTransferUpsellInput
        ): Fragment = InstantTransferUpsellFragment().apply {
            // BaseFragment reads its input from the arguments under "input_key".
            arguments = bundleOf("input_key" to input)
        }
    }
}
