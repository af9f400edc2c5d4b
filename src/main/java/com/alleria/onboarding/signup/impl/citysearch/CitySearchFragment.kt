package com.alleria.onboarding.signup.impl.citysearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import citysearch.CitySearchScreen
import app.citysearch.CitySearchViewModel
import citysearch.DetailsAction
import citysearch.DialogEffect
import app.citysearch.ShowErrorDialog
import app.citysearch.ShowNoLocationsFoundDialog
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.impl.R as C
import dagger.hilt.android.AndroidEntryPoint
import app.messaging.DialogContent
import effects.Effects
import util.simpleNameOf

@AndroidEntryPoint
internal class CitySearchFragment : BaseFragment<CitySearchInput, CitySearchOutput>(CITY_SEARCH_KEY), Effects {

    companion object {
        const val CITY_SEARCH_KEY = "city_search_key"
    }

    override val viewModel: CitySearchViewModel by viewModels()

    /**
     * DialogEffect actions leave the screen as fragment outputs. The other effects only show
     * dialogs.
     */
    override fun handleEffect(effect: DetailsAction) {
        when (effect) {
            is DialogEffect -> sendOutput(effect.action)
            is ShowErrorDialog -> showErrorDialog(effect.dialogContent)
            is ShowNoLocationsFoundDialog -> showNoLocationsFoundDialog(effect)
        }
    }

    private fun showErrorDialog(dialogContent: DialogContent) {
        SimpleDialog.show(dialogContent, childFragmentManager, simpleNameOf())
    }

    private fun showNoLocationsFoundDialog(effect: ShowNoLocationsFoundDialog) {
        // A blank or empty city falls back to the generic city label, so the message never shows
        // an empty name.
        val cityLabel = effect.city.takeIf { it.isNotBlank() } ?: getString(C.string.blossom_city_search_city_label)
        // The arguments are, in order, the city label, a string resource and the org name. They
        // must match the placeholder order in the format string.
        val message = getString(
            C.string.blossom_city_search_location_finder_not_found_message,
            cityLabel,
            getString(2131886255),
            effect.orgName,
        )
        SimpleDialog.showError(getString(C.string.blossom_city_search_location_finder_not_found_title), message, childFragmentManager)
    }

    @Composable
    override fun ScreenContent() {
        // Collecting as state recomposes the screen whenever the view model state changes.
        val state = viewModel.state.collectAsState()
        CitySearchScreen(state.value, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(CitySearchOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("onboardingV2:employer|citySearch:pageview")
    }
}
