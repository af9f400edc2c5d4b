package no

/** kotlinx.collections.immutable's ImmutableList, under its shrunk name (Kotlin callers only). */
typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
