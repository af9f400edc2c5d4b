package app.core.repository

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.preauth.PayRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The EWA transactions list's view model as the DI graph (app.di2.SwitchingProvider, id 55) builds
 * it. Its screen calls load(), emitEffect() and handleAction() (EwaTransactionsListFragment,
 * SideEffectCoroutine), but the screen's state, actions and effects (ewalist.*,
 * OfferScreenContent.showOfferScreen) are in no file yet, so only the dependencies are held here.
 */
class EwaTransactionsListViewModel(
    private val payRepository: PayRepository,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
