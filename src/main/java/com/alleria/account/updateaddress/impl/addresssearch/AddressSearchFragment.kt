/*
 * Shows the address search Compose screen inside a Hilt-injected fragment. The view model's
 * collected state is passed down to the screen, and user actions go back to the view model.
 * Outputs come back as SendOutput view effects and leave through sendOutput. The system back
 * button takes the same route with CloseClicked. The base class is built with the address search
 * key.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import app.addresssearch.AddressSearchScreen
import app.addresssearch.AddressSearchViewState
import app.addresssearch.AddressSearchViewModel
import app.addresssearch.SendOutput
import app.coordinator.ViewEffect
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import app.util.postponeEnterTransitionUntilDrawn

@AndroidEntryPoint
class AddressSearchFragment : Hilt_AddressSearchFragment<AddressSearchInput, AddressSearchOutput>(
    ADDRESS_SEARCH_KEY,
),
    ViewEffectHandler {

    override val viewModel: AddressSearchViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val viewState = viewModel.viewState.collectAsState().value
        // The state and each action are cast to the shared address-search types before use, so the
        // view model must produce and accept those types.
        AddressSearchScreen(
            viewState = viewState as AddressSearchViewState,
            actionHandler = { viewModel.handleAction(it as app.addresssearch.OutputEffect) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransitionUntilDrawn(view, this)
    }

    override fun handleEffect(effect: ViewEffect) {
        // Only SendOutput is acted on; any other effect is ignored here.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    override fun onSystemBackClick() {
        sendOutput(AddressSearchOutput.CloseClicked)
    }

    companion object {
        const val ADDRESS_SEARCH_KEY = "address_search_key"
    }
}
