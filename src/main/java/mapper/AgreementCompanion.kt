package mapper

import model.User

/** Maps the chat user to what the conversation screen shows of them. */
object AgreementCompanion {
    /** The user's own id in the app (the external id), or the chat service's id when it has none. */
    fun fromUser(user: User): String = user.externalId ?: user.id
}
