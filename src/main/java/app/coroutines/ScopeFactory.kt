package app.coroutines

import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the view-model bindings (app.di2.SwitchingProvider) hand to the view models, as
 * the app's coroutine module provides them: [scopeFor] the background (IO) dispatcher a view model
 * runs its work on, [dispatcherFor] the main dispatcher for the screens that take both. The
 * application-context module they are read through carries nothing they need.
 * (For the DI graph.)
 */
object ScopeFactory {
    @JvmStatic
    fun scopeFor(module: ApplicationContextModule): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun dispatcherFor(module: ApplicationContextModule): CoroutineDispatcher = Dispatchers.Main
}
