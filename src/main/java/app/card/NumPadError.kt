package app.card

/** The number pad's error under the name EventForwarder (kind 15) imports; the enum is app.numpad.NumPadError. */
typealias NumPadError = app.numpad.NumPadError
