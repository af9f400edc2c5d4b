package app.holder

import androidx.compose.runtime.MutableState

/** The value a [StateHolder]'s state starts from, before anything was loaded. */
object InitialState

/** Holds an observable state that can be put back to [InitialState]. */
interface StateHolder {
    val state: MutableState<Any>
}
