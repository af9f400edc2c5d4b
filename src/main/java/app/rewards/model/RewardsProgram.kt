package app.rewards.model

import app.parcel6.DetailsKind

/** Questions about the user's rewards programs (the program kinds the preferences store). */
object RewardsProgram {
    /**
     * True when the user belongs to a program of their own besides the default KARD cashback
     * program, i.e. UBER_EARNER or INSTACART (the programs whose offers show bonus points).
     */
    fun hasCustomProgram(programs: List<DetailsKind>): Boolean =
        programs.any { it == DetailsKind.UBER_EARNER || it == DetailsKind.INSTACART }

    /** True when the user belongs to no rewards program at all (the preferences hold none). */
    fun isEmptyList(programs: List<DetailsKind>): Boolean = programs.isEmpty()
}
