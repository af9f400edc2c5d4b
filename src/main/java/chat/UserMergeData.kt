package chat

/**
 * What the chat back end reports when the signed-in chat user was merged into another
 * (UserMergeReceived carries it on unchanged); nothing in the app reads its fields.
 */
interface UserMergeData
