package app.savings

/**
 * How often an automatic savings contribution repeats. BIWEEKLY is every second week; the savings
 * API stores it as a WEEKLY pattern repeating every 2 weeks.
 */
enum class ContributionFrequency {
    DAILY,
    WEEKLY,
    BIWEEKLY,
    MONTHLY,
}
