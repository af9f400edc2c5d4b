package app.card

/**
 * BackspaceAction logs its event through the pad's shake callback (DecimalPad passes onShake), so
 * the event is one of the pad's InputError values (BACKSPACE_ON_ZERO).
 */
typealias BackspaceEvent = InputError
