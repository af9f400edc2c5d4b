package app.support.contact

/** Closes the contact support flow (the sheet or the phone screen was dismissed). */
data object FinishContactSupport : SupportEvent
