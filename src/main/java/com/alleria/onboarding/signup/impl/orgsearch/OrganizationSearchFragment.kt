package com.alleria.onboarding.signup.impl.orgsearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.FragmentLambda
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import app.config.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinkDispatcher
import app.navigation.fragments.ViewEffectHandler
import flow.collectAsState
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.onboarding.orgsearch.OrganizationSearchDialogAction
import orgsearch.OrganizationSearchScreen
import app.onboarding.orgsearch.OrganizationSearchViewModel
import app.onboarding.orgsearch.OrganizationSearchViewState
import orgsearch.SendOutputAction
import app.onboarding.orgsearch.ShowLogoutForSsoDialogAction
import app.ui.theme.ThemeTokens
import transition.postponeEnterTransitionUntilDrawn

@AndroidEntryPoint
class OrganizationSearchFragment() :
    Hilt_OrganizationSearchFragment<OrganizationSearchInput, ThemeTokens>(
        fragmentKey = ORGANIZATION_SEARCH_KEY,
    ),
    ViewEffectHandler {
    override val viewModel: OrganizationSearchViewModel by viewModels()

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var authHandler: FragmentLambda

    override fun handleEffect(effect: OrganizationSearchDialogAction) {
        when (effect) {
            is ShowLogoutForSsoDialogAction -> showLogoutForSsoDialog(effect.orgId)
            is SendOutputAction -> sendOutput(effect.output)
        }
    }

    private fun showLogoutForSsoDialog(orgId: String) {
        SimpleDialog.show(
            title = getString(2131886198),
            body = getString(2131886197),
            positiveCta = getString(2131888041),
            negativeCta = getString(2131887369),
            childFragmentManager = childFragmentManager,
            onPositiveCta = {
                viewLifecycleOwner.lifecycleScope
                    .launch {
                        // The completion handler runs however the logout job ends: finished,
                        // failed, or cancelled when the view is destroyed.
                        authHandler.logout()
                    }
                    .invokeOnCompletion {
                        // Once the job has finished, open the organization search web screen for the chosen organization.
                        activity?.let { activity ->
                            val url = "${(appConfiguration as AppConfiguration).baseWebUrl}screens/org-search?id=$orgId"
                            // With no attached activity by then, no intent is started.
                            startActivity(deepLinkDispatcher.createIntent(activity, url))
                        }
                    }
            },
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState: OrganizationSearchViewState by collectAsState(viewModel.viewState)

        OrganizationSearchScreen(
            viewState = viewState,
            handleAction = viewModel::handleAction,
        )
    }

    /**
     * System back is reported to the caller as BackClicked output instead of being handled here.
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
        // The enter transition waits until this view is first drawn.
        postponeEnterTransitionUntilDrawn(view, this)
    }

    companion object {
        /**
         * Passed to the base fragment as its fragmentKey.
         */
        const val ORGANIZATION_SEARCH_KEY = "organization_search_key"
    }
}
