package blocker

/** The effect emitted when the location permission was denied (no output is sent to the caller). */
internal data object DisconnectAccountOutput : CardActionState
