package app.transactionlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.OrganizationByLocation
import app.analytics.IdentifierTracker
import app.analytics2.EventTracker
import app.preauth.OrganizationRepository
import app.preauth.PreAuthV2Handler
import app.preauth.PreAuthV2UsersHandler
import app.signup.send.SendCodeDefaults
import app.suspend.LocationRepository
import app.suspend.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 9) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class TransactionsViewModel(
    private val locationRepository: LocationRepository,
    private val organizationRepository: OrganizationRepository,
    private val userRepository: UserRepository,
    private val sendCodeDefaults: SendCodeDefaults,
    private val preAuthV2UsersHandler: PreAuthV2UsersHandler,
    private val eventTracker: EventTracker,
    private val preAuthV2Handler: PreAuthV2Handler,
    private val organizationByLocation: OrganizationByLocation,
    private val identifierTracker: IdentifierTracker,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
