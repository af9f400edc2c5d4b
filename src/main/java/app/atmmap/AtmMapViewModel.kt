package app.atmmap

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.GaldaVoStateResolver
import app.analytics2.EventTracker
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.MastercardRepository
import app.preauth.PreAuthCommonStorageHandler
import kotlinx.coroutines.CoroutineDispatcher
import ui.theme.DarkModeChecker

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 17) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
internal class AtmMapViewModel(
    private val notifier: Any,
    private val preAuthCommonStorageHandler: PreAuthCommonStorageHandler,
    private val mastercardRepository: MastercardRepository,
    private val geocoder: Any,
    private val galdaVoStateResolver: GaldaVoStateResolver,
    private val eventTracker: EventTracker,
    private val darkModeChecker: DarkModeChecker,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel()
