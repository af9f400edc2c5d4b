package app.coroutine

/** Asks the update-phone coordinator to pop the current step. */
data object NavigateBack : UpdatePhoneViewEffect
