package app.event2

/** The chat service refused to create a user because this device already has one. */
class ExistingUserException(message: String? = null) : Exception(message)
