package com.alleria.navigation.api.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.logging.Logger2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.LoggerTagDelegate
import app.coordinator.ScreenInput
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.coordinator.ViewState

/**
 * Instantiates / restores the [StateHolder] and [ViewState] based on [shouldRestoreState].
 */
abstract class BaseViewModel(
    open val savedStateHandle: SavedStateHandle = SavedStateHandle()
) : ViewModel() {

    internal lateinit var _viewState: MutableStateFlow<ViewState>

    lateinit var viewState: StateFlow<ViewState>

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event.
     * With no collector, the event is dropped.
     */
    val eventFlow = MutableSharedFlow<ViewEffect>()

    internal lateinit var stateHolder: StateHolder

    private val mutex = Mutex()

    private val loggerProvider = LoggerTagDelegate()
    val logger: Logger2 by loggerProvider

    val input: ScreenInput
        get() {
            // Throws NullPointerException if "input_key" was never put into the handle.
            return savedStateHandle.get<ScreenInput>("input_key")!!
        }

    /**
     * An absent key counts as a first load.
     */
    val isFirstLoad: Boolean
        get() = savedStateHandle.get<Boolean>("first_load_key") ?: true

    /** Override to `true` to persist and restore state across process death. */
    open fun shouldRestoreState(): Boolean = false

    /**
     * The start hook: the screen calls [onScreenReady] once it is set up, and this gets true on
     * the first load of the screen (the view model starts its work) and false when the screen is
     * set up again for the same view model (a recreated view, a return from the back stack).
     */
    open fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Called by the base screens (activity, coordinator, fragment) once they collect this view
     * model: hands [isFirstLoad] to [onLoadingChanged] and marks later calls as not first.
     */
    fun onScreenReady() {
        val firstLoad = isFirstLoad
        savedStateHandle["first_load_key"] = false
        onLoadingChanged(firstLoad)
    }

    abstract fun createStateHolder(): StateHolder

    abstract fun createViewState(stateHolder: StateHolder): ViewState

    fun initialize() {
        // When restoring, a flag already in the handle is kept, so a recreated screen does not
        // reset it to true.
        if (shouldRestoreState()) {
            if (!savedStateHandle.contains("first_load_key")) savedStateHandle["first_load_key"] = true
        } else {
            savedStateHandle["first_load_key"] = true
        }

        stateHolder = if (shouldRestoreState()) {
            // A holder saved before process death wins over a fresh one.
            savedStateHandle["state_holder_key"] ?: createStateHolder()
        } else {
            createStateHolder()
        }
        // initialize must run before viewState or stateHolder are read; otherwise lateinit access
        // throws.
        _viewState = MutableStateFlow(createViewState(stateHolder = stateHolder))
        viewState = _viewState.asStateFlow()
    }

    /**
     * The lock keeps a read from seeing a holder that updateStateHolder is still replacing.
     */
    suspend fun getStateHolder(): StateHolder = mutex.withLock { stateHolder }

    suspend fun emitEvent(event: ViewEffect) {
        eventFlow.emit(event)
    }

    suspend fun updateStateHolder(transform: (StateHolder) -> StateHolder) {
        mutex.withLock {
            // transform runs while the mutex is held. Mutex is not reentrant, so calling
            // getStateHolder or updateStateHolder inside it suspends forever.
            stateHolder = transform(stateHolder)
            // The holder is saved after every change, so a restore gets the latest one.
            if (shouldRestoreState()) savedStateHandle["state_holder_key"] = stateHolder
        }
    }

    suspend fun updateViewState(transform: (ViewState) -> ViewState) {
        // This runs outside the mutex. It reads the current value and emits the transformed
        // result.
        _viewState.emit(transform(viewState.value))
    }
}
