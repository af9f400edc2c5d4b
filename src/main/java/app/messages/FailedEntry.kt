package app.messages

/** A message whose sending failed, as ResendFailedMessage carries it back (the composer hands on the Message). */
typealias FailedEntry = model.Message
