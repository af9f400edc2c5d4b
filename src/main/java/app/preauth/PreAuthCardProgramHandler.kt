package app.preauth

import app.continuation.CardProgramRepository

/**
 * Holds its card program repository and hands it on.
 */
class PreAuthCardProgramHandler internal constructor(
    private val cardProgramManager: CardProgramRepository
) {
    /** The card program repository, under the name the wallet onboarding view model reads. */
    internal val cardProgramService: CardProgramRepository
        get() = cardProgramManager
}
