package app.addressupdate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.preauth.PreAuthV2UsersHandler
import app.suspend.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 106) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class UpdateAddressViewModel2(
    private val preAuthV2UsersHandler: PreAuthV2UsersHandler,
    private val userRepository: UserRepository,
    private val eventTracker: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
