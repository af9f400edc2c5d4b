package app.ui3

/** Base of the events the conversation screen sends to its conversation (see app.conversation2). */
abstract class ScreenEvent
