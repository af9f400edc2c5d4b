package app.comparison

import immutable.SwipePageList

internal data class ComparisonTableOptions(
    val labelColumnTitle: String,
    val option1ColumnTitle: String,
    val option2ColumnTitle: String,
    val rows: SwipePageList,
)
