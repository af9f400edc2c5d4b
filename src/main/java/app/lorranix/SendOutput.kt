package app.lorranix

/**
 * Effect that carries a DetailsAction out of this screen.
 */
data class SendOutput(val output: DetailsAction) : LorraNixEffect {
}
