package app.ui.actions

import appevents.EwaAppEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The process-wide set of listeners for the Ewa app events. Registration suspends on a lock, so
 * callers launch it in [scope], which outlives any one screen (an activity's own scope is already
 * cancelled when it unregisters in onDestroy).
 */
class EventHub private constructor() {

    /** Scope for registering and unregistering; never cancelled. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val lock = Mutex()
    private val listeners = LinkedHashSet<EwaAppEventListener>()

    /** Adds [listener]; adding one that is already registered changes nothing. */
    suspend fun register(listener: EwaAppEventListener) {
        lock.withLock { listeners.add(listener) }
    }

    /** Removes [listener], so that it no longer receives events and can be collected. */
    suspend fun unregister(listener: EwaAppEventListener) {
        lock.withLock { listeners.remove(listener) }
    }

    companion object {
        @Volatile
        private var instance: EventHub? = null

        @JvmStatic
        fun getInstance(): EventHub =
            instance ?: synchronized(this) { instance ?: EventHub().also { instance = it } }
    }
}
