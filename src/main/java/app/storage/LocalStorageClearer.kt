package app.storage

import app.localstorage.Blocklist
import data.session.SessionStorage

class LocalStorageClearer(
    localStorages: Blocklist,
) {
    /**
     * Keeps the given collection as is; clearAll walks it in its iteration order.
     */
    val storages: Set<SessionStorage> = localStorages

    // Clears each storage in turn, waiting for one to finish before the next.
    suspend fun clearAll() {
        // If one clear throws, the storages after it are never cleared.
        storages.forEach { it.clear() }
    }
}
