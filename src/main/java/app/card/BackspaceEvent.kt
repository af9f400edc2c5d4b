package app.card

/** Input pad events that the pad logs. */
enum class BackspaceEvent {
    /** Backspace pressed while the amount is a single digit (or empty): it resets to "0". */
    BACKSPACE_ON_ZERO,
}
