package app.ui3

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Create a persistent set holding the given elements in insertion order.
 */
internal fun <E> createPersistentList(vararg elements: E): PersistentSet<E> {
    // Duplicates collapse while first-insertion order is kept: ("a", "b", "a") gives a set of two
    // elements, "a" then "b".
    return persistentSetOf<E>().addAll(elements.asList())
}

/**
 * Convert any iterable to an immutable list if needed.
 * Returns the same instance if already an immutable list; a persistent list builder is built.
 */
internal fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> {
    // Checks run in order: an immutable list is returned as is, a builder is built, a Collection
    // is added at once, any other iterable goes through a builder.
    return this as? ImmutableList<T>
        ?: this as? PersistentList<T>
        ?: (this as? PersistentList.Builder<T>)?.build()
        ?: if (this is Collection<T>) {
            persistentListOf<T>().addAll(this)
        } else {
            persistentListOf<T>().builder()
                .apply { addAll(this@toImmutableList) }
                .build()
        }
}

/**
 * Convert array to persistent list.
 */
internal fun <T> Array<out T>.toPersistentList(): PersistentList<T> {
    // A builder collects all elements before producing one list.
    return persistentListOf<T>().builder()
        .apply { addAll(this@toPersistentList) }
        .build()
}
