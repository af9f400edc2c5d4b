/*
 * Builds ConfigEntry keys from names and collects node values into a list.
 */
package app.ui2

import app.config.ConfigEntry
import app.elements.CompositeNode
import app.elements.Node
import app.values.ValueWrapper
import app.values.WrapperNode

internal fun nameKey(name: String): ConfigEntry =
    ConfigEntry(name)

internal fun nameLabel(name: String): ConfigEntry =
    ConfigEntry(name)

/**
 * A WrapperNode contributes its stored value; other nodes outside the first branch are added
 * wrapped in a ValueWrapper.
 */
internal fun addWrappedValue(
    node: Node,
    values: ArrayList<Any>
) {
    when (node) {
        is CompositeNode -> throw NullPointerException()
        is WrapperNode -> values.add(node.value)
        else -> values.add(ValueWrapper(node))
    }
}
