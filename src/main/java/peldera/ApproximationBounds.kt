/*
 * Pairs a lower and an upper bound of one type T.
 */
package peldera

internal data class ApproximationBounds<T>(val lower: T, val upper: T)
