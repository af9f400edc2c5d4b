package ranges

/**
 * The whole numbers from [first] to [last] (both included) in steps of [step], as Kotlin's
 * IntProgression, which Java cannot build with a step (AutoContributionsSummaryRenderer's amount
 * check, 100..500000 step 1).
 */
class NumberRange(val first: Int, val last: Int, val step: Int) {
    /** Whether [value] is one of the range's numbers. */
    fun contains(value: Int): Boolean = value in first..last && (value - first) % step == 0
}
