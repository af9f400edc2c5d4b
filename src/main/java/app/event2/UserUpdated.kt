package app.event2

import model.User

/**
 * Posted when the current user record is updated.
 *
 * @property user The updated [User].
 */
data class UserUpdated(val user: User) : ChatEvent()
