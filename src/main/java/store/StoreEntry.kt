package store

import androidx.compose.runtime.mutableStateMapOf

/**
 * One member of a toggles.ToggleGroup: its on/off flags by key (app.coroutine.ScreenContent kind 8
 * reads a flag from [state] and writes it back).
 */
class StoreEntry {
    @JvmField
    val state = FlagStore()
}

/** Flags by key, held as snapshot state so that a change recomposes what reads them. */
class FlagStore {
    private val flags = mutableStateMapOf<Any?, Boolean>()

    /** The flags set so far; a key never set has none (read as off). */
    val values: Map<Any?, Boolean> get() = flags

    fun put(key: Any?, value: Boolean) {
        flags[key] = value
    }
}
