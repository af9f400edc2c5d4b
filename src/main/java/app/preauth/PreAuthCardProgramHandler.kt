package app.preauth

import app.continuation.CardProgramRepository

/**
 * Only holds its card program repository; it declares no members of its own.
 */
class PreAuthCardProgramHandler internal constructor(
    private val cardProgramManager: CardProgramRepository
)
