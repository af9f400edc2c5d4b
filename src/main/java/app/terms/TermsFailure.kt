package app.terms

/**
 * Which terms flow shows the terms screen: the account terms, the premier or essential card account
 * terms, the upgrade from essential to premier, the business account terms, or BACKFILL for new
 * terms the user has not accepted yet. It picks the texts and analytics names of the terms screen.
 * (Also named TermsFlow where the state holder stores it.)
 */
enum class TermsFailure {
    ACCOUNT,
    PREMIER,
    ESSENTIAL,
    ESSENTIAL_TO_PREMIER_UPGRADE,
    BUSINESS,
    BACKFILL,
}
