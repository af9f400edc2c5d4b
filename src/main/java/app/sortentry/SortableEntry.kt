package app.sortentry

import app.sortkeys.SortKeys

/**
 * A value with its place in a sorted list: ties under a comparator fall back to [sortKeys], then
 * to [order] (see SortingComparator).
 */
interface SortableEntry<T> {
    val value: T
    val sortKeys: SortKeys
    val order: Int
}
