package app.user

/** Handles the signed-in chat user's session for the chat service (UserAccess.userProcessor). */
interface UserProcessor
