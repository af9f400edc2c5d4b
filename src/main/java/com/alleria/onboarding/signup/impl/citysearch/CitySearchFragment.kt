/*
 * Hosts the shared city search screen in the sign-up flow and turns its view-model effects into
 * fragment outputs or dialogs. CitySearchViewModel is obtained through viewModels, so it is scoped
 * to this fragment, and it owns the state. ScreenContent renders its viewState and passes user
 * actions back to handleAction. The view model answers with ViewEffects, which handleEffect
 * dispatches. Location results and finish effects leave the screen as outputs, while errors and
 * empty results stay on screen as dialogs on the child fragment manager. System back skips the
 * view model and sends BackClicked directly.
 */
package com.alleria.onboarding.signup.impl.citysearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.citysearch.CitySearchFinish
import app.citysearch.CitySearchScreen
import app.citysearch.CitySearchViewModel
import app.citysearch.CitySearchViewState
import app.citysearch.DisplayLocationMapScreen
import app.citysearch.ShowErrorDialog
import app.citysearch.ShowNoLocationsFoundDialog
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.impl.R as C
import dagger.hilt.android.AndroidEntryPoint
import util.simpleNameOf

@AndroidEntryPoint
internal class CitySearchFragment : Hilt_CitySearchFragment<CitySearchInput, CitySearchOutput>(CITY_SEARCH_KEY), ViewEffectHandler {

    companion object {
        const val CITY_SEARCH_KEY = "city_search_key"
    }

    private val searchViewModel by viewModels<CitySearchViewModel>()

    /**
     * Returns the same instance under the base type, so the base class and ScreenContent work on
     * one view model.
     */
    override val viewModel: BaseViewModel
        get() = searchViewModel

    /**
     * The found locations and back/close leave the screen as fragment outputs. The other effects
     * only show dialogs.
     */
    override fun handleEffect(viewEffect: ViewEffect) {
        when (viewEffect) {
            is DisplayLocationMapScreen -> sendOutput(viewEffect.output)
            is CitySearchFinish -> sendOutput(viewEffect.output)
            is ShowErrorDialog -> showErrorDialog(viewEffect.dialogContent)
            is ShowNoLocationsFoundDialog -> showNoLocationsFoundDialog(viewEffect)
        }
    }

    private fun showErrorDialog(dialogContent: DialogContent) {
        SimpleDialog.show(dialogContent, childFragmentManager, simpleNameOf())
    }

    private fun showNoLocationsFoundDialog(effect: ShowNoLocationsFoundDialog) {
        // A blank city falls back to the generic city label, so a city of "  " shows that label
        // instead of leaving a gap in the message.
        val cityLabel = effect.city.takeIf { it.isNotBlank() } ?: getString(C.string.blossom_city_search_city_label)
        // The city label, a further string resource and the organization name fill the message's
        // placeholders in this order.
        val message = getString(
            C.string.blossom_city_search_location_finder_not_found_message,
            cityLabel,
            getString(2131886255),
            effect.orgName,
        )
        SimpleDialog.show(
            title = getString(C.string.blossom_city_search_location_finder_not_found_title),
            message = message,
            positiveButtonText = getString(C.string.common_ok),
            fragmentManager = childFragmentManager,
            tag = simpleNameOf(),
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState by searchViewModel.viewState.collectAsState()
        // The cast requires the view model to emit only CitySearchViewState; any other state type
        // throws ClassCastException during composition.
        CitySearchScreen(viewState as CitySearchViewState, searchViewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(CitySearchOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("onboardingV2:employer|citySearch:pageview")
    }
}
