package app.preauthonboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.config.AppConfiguration
import app.preauth.AuthSessionStore
import app.preauth.PayRepository
import app.preauth.PreAuthCardProgramHandler
import app.preauth.TermsRepository
import app.preferences.PreferencesManager
import app.suspend.LocationRepository
import app.suspend.SuspendSource
import app.suspend.UserRepository
import app.suspend.WalletAccountRepository
import app.transactions.AddressVerifier
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 112) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class PreAuthOnboardingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val eventEmitter: Any,
    private val payRepository: PayRepository,
    private val suspendSource: SuspendSource,
    private val termsRepository: TermsRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val locationRepository: LocationRepository,
    private val authSessionStore: AuthSessionStore,
    private val userRepository: UserRepository,
    private val preAuthCardProgramHandler: PreAuthCardProgramHandler,
    private val eventTracker: EventTracker,
    private val preferencesManager: PreferencesManager,
    private val appConfiguration: AppConfiguration,
    private val addressVerifier: AddressVerifier,
) : ViewModel()
