package app.event2

/** No chat user could be found, even after the service reported that one already exists. */
object MissingUserException : IllegalStateException("No chat user exists.")
