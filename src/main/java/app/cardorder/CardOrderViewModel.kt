package app.cardorder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.config.AppConfiguration
import app.preauth.PayRepository
import app.preauth.PreAuthInstantCardHandler
import app.preauth.PreAuthWalletHandler
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 25) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class CardOrderViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val appConfiguration: AppConfiguration,
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val preAuthInstantCardHandler: PreAuthInstantCardHandler,
    private val preAuthWalletHandler: PreAuthWalletHandler,
    private val payRepository: PayRepository,
) : ViewModel()
