package app.rewardsbalance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.preauth.RewardsRepository
import app.preferences.PreferencesManager
import app.signup.send.SendCodeDefaults
import kotlinx.coroutines.CoroutineDispatcher
import ui.theme.DarkModeChecker

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 87) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class CheckBalanceContinuation(
    private val sendCodeDefaults: SendCodeDefaults,
    private val preferencesManager: PreferencesManager,
    private val eventTracker: EventTracker,
    private val rewardsRepository: RewardsRepository,
    private val notifier: Any,
    private val geocoder: Any,
    private val darkModeChecker: DarkModeChecker,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /** The DI graph reads the companion before it builds the view model. */
    companion object
}
