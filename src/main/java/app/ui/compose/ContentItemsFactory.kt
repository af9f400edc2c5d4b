package app.ui.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model that the DI graph (app.di2.SwitchingProvider, binding 14) builds under this name.
 * No screen in the tree asks for it yet: it holds the dependencies the graph hands it and has no
 * members of its own until a screen calls one.
 */
class ContentItemsFactory(
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel()
