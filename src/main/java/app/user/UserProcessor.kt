package app.user

import model.User

/** Handles the signed-in chat user's session for the chat service (UserAccess.userProcessor). */
interface UserProcessor {
    /** The session of the signed-in chat user; null while none is open. */
    val sessionProcessor: SessionProcessor?
}

/** The open chat session (UserProcessor.sessionProcessor). */
interface SessionProcessor {
    /** Where the session keeps its chat user; null before it is set up. */
    val userStorage: UserStorage?
}

/** The stored chat user of the session (ChatApi.getCurrentUser). */
interface UserStorage {
    suspend fun getUser(): User?
}
