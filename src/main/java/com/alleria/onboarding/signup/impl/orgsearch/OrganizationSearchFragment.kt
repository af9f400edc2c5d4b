/*
 * Hosts the organisation search Compose screen in a Hilt-injected fragment. The view model's state
 * flow is collected into OrganizationSearchScreen, and user actions go back to the view model's
 * handleAction. Two things leave the screen through sendOutput, which the base class was built
 * with ORGANIZATION_SEARCH_KEY: SendOutputAction effects from the view model and the system back
 * press. The enter transition waits until the view has been drawn.
 */
package com.alleria.onboarding.signup.impl.orgsearch

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.deeplink.api.DeepLinkDispatcher
import app.signup.send.SendCodeDefaults
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.onboarding.orgsearch.OrganizationSearchScreen
import app.onboarding.orgsearch.OrganizationSearchViewModel
import app.onboarding.orgsearch.OrganizationSearchViewState
import app.onboarding.orgsearch.SendOutputAction
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import util.postponeEnterTransitionUntilDrawn

/**
 * The organisation search screen of the sign-up; see [OrganizationSearchViewModel]. Its outputs
 * go to the coordinator under [ORGANIZATION_SEARCH_KEY].
 */
@AndroidEntryPoint
class OrganizationSearchFragment :
    Hilt_OrganizationSearchFragment<OrganizationSearchInput, OrganizationSearchOutput>(
        ORGANIZATION_SEARCH_KEY,
    ),
    ViewEffectHandler {
    override val viewModel: OrganizationSearchViewModel by viewModels()

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var authHandler: SendCodeDefaults

    /**
     * Only SendOutputAction is matched. Any other ViewEffect falls through the when statement and
     * is ignored.
     */
    override fun handleEffect(viewEffect: ViewEffect) {
        when (viewEffect) {
            is SendOutputAction -> sendOutput(viewEffect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()

        // The cast assumes the view model only ever emits OrganizationSearchViewState. Any other
        // state type would throw ClassCastException while composing.
        OrganizationSearchScreen(
            viewState = viewState as OrganizationSearchViewState,
            handleAction = viewModel::handleAction,
        )
    }

    /**
     * Back is not handled here. It is reported as the BackClicked output, so whatever receives the
     * outputs decides where to go next.
     */
    override fun onSystemBackClick() {
        sendOutput(
            output = OrganizationSearchOutput.BackClicked,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransitionUntilDrawn(view, this)
    }

    companion object {
        /**
         * This constant is passed to the base class constructor. Renaming the string changes the
         * key that every output of this screen is sent under.
         */
        const val ORGANIZATION_SEARCH_KEY = "organization_search_key"

        /** A failed organization search for [query] (app.navigation.NavigationLambda kind 17) is logged. */
        fun handleSearchError(fragment: OrganizationSearchFragment, query: String, error: Throwable) {
            // Logs at error level, tagged with the runtime class's simple name. The query appears
            // in quotes in the message, and the error's stack trace is attached.
            Log.e(fragment.javaClass.simpleName, "Organization search failed for \"$query\"", error)
        }
    }
}
