package app.preauth

import app.coroutines.locations.QuavoUrlRepository

/**
 * Only holds its URL repository; it declares no members of its own.
 */
class PreAuthQuavoHandler(
    private val quavoManager: QuavoUrlRepository
)
