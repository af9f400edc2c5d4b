package app.passcodecheck

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.RequestHeaderFactory
import app.requests.RequestBuilder
import app.signup.send.SendCodeDefaults
import app.suspend.WalletAccountRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 94) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
internal class PasscodeViewModel2(
    private val dispatcher: CoroutineDispatcher,
    private val walletAccountRepository: WalletAccountRepository,
    private val requestHeaderFactory: RequestHeaderFactory,
    private val requestBuilder: RequestBuilder,
    private val sendCodeDefaults: SendCodeDefaults,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
