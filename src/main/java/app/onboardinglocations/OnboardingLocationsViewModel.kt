package app.onboardinglocations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.config.AppConfiguration
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.PayRepository
import app.suspend.LocationRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 37) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class OnboardingLocationsViewModel(
    private val eventTracker: EventTracker,
    private val appConfiguration: AppConfiguration,
    private val locationRepository: LocationRepository,
    private val payRepository: PayRepository,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel()
