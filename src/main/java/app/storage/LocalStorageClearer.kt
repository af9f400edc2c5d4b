package app.storage

import data.session.SessionStorage

class LocalStorageClearer(
    localStorages: Set<@JvmSuppressWildcards SessionStorage>,
) {
    /**
     * Every store of the signed-in user's data (each SessionStorage the graph builds). Kept as
     * given; clearAll walks it in its iteration order.
     */
    val storages: Set<SessionStorage> = localStorages

    // Clears each storage in turn, waiting for one to finish before the next.
    suspend fun clearAll() {
        // If one clear throws, the storages after it are never cleared.
        storages.forEach { it.clear() }
    }

    /** The same as [clearAll], as the logout clean-up calls it. */
    suspend fun clear() = clearAll()
}
