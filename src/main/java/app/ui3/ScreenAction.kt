package app.ui3

/** Base of the user actions of the conversation screen (see app.conversation2). */
abstract class ScreenAction
