/*
 * Pairs a label with an optional value. ComparisonRowContent passes instances to TerminusLabel for
 * its two options.
 */
package app.comparison

internal data class TerminusText(
    val label: String,
    val value: String?,
)
