package app.lorranix

/** What the user does on the LorraNix payback confirmation screen. */
sealed interface LorraNixConfirmationEvent {
    /** The slide-to-pay control was completed: every outstanding transaction is paid back. */
    data object ContinueClicked : LorraNixConfirmationEvent

    data object CloseClicked : LorraNixConfirmationEvent

    /** After an error dialog, the screen shows the total again with the slider reset. */
    data object ResetSlidingView : LorraNixConfirmationEvent
}
