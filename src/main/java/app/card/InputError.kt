package app.card

/**
 * Why the decimal pad (app.ui2.DecimalPad) shakes: a key that would pass the maximum, a key the
 * value can't take (a third decimal, a second point, a leading zero), or backspace on a single
 * digit (the value resets to "0").
 */
enum class InputError {
    EXCEEDS_LIMIT,
    INVALID_NUMBER,
    BACKSPACE_ON_ZERO,
}
