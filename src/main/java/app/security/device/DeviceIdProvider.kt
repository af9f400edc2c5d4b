package app.security.device

import data.session.SessionRepository
import java.util.UUID

/**
 * The id of this installation, sent with requests in the Device-ID header. Made once (a random
 * UUID) and kept in [store], so it stays the same until the app's data is cleared.
 */
class DeviceIdProvider(
    private val store: SessionRepository,
) {
    suspend operator fun invoke(): String = getDeviceId()

    suspend fun getDeviceId(): String {
        val stored = store.createSession(KEY, "")
        if (stored.isNotEmpty()) return stored
        val id = UUID.randomUUID().toString()
        store.refreshSession(KEY, id)
        return id
    }

    private companion object {
        const val KEY = "device_id"
    }
}
