/*
 * Pairs a nullable value with its integer position, and toString prints both.
 */
package indexed

public data class IndexedValue<out T>(val index: Int, val value: T?) {
    override fun toString() = "IndexedValue(index=$index, value=$value)"
}
