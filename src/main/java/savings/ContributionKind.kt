package savings

/**
 * The kind of a savings-goal transaction as the savings API names it ("type"): money moved into the
 * goal, or taken out of it. The order matters: the landing list shows position 0 as a plain amount
 * and position 1 as a withdrawn amount.
 */
enum class ContributionKind {
    CONTRIBUTION,
    WITHDRAWAL,
}
