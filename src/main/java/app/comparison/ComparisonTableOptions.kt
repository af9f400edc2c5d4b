/*
 * Holds a comparison table's three column titles and its rows as an immutable list.
 */
package app.comparison

import kotlinx.collections.immutable.ImmutableList

internal data class ComparisonTableOptions(
    val labelColumnTitle: String,
    val option1ColumnTitle: String,
    val option2ColumnTitle: String,
    val rows: ImmutableList<ComparisonTableRowData>,
)
