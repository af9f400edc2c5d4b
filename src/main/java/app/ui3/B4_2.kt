package app.ui3

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The shrunk name of kotlinx.collections.immutable's extensions that app.home.coordinator
 * .StateUpdateDispatcher calls: [b] is toImmutableList (the element type is the caller's).
 */
object B4_2 {
    @Suppress("UNCHECKED_CAST")
    fun <T> b(list: Iterable<*>): ImmutableList<T> = (list as Iterable<T>).toImmutableList()
}
