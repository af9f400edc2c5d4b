package app.security.device

import data.session.SessionRepository
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The id of this installation, sent with requests in the Device-ID header. Made once (a random
 * UUID) and kept in [store], so it stays the same until the app's data is cleared.
 */
class DeviceIdProvider(
    private val store: SessionRepository,
) {
    suspend operator fun invoke(): String = getDeviceId()

    // Requests that start together on a new installation (home's first three) would each find no id, make their own
    // and queue a write of it: one at a time, the first makes and stores the id and the others read it.
    private val making = Mutex()

    suspend fun getDeviceId(): String = making.withLock {
        val stored = store.createSession(KEY, "")
        if (stored.isNotEmpty()) return@withLock stored
        val id = UUID.randomUUID().toString()
        store.refreshSession(KEY, id)
        id
    }

    private companion object {
        const val KEY = "device_id"
    }
}
