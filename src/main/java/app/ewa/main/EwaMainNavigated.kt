package app.ewa.main

/** The coordinator has navigated to the main screen (not merely updated one already shown). */
internal data object EwaMainNavigated : HandleOutput
