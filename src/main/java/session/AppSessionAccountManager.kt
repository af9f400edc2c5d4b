package session

import auth.SessionManager2

/** Reads the signed-in account for code that runs outside a screen (push messages). */
class AppSessionAccountManager(private val sessionManager: SessionManager2) {

    /** The current account; its userId is empty when nobody is signed in. Reads storage: call off the main thread. */
    val sessionValue: AccountSession
        get() = AccountSession(userId = sessionManager.getUserId())

    data class AccountSession(val userId: String)
}
