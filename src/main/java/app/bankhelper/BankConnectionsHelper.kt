package app.bankhelper

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.preauth.PlaidConnectionsFetcher
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 19) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class BankConnectionsHelper(
    private val plaidConnectionsFetcher: PlaidConnectionsFetcher,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
