package app.savingscheck

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.passcode.flow.PasscodeVerificationHandler
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 23) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class SavingsChecker(
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    private val eventTracker: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
