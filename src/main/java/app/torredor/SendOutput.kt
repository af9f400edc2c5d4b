package app.torredor

/**
 * Wraps a MessageOutput so it travels as a TorreDorEvent.
 */
data class SendOutput(val output: MessageOutput) : TorreDorEvent
