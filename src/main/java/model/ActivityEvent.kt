package model

/**
 * What a participant is doing in a conversation (typing started or stopped), as the chat's event
 * stream carries it (ActivityEventReceived). The kinds (TypingStartEvent, TypingStopSignal) bring
 * their own conversation id, equals and toString.
 */
abstract class ActivityEvent
