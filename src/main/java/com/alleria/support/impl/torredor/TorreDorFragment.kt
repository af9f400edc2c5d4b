/*
 * Hosts the phone support screen: it renders the view model's state through PhoneSupportScreen and
 * passes user actions to the view model's handleAction. It carries out the view model's effects by
 * opening the dialer or sending output upward, and system back sends CloseClicked as output.
 */
package com.alleria.support.impl.torredor

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.fragments.ViewEffectHandler
import app.torredor.LaunchPhoneIntent
import app.coordinator.ViewEffect
import torredor.TorreDorEffect
import torredor.TorreDorOutput
import app.torredor.TorreDorViewModel
import app.torredor.TorreDorViewState
import app.torredor.SendOutput
import screens.PhoneSupportScreen

@AndroidEntryPoint
class TorreDorFragment : Hilt_TorreDorFragment<TorreDorInput, TorreDorOutput>(
    PHONE_SUPPORT_KEY
), ViewEffectHandler {
    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    companion object {
        const val PHONE_SUPPORT_KEY = "phone_support_key"

        /** The phone support screen with [input] as its input. */
        fun newInstance(input: TorreDorInput): TorreDorFragment =
            TorreDorFragment().apply { arguments = bundleOf("input_key" to input) }
    }

    override val viewModel: TorreDorViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // Any effect that is not a TorreDorEffect fails this cast with ClassCastException.
        when (val effect = viewEffect as TorreDorEffect) {
            is LaunchPhoneIntent -> {
                // requireActivity throws if the fragment is no longer attached when the effect
                // arrives.
                intentLauncher.openDialer(requireActivity(), effect.phoneNumber)
            }

            is SendOutput -> {
                sendOutput(effect.output)
            }
        }
    }

    override fun onSystemBackClick() {
        sendOutput(CloseClicked)
    }

    @Composable
    override fun ScreenContent() {
        // The screen recomposes each time the view model publishes a new state; a state of another
        // type fails the cast below.
        val viewState by viewModel.viewState.collectAsState()
        PhoneSupportScreen(
            screenState = viewState as TorreDorViewState,
            dispatchAction = viewModel::handleAction,
        )
    }
}
