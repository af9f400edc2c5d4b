package app.selection

/** The members of [available] that can stand for [selection]: the selection itself, when available. */
fun <T : Enum<T>> candidatesFor(selection: T, available: Set<T>): Sequence<T> =
    available.asSequence().filter { it == selection }
