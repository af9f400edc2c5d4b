/*
 * One table row: a label and whether each of the two options is checked for it.
 */
package app.comparison

internal data class ComparisonTableRowData(
    val label: String,
    val option1Checked: Boolean,
    val option2Checked: Boolean,
)
