package data.session

/** A local store of the signed-in user's data, emptied on logout by LocalStorageClearer. */
interface SessionStorage {
    suspend fun clear()
}
