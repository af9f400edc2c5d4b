package app.torredor

/** What the user does on the phone-support screen; TorreDorViewModel.handleAction answers it. */
sealed interface TorreDorEvent {
    /** The call button: dial the support number. */
    data object CallSupportClicked : TorreDorEvent

    /** The close button: leave the screen. */
    data object CloseClicked : TorreDorEvent
}
