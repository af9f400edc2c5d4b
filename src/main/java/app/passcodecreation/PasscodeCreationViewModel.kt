package app.passcodecreation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.biometrics.BiometricsHandler
import app.config.AppConfiguration
import app.preauth.AuthSessionStore
import app.preauth.PasscodeBiometricsRepository
import app.preauth.PreAuthV2UsersHandler
import app.signup.send.SendCodeDefaults
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 73) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
internal class PasscodeCreationViewModel(
    private val authSessionStore: AuthSessionStore,
    private val preAuthV2UsersHandler: PreAuthV2UsersHandler,
    private val eventTracker: EventTracker,
    private val appConfiguration: AppConfiguration,
    private val sendCodeDefaults: SendCodeDefaults,
    private val biometricsHandler: BiometricsHandler,
    private val passcodeBiometricsRepository: PasscodeBiometricsRepository,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel()
