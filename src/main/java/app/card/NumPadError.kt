package app.card

/** The number pad's error under the name EventForwarder (kind 15) imports; the enum is app.numpad.NumPadError. */
typealias NumPadError = app.numpad.NumPadError

/** The number pad's error as app.compose.screens.CallbackAdapter (kind 0) names it before wrapping it in its event. */
typealias NumPadErrorInput = app.numpad.NumPadError
