package model

/**
 * The chat service's current state as ChatApi.getState hands it out. No caller in the tree reads a
 * field of it yet, so it carries none; its fields come with the chat service.
 */
class ChatState
