package app.conversation.action

/**
 * How the chat service reaches its stored conversations (ChatService.accessStrategy): as the app
 * before a chat user exists, or as a signed-in chat user (UserAccess).
 */
sealed class AccessAction
