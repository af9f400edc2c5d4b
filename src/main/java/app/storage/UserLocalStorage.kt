package app.storage

import data.session.SessionStorage

/** The user preferences store (name, email, phone, device id...). */
interface UserLocalStorage : SessionStorage {
    /** Opens the store, running its migrations. */
    suspend fun read()
}
